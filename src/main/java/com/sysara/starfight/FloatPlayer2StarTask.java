/*
 * Starts the float animation on player two's front star view.
 */
package com.sysara.starfight;

class FloatPlayer2StarTask implements Runnable {
    final Fight fight;

    FloatPlayer2StarTask(Fight activity) {
        this.fight = activity;
    }

    @Override
    public void run() {
        fight.player2Star.startAnimation(fight.starFloatAnim);
    }
}
