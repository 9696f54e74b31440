/*
 * Moves star selection back by one and has updateSelectedStar refresh the display.
 */
package com.sysara.starfight;

import android.view.View;

class MainPrevItemClickListener implements View.OnClickListener {

    final MainActivity activity;

    MainPrevItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    // go to previous item in star select
    @Override
    public void onClick(View v) {
        activity.arrowLeftImage.startAnimation(activity.pulseQuickAnimation);

        // The index wraps from 1 to 9; for example 5 becomes 4, but 1 becomes 9.
        if (MainActivity.selectedStar == 1) {
            MainActivity.selectedStar = 9;
        } else {
            MainActivity.selectedStar--;
        }

        activity.updateSelectedStar();
    }
}
