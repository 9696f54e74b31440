/*
 * Confirms the difficulty screen. It works out the chosen index from which mode button's text is
 * yellow, passes the index to saveDifficulty, hides the difficulty views, and calls setupListeners
 * to continue.
 */
package com.sysara.starfight;

import android.graphics.Color;
import android.view.View;

class MainChoiceSubmitClickListener implements View.OnClickListener {

    final MainActivity activity;

    MainChoiceSubmitClickListener(MainActivity activity) {
        this.activity = activity;
    }

    // confirm difficulty selection
    @Override
    public void onClick(View v) {
        int diffIndex;

        // save difficulty selected
        if (activity.easyModeButton.getCurrentTextColor() == Color.YELLOW) {
            diffIndex = 0;
        } else if (activity.normalModeButton.getCurrentTextColor() == Color.YELLOW) {
            diffIndex = 1;
        } else if (activity.hardModeButton.getCurrentTextColor() == Color.YELLOW) {
            diffIndex = 2;
        } else {
            diffIndex = 3;
        }

        // The index is saved before any view is hidden, while the text colors it was read from are
        // still set.
        activity.saveDifficulty(diffIndex);

        MainActivity.sparkleSound.start(); // confirm sfx

        activity.confirmStarButton.setEnabled(false);
        activity.confirmStarButton.clearAnimation();
        activity.confirmStarButton.setVisibility(View.INVISIBLE);

        activity.chooseStarText.setVisibility(View.INVISIBLE);

        activity.easyModeButton.setVisibility(View.INVISIBLE);
        activity.normalModeButton.setVisibility(View.INVISIBLE);
        activity.hardModeButton.setVisibility(View.INVISIBLE);
        activity.randomModeButton.setVisibility(View.INVISIBLE);

        // Reached only after the difficulty screen is fully hidden.
        activity.setupListeners();
    }
}
