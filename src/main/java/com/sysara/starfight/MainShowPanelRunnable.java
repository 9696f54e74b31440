/*
 * Shows the start prompt with a scale animation and only then enables startButton, so start is not
 * tappable before the prompt appears.
 */
package com.sysara.starfight;

import android.view.View;

class MainShowPanelRunnable implements Runnable {

    final MainActivity activity;

    MainShowPanelRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.clickToStartText.startAnimation(activity.scaleAnimation);
        activity.clickToStartText.setVisibility(View.VISIBLE);
        activity.startButton.setEnabled(true);
    }
}
