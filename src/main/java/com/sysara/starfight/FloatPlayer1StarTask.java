/*
 * Starts the float animation on player one's front star view.
 */
package com.sysara.starfight;

class FloatPlayer1StarTask implements Runnable {
    final Fight fight;

    FloatPlayer1StarTask(Fight activity) {
        this.fight = activity;
    }

    @Override
    public void run() {
        fight.player1Star.startAnimation(fight.starFloatAnim);
    }
}
