package com.sysara.starfight;

/**
 * Plays the attack sequence only when the attacker is still focusing and still alive.
 */
class AttackAction implements Runnable {
    final Fight fight;
    private final Fighter attacker, defender;

    AttackAction(Fight activity, Fighter p1, Fighter p2) {
        this.fight = activity;
        this.attacker = p1;
        this.defender = p2;
    }

    @Override
    public void run() {
        if (this.attacker.isFocusing() && this.attacker.getHealth() > 0) {//only if fighter is still alive
            // The argument order is swapped: the defender is passed first.
            fight.playAttackSequence(this.defender, this.attacker);
        }
    }
}
