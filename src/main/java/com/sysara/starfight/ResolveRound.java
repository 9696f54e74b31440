/*
 * Runnable that, when run, calls startPlayerTurn on the fight with the attacker and defender in
 * their captured order.
 */
package com.sysara.starfight;

class ResolveRound implements Runnable {
    final Fight fight;
    private final Fighter attacker, defender;

    ResolveRound(Fight activity, Fighter p1, Fighter p2) {
        fight = activity;
        attacker = p1;
        defender = p2;
    }

    @Override
    public void run() {
        fight.startPlayerTurn(attacker, defender);
    }
}
