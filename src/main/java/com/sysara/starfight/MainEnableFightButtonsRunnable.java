/*
 * Re-enables logo2Image, playButton and goBackButton, the three controls that the battle start and
 * retry listeners disable, as a postable Runnable.
 */
package com.sysara.starfight;

class MainEnableFightButtonsRunnable implements Runnable {

    final MainActivity activity;

    MainEnableFightButtonsRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.logo2Image.setEnabled(true);
        activity.playButton.setEnabled(true);
        activity.goBackButton.setEnabled(true);
    }
}
