/*
 * Confirms the tier-one starter pick that MainShopTierOneClickListener set up, reaching the
 * activity through that parent's field. It plays the confirm sound and clears firstTime. It then
 * stops, disables and hides both starter images and the confirm button before opening difficulty
 * selection.
 */
package com.sysara.starfight;

import android.view.View;

class ShopTierOneConfirmClickListener implements View.OnClickListener {
    final MainShopTierOneClickListener parent;

    ShopTierOneConfirmClickListener(MainShopTierOneClickListener parent) {

        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        MainActivity.sparkleSound.start(); // confirm sfx
        // firstTime is cleared only here on confirm, not when a tier is merely tapped.
        MainActivity.firstTime = false;

        parent.activity.chooseStarText.setVisibility(View.INVISIBLE);
        parent.activity.starter1Image.clearAnimation();
        parent.activity.starter2Image.clearAnimation();
        // The starter images are disabled as well as hidden, so they take no further taps.
        parent.activity.starter1Image.setEnabled(false);
        parent.activity.starter2Image.setEnabled(false);
        parent.activity.starter1Image.setVisibility(View.INVISIBLE);
        parent.activity.starter2Image.setVisibility(View.INVISIBLE);
        parent.activity.confirmStarButton.setVisibility(View.INVISIBLE);
        parent.activity.confirmStarButton.setEnabled(false);
        parent.activity.confirmStarButton.clearAnimation();

        parent.activity.showDifficultySelect();
    }
}
