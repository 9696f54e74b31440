/*
 * Delayed task posted by chooseNewMove after the countdown text fades out; it writes *0* in red to
 * the shared countdown text and fades it back in.
 */
package com.sysara.starfight;

import android.graphics.Color;
import android.view.View;

class ClearHitIndicatorRunnable implements Runnable {

    final Fighter fighter;

    ClearHitIndicatorRunnable(Fighter f)
    {
        fighter = f;
    }

    @Override
    public void run()
    {
        Fight.countText.setText("*0*");

        Fight.countText.setTextColor(Color.RED);

        Fight.countText.startAnimation(Fight.fadeInAnim);

        Fight.countText.setVisibility(View.VISIBLE);
    }
}
