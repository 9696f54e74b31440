/*
 * Re-enables the one-player, two-player and back buttons; as a Runnable it can be posted to run
 * later rather than at once.
 */
package com.sysara.starfight;

class MainEnableButtonsRunnable implements Runnable {

    final MainActivity activity;

    MainEnableButtonsRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.onePlayerButton.setEnabled(true);
        activity.twoPlayerButton.setEnabled(true);
        activity.goBackButton.setEnabled(true);
    }
}
