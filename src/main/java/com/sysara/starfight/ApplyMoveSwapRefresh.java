/*
 * Runnable that applies the attacker's move to the defender, flashes the turn indicator on a
 * landed hit, then refreshes status in defender, attacker order.
 */
package com.sysara.starfight;

class ApplyMoveSwapRefresh implements Runnable {
    final Fight fight;
    private final Fighter attacker, defender;

    ApplyMoveSwapRefresh(Fight activity, Fighter p1, Fighter p2) {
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
        fight.updateStatusText(this.defender, this.attacker);
    }
}
