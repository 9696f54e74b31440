/*
 * Picks the tier-nine starter. It sets selectedStar to 9 and flips the two star1 flags so that
 * only star1EvilUnlocked is true. It colors the confirm button and shows it if it is hidden. It
 * then points the button at a new ShopTierNineConfirmClickListener.
 */
package com.sysara.starfight;

import android.graphics.Color;
import android.view.View;

class MainShopTierNineClickListener implements View.OnClickListener {

    final MainActivity activity;

    MainShopTierNineClickListener(MainActivity activity) {
        this.activity = activity;
    }

    // tier nine star selected
    @Override
    public void onClick(View v) {
        MainActivity.selectedStar = 9;
        // The two flags are always set opposite to each other, so picking one tier clears the
        // other tier's flag.
        MainActivity.star1EvilUnlocked = true;
        MainActivity.star1Unlocked = false;

        if (!activity.confirmStarButton.isShown()) {
            // The scale-in animation runs only when the button first appears; when it is already
            // visible only its color changes.
            activity.confirmStarButton.setTextColor(Color.parseColor("#99900000"));
            activity.confirmStarButton.setVisibility(View.VISIBLE);
            activity.confirmStarButton.startAnimation(activity.scaleAnimation);
        } else {
            activity.confirmStarButton.setTextColor(Color.parseColor("#99900000"));
        }

        // A new listener replaces the old one on every tap, so confirm always acts for the tier
        // tapped last.
        activity.confirmStarButton.setOnClickListener(new ShopTierNineConfirmClickListener(this));
    }
}
