/*
 * Runnable that calls applyMove on the attacker against the defender, flashes the turn indicator
 * if Fight.hitLanded is set, then refreshes status with the attacker first.
 */
package com.sysara.starfight;

class ApplyMoveAndRefresh implements Runnable {
    final Fight fight;
    private final Fighter attacker, defender;

    ApplyMoveAndRefresh(Fight activity, Fighter p1, Fighter p2) {
        this.fight = activity;
        this.attacker = p1;
        this.defender = p2;
    }

    @Override
    public void run() {
        this.attacker.applyMove(this.defender);
        if (Fight.hitLanded) {
            fight.flashTurnIndicator();
        }
        fight.updateStatusText(this.attacker, this.defender);
    }
}
