/*
 * Starts the second float animation on player one's back star view.
 */
package com.sysara.starfight;

class FloatPlayer1StarBackTask implements Runnable {
    final Fight fight;

    FloatPlayer1StarBackTask(Fight activity) {
        this.fight = activity;
    }

    @Override
    public void run() {
        fight.player1StarBack.startAnimation(fight.starFloat2Anim);
    }
}
