/*
 * Moves star selection forward by one and has updateSelectedStar refresh the display.
 */
package com.sysara.starfight;

import android.view.View;

class MainNextItemClickListener implements View.OnClickListener {

    final MainActivity activity;

    MainNextItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    // go to next item in star select
    @Override
    public void onClick(View v) {
        activity.arrowRightImage.startAnimation(activity.pulseQuickAnimation);

        // The index wraps from 9 back to 1; for example 5 becomes 6, but 9 becomes 1.
        if (MainActivity.selectedStar == 9) {
            MainActivity.selectedStar = 1;
        } else {
            MainActivity.selectedStar++;
        }

        activity.updateSelectedStar();
    }
}
