/*
 * Leaves the play screen and returns to the player-count menu. It disables and hides logo2Image
 * and playButton. It fades out the mode label that matches the current playerCount, fades modeText
 * and logoImage back in, and then hands over to showPlayerCountMenu.
 */
package com.sysara.starfight;

import android.view.View;

class MainBackClickListener implements View.OnClickListener {

    final MainActivity activity;

    MainBackClickListener(MainActivity activity) {
        this.activity = activity;
    }

    // go back to the player count menu
    @Override
    public void onClick(View v) {
        // disable buttons
        activity.logo2Image.setEnabled(false);
        // Disabling comes before hiding so that repeat taps cannot fire while the views are being
        // removed.
        activity.playButton.setEnabled(false);

        // make all relevant UI elements disappear
        activity.logo2Image.clearAnimation();
        activity.logo2Image.setVisibility(View.INVISIBLE);

        activity.playButton.clearAnimation();
        activity.playButton.setVisibility(View.INVISIBLE);

        // A playerCount other than 1 or 2 leaves both mode labels as they are.
        if (MainActivity.playerCount == 1) {
            activity.onePlayerMovedText.startAnimation(MainActivity.fadeOutAnimation);
            activity.onePlayerMovedText.setVisibility(View.INVISIBLE);
        } else if (MainActivity.playerCount == 2) {
            activity.twoPlayerMovedText.startAnimation(MainActivity.fadeOutAnimation);
            activity.twoPlayerMovedText.setVisibility(View.INVISIBLE);
        }

        activity.modeText.startAnimation(MainActivity.fadeInAnimation);
        activity.modeText.setVisibility(View.VISIBLE);

        activity.logoImage.startAnimation(MainActivity.fadeInAnimation);
        activity.logoImage.setVisibility(View.VISIBLE);

        // Called only after every view above has been updated, so the next menu starts from a
        // cleared screen.
        activity.showPlayerCountMenu();
    }
}
