/*
 * Works the star-select confirm button in two stages through the shared flag canConfirm. When
 * canConfirm is set, it hides the star-selection views and moves to difficulty selection.
 * Otherwise it tries to buy the star: it deducts starCost from starCoins, sets canConfirm, marks
 * the star unlocked, and relabels the button. The player's next tap then takes the first path.
 */
package com.sysara.starfight;

import android.graphics.Color;
import android.view.View;

class MainCoinsConfirmRepeatClickListener implements View.OnClickListener {

    final MainActivity activity;

    MainCoinsConfirmRepeatClickListener(MainActivity activity) {
        this.activity = activity;
    }

    // confirm selected star
    @Override
    public void onClick(View v) {
        if (MainActivity.canConfirm) { // if enough coins to unlock/already unlocked
            MainActivity.sparkleSound.start(); // confirm sfx

            if (activity.unlockCostText.isShown()) {
                activity.unlockCostText.setVisibility(View.INVISIBLE);
            }

            activity.chooseStarText.setVisibility(View.INVISIBLE);
            activity.selectedStarImage.setVisibility(View.INVISIBLE);
            activity.arrowLeftImage.setVisibility(View.INVISIBLE);
            activity.arrowRightImage.setVisibility(View.INVISIBLE);
            activity.confirmStarButton.setVisibility(View.INVISIBLE);
            activity.coinCountText.setVisibility(View.INVISIBLE);

            activity.confirmStarButton.clearAnimation();
            activity.selectedStarImage.clearAnimation();

            activity.showDifficultySelect();
        } else {
            // A balance equal to the cost is allowed and leaves 0. For example, 120 coins at cost
            // 100 leaves 20. With 80 coins, 80 - 100 = -20, so only the error sound plays and
            // nothing changes.
            if ((MainActivity.starCoins - MainActivity.starCost) >= 0) {
                MainActivity.starCoins -= MainActivity.starCost;
                MainActivity.canConfirm = true;

                activity.markStarUnlocked();

                // The coin label is refreshed right after the deduction so it shows the new
                // balance.
                activity.coinCountText.setText("Star Coins: " + MainActivity.starCoins);
                activity.confirmStarButton.setText("- Confirm Choice -");
                // The button's text and color are changed to show that the next tap will confirm.
                activity.confirmStarButton.setTextColor(Color.parseColor("#FFFFFF"));

                MainActivity.unlockedSound.start(); // unlock sfx
            } else {
                MainActivity.errorSound.start(); // not enough money sfx
            }
        }
    }
}
