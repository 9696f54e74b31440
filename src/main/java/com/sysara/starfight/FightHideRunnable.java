/*
 * Fades out and hides the second player's star and the first player's back star, reaching the
 * fight screen's views through the confirm listener's fight reference.
 */
package com.sysara.starfight;

import android.view.View;

class FightHideRunnable implements Runnable {
	final FightConfirmClickListener screen;

	FightHideRunnable(FightConfirmClickListener AC) {
		screen = AC;
	}

	public void run() {
		// fade out both star images
		screen.fight.player2Star.startAnimation(Fight.fadeOutAnim);
		screen.fight.player2Star.setVisibility(View.INVISIBLE);
		screen.fight.player1StarBack.startAnimation(Fight.fadeOutAnim);
		screen.fight.player1StarBack.setVisibility(View.INVISIBLE);
	}
}
