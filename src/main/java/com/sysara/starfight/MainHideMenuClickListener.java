/*
 * Fades out the player-count menu and hands over to showMainMenu. The views it fades are the
 * prompt, both player buttons, the back button and the shared mode label.
 */
package com.sysara.starfight;

import android.view.View;

class MainHideMenuClickListener implements View.OnClickListener {

    final MainActivity activity;

    MainHideMenuClickListener(MainActivity activity) {
        this.activity = activity;
    }

    // hide playerCount selection menu
    @Override
    public void onClick(View v) {
        // fade out all relevant buttons and text
        activity.numPlayersText.startAnimation(MainActivity.fadeOutAnimation);
        // Each fade starts before its view is marked invisible, so the animation plays out instead
        // of the view vanishing at once.
        activity.numPlayersText.setVisibility(View.INVISIBLE);

        activity.twoPlayerButton.startAnimation(MainActivity.fadeOutAnimation);
        activity.twoPlayerButton.setVisibility(View.INVISIBLE);

        activity.onePlayerButton.startAnimation(MainActivity.fadeOutAnimation);
        activity.onePlayerButton.setVisibility(View.INVISIBLE);

        activity.goBackButton.startAnimation(MainActivity.fadeOutAnimation);
        activity.goBackButton.setVisibility(View.INVISIBLE);

        activity.oneVsOneMovedText.startAnimation(MainActivity.fadeOutAnimation);
        activity.oneVsOneMovedText.setVisibility(View.INVISIBLE);

        // Called last, once every menu view has begun fading.
        activity.showMainMenu();
    }
}
