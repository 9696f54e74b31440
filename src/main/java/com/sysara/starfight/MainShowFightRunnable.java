/*
 * Fades in the name-entry prompt and the name field, as a Runnable that can be posted for later.
 * Which label is used depends on playerCount, but player1NameField is shown in both cases.
 */
package com.sysara.starfight;

import android.view.View;

class MainShowFightRunnable implements Runnable {

    final MainActivity activity;

    MainShowFightRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Only a playerCount of exactly 2 uses the player-one label; any other value, 1 included,
        // takes the single-player label.
        if (MainActivity.playerCount == 2) {
            activity.player1NameText.startAnimation(MainActivity.fadeInAnimation);
            activity.player1NameText.setVisibility(View.VISIBLE);

            activity.player1NameField.startAnimation(MainActivity.fadeInAnimation);
            activity.player1NameField.setVisibility(View.VISIBLE);
        } else {
            activity.playerNameText.startAnimation(MainActivity.fadeInAnimation);
            activity.playerNameText.setVisibility(View.VISIBLE);

            activity.player1NameField.startAnimation(MainActivity.fadeInAnimation);
            activity.player1NameField.setVisibility(View.VISIBLE);
        }
    }
}
