/*
 * Fades out and hides player one's front star and player two's back star in every mode, with no
 * player-count check.
 */
package com.sysara.starfight;

import android.view.View;

class HideSecondSprites implements Runnable {
    final Fight fight;

    HideSecondSprites(Fight activity) {
        this.fight = activity;
    }

    @Override
    public void run() {
        fight.player1Star.startAnimation(Fight.fadeOutAnim);
        fight.player1Star.setVisibility(View.INVISIBLE);
        fight.player2StarBack.startAnimation(Fight.fadeOutAnim);
        fight.player2StarBack.setVisibility(View.INVISIBLE);
    }
}
