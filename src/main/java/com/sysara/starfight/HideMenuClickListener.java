/*
 * Leaves the title screen on click: disables the start button, fades out the prompt and title
 * image, then shows the main menu.
 */
package com.sysara.starfight;

import android.view.View;
import android.view.View.OnClickListener;

class HideMenuClickListener implements OnClickListener {
	final MainActivity activity;

	HideMenuClickListener(MainActivity AC) {
		activity = AC;
	}

	public void onClick(View v) {
		// Disabled first so a second tap during the fade cannot run this again.
		activity.startButton.setEnabled(false);
		// when clicked hide click to start and
		// and show the menu
		activity.clickToStartText.startAnimation(activity.introFadeOutAnimation);
		activity.clickToStartText.setVisibility(View.INVISIBLE);
		activity.titleImage.startAnimation(MainActivity.fadeOutAnimation);
		activity.titleImage.setVisibility(View.INVISIBLE);
		activity.showMainMenu();
	}
}
