/*
 * Marks easy mode as the chosen difficulty by making its text yellow and the other three white.
 * MainChoiceSubmitClickListener later reads these colors and maps easy to index 0.
 */
package com.sysara.starfight;

import android.graphics.Color;
import android.view.View;

class MainChoiceOneClickListener implements View.OnClickListener {

    final MainActivity activity;

    MainChoiceOneClickListener(MainActivity activity) {
        this.activity = activity;
    }

    // easy mode selected
    @Override
    public void onClick(View v) {
        // On the first pick the confirm button scales in and becomes tappable; later picks only
        // change colors.
        if (!activity.confirmStarButton.isShown()) {
            activity.confirmStarButton.startAnimation(activity.scaleAnimation);
            activity.confirmStarButton.setVisibility(View.VISIBLE);
            activity.confirmStarButton.setEnabled(true);
        }

        activity.easyModeButton.setTextColor(Color.YELLOW);
        activity.normalModeButton.setTextColor(Color.WHITE);
        activity.hardModeButton.setTextColor(Color.WHITE);
        activity.randomModeButton.setTextColor(Color.WHITE);
    }
}
