package com.sysara.starfight;

import android.graphics.Color;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Tournament option for 4; it marks this button red, resets the other four to white and stores the
 * value.
 */
class Option4SelectListener implements OnClickListener {
	final MainActivity activity;

	Option4SelectListener(MainActivity AC) {
		activity = AC;
	}

	public void onClick(View v) {
		// highlight the selected option and
		// store the tournament size
		activity.fourButton.setTextColor(Color.RED);
		activity.sixButton.setTextColor(Color.WHITE);
		activity.eightButton.setTextColor(Color.WHITE);
		activity.tenButton.setTextColor(Color.WHITE);
		activity.twelveButton.setTextColor(Color.WHITE);
		// The size is stored before the prompt shows, so it is already set when the player
		// continues.
		MainActivity.tournamentSize = 4;
		// The prompt fades in only on the first pick; later picks change only the highlight and
		// the value.
		if (!activity.logoImage.isShown()) {
			// if the menu isn't showing then show it
			activity.logoImage.startAnimation(activity.logoLargeFadeInAnimation);
			activity.logoImage.setVisibility(View.VISIBLE);
			activity.clickToContinueText.startAnimation(MainActivity.fadeInAnimation);
			activity.clickToContinueText.setVisibility(View.VISIBLE);
		}
	}
}
