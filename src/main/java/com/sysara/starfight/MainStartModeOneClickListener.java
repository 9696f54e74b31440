/*
 * Sets one-player mode, fades out the mode menu and the logo, and hands over to showStartScreen.
 */
package com.sysara.starfight;

import android.view.View;

class MainStartModeOneClickListener implements View.OnClickListener {

    final MainActivity activity;

    MainStartModeOneClickListener(MainActivity activity) {
        this.activity = activity;
    }

    // start one-player mode
    @Override
    public void onClick(View v) {
        // Set first, because later screens branch on this shared value, including
        // MainBackClickListener, the battle start listener and MainShowFightRunnable.
        MainActivity.playerCount = 1;

        // fade out all relevant buttons and text
        activity.numPlayersText.startAnimation(MainActivity.fadeOutAnimation);
        // Each fade starts before its view is marked invisible, so the animation plays out.
        activity.numPlayersText.setVisibility(View.INVISIBLE);

        activity.twoPlayerButton.startAnimation(MainActivity.fadeOutAnimation);
        activity.twoPlayerButton.setVisibility(View.INVISIBLE);

        activity.onePlayerButton.startAnimation(MainActivity.fadeOutAnimation);
        activity.onePlayerButton.setVisibility(View.INVISIBLE);

        activity.logoImage.startAnimation(MainActivity.fadeOutAnimation);
        activity.logoImage.setVisibility(View.INVISIBLE);

        activity.modeText.startAnimation(MainActivity.fadeOutAnimation);
        activity.modeText.setVisibility(View.INVISIBLE);

        // show start screen
        activity.showStartScreen();
    }
}
