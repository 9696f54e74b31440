/*
 * Picks the tier-one starter. It sets selectedStar to 1 and flips the two star1 flags so that only
 * star1Unlocked is true. It colors the confirm button and shows it if it is hidden. It then points
 * the button at a new ShopTierOneConfirmClickListener.
 */
package com.sysara.starfight;

import android.graphics.Color;
import android.view.View;

class MainShopTierOneClickListener implements View.OnClickListener {

    final MainActivity activity;

    MainShopTierOneClickListener(MainActivity activity) {
        this.activity = activity;
    }

    // tier one star selected
    @Override
    public void onClick(View v) {
        MainActivity.selectedStar = 1;
        // The two flags are always set opposite to each other, so picking one tier clears the
        // other tier's flag.
        MainActivity.star1Unlocked = true;
        MainActivity.star1EvilUnlocked = false;

        if (!activity.confirmStarButton.isShown()) {
            // The scale-in animation runs only when the button first appears; when it is already
            // visible only its color changes.
            activity.confirmStarButton.setTextColor(Color.parseColor("#99AAFFFF"));
            activity.confirmStarButton.setVisibility(View.VISIBLE);
            activity.confirmStarButton.startAnimation(activity.scaleAnimation);
        } else {
            activity.confirmStarButton.setTextColor(Color.parseColor("#99AAFFFF"));
        }

        // A new listener replaces the old one on every tap, so confirm always acts for the tier
        // tapped last.
        activity.confirmStarButton.setOnClickListener(new ShopTierOneConfirmClickListener(this));
    }
}
