/*
 * Starts the shine animation on the star image; as a Runnable it can be posted to run after a
 * delay.
 */
package com.sysara.starfight;

class MainMenuShowRunnable implements Runnable {

    final MainActivity activity;

    MainMenuShowRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.starShineImage.startAnimation(activity.starShineAnimation);
    }
}
