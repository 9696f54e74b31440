/*
 * Marks hard mode as the chosen difficulty by making its text yellow and the other three white.
 * MainChoiceSubmitClickListener later reads these colors and maps hard to index 2.
 */
package com.sysara.starfight;

import android.graphics.Color;
import android.view.View;

class MainChoiceThreeClickListener implements View.OnClickListener {

    final MainActivity activity;

    MainChoiceThreeClickListener(MainActivity activity) {
        this.activity = activity;
    }

    // hard mode selected
    @Override
    public void onClick(View v) {
        // On the first pick the confirm button scales in and becomes tappable; later picks only
        // change colors.
        if (!activity.confirmStarButton.isShown()) {
            activity.confirmStarButton.startAnimation(activity.scaleAnimation);
            activity.confirmStarButton.setVisibility(View.VISIBLE);
            activity.confirmStarButton.setEnabled(true);
        }

        activity.easyModeButton.setTextColor(Color.WHITE);
        activity.normalModeButton.setTextColor(Color.WHITE);
        activity.hardModeButton.setTextColor(Color.YELLOW);
        activity.randomModeButton.setTextColor(Color.WHITE);
    }
}
