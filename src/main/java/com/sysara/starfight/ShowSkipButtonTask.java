/*
 * Starts the float animation on the winner star, then makes it visible and enabled.
 */
package com.sysara.starfight;

import android.view.View;

class ShowSkipButtonTask implements Runnable {
    final Fight fight;

    ShowSkipButtonTask(Fight activity) {
        this.fight = activity;
    }

    @Override
    public void run() {
        fight.winnerStar.startAnimation(fight.starFloatAnim);
        fight.winnerStar.setVisibility(View.VISIBLE);
        fight.winnerStar.setEnabled(true);
    }
}
