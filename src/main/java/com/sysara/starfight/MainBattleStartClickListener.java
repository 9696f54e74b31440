/*
 * Starts a match from the play screen. It plays the confirm sound, then disables and hides
 * logo2Image, playButton, goBackButton and the shared mode label. With one player it opens star
 * selection. With two players it skips star selection and calls setupListeners directly.
 */
package com.sysara.starfight;

import android.view.View;

class MainBattleStartClickListener implements View.OnClickListener {

    final MainActivity activity;

    MainBattleStartClickListener(MainActivity activity) {
        this.activity = activity;
    }

    // start match (one or two player)
    @Override
    public void onClick(View v) {
        MainActivity.sparkleSound.start();

        // disable fight buttons
        activity.logo2Image.setEnabled(false);
        activity.playButton.setEnabled(false);
        // These are the same three buttons that MainEnableFightButtonsRunnable turns back on.
        activity.goBackButton.setEnabled(false);

        // make all relevant fight UI elements disappear
        activity.goBackButton.setVisibility(View.INVISIBLE);

        activity.logo2Image.clearAnimation();
        activity.logo2Image.setVisibility(View.INVISIBLE);

        activity.playButton.clearAnimation();
        activity.playButton.setVisibility(View.INVISIBLE);

        activity.oneVsOneMovedText.setVisibility(View.INVISIBLE);

        // Any other playerCount hides the shared views but opens no next screen.
        if (MainActivity.playerCount == 1) {
            activity.onePlayerMovedText.setVisibility(View.INVISIBLE);

            activity.showStarSelect();
        } else if (MainActivity.playerCount == 2) {
            activity.twoPlayerMovedText.setVisibility(View.INVISIBLE);

            activity.setupListeners();
        }
    }
}
