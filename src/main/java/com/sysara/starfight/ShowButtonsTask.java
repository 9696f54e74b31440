/*
 * Fades in the rematch and return-home buttons using the shared fade-in animation, then makes both
 * visible and enabled in the same pass.
 */
package com.sysara.starfight;

import android.view.View;

class ShowButtonsTask implements Runnable {
    final Fight fight;

    ShowButtonsTask(Fight activity) {
        this.fight = activity;
    }

    @Override
    public void run() {
        fight.rematchButton.startAnimation(Fight.fadeInAnim);
        fight.returnHomeButton.startAnimation(Fight.fadeInAnim);
        fight.rematchButton.setVisibility(View.VISIBLE);
        fight.returnHomeButton.setVisibility(View.VISIBLE);
        fight.rematchButton.setEnabled(true);
        fight.returnHomeButton.setEnabled(true);
    }
}
