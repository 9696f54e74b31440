/*
 * Runnable that applies the attacker's move, refreshes status with the defender first, and only
 * then checks Fight.hitLanded to flash the indicator.
 */
package com.sysara.starfight;

class ApplyMoveThenRefresh implements Runnable {
    final Fight fight;
    private final Fighter attacker, defender;

    ApplyMoveThenRefresh(Fight activity, Fighter p1, Fighter p2) {
        this.fight = activity;
        this.attacker = p1;
        this.defender = p2;
    }

    @Override
    public void run() {
        this.attacker.applyMove(defender);
        fight.updateStatusText(defender, attacker);
        if (Fight.hitLanded) {
            fight.flashTurnIndicator();
        }
    }
}
