/*
 * Runs only in two-player mode: fades out and hides player two's front star and player one's back
 * star. In any other player count it does nothing.
 */
package com.sysara.starfight;

import android.view.View;

class CoopHideSprites implements Runnable {
    final Fight fight;

    CoopHideSprites(Fight activity) {
        this.fight = activity;
    }

    @Override
    public void run() {
        if (MainActivity.playerCount == 2) {//two-player mode only
            fight.player2Star.startAnimation(Fight.fadeOutAnim);
            fight.player2Star.setVisibility(View.INVISIBLE);
            fight.player1StarBack.startAnimation(Fight.fadeOutAnim);
            fight.player1StarBack.setVisibility(View.INVISIBLE);
        }
    }
}
