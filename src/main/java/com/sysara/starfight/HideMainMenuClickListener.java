/*
 * Clears the main menu when clicked: each menu button and text starts the shared fade-out
 * animation and is then set invisible, and afterwards the activity builds the player count menu.
 * Setting visibility after starting the animation lets the fade play while the view ends up
 * hidden.
 */
package com.sysara.starfight;

import android.view.View;
import android.view.View.OnClickListener;

class HideMainMenuClickListener implements OnClickListener {
	final MainActivity activity;

	HideMainMenuClickListener(MainActivity AC) {
		activity = AC;
	}

	public void onClick(View v) {
		// hide main menu and show player count menu
		activity.oneVsOneButton.startAnimation(MainActivity.fadeOutAnimation);
		activity.oneVsOneButton.setVisibility(View.INVISIBLE);
		activity.tournamentButton.startAnimation(MainActivity.fadeOutAnimation);
		activity.tournamentButton.setVisibility(View.INVISIBLE);
		activity.storyButton.startAnimation(MainActivity.fadeOutAnimation);
		activity.storyButton.setVisibility(View.INVISIBLE);
		activity.lineText.startAnimation(MainActivity.fadeOutAnimation);
		activity.lineText.setVisibility(View.INVISIBLE);
		activity.comingSoonText.startAnimation(MainActivity.fadeOutAnimation);
		activity.comingSoonText.setVisibility(View.INVISIBLE);
		activity.howToPlayButton.startAnimation(MainActivity.fadeOutAnimation);
		activity.howToPlayButton.setVisibility(View.INVISIBLE);
		activity.settingsButton.startAnimation(MainActivity.fadeOutAnimation);
		activity.settingsButton.setVisibility(View.INVISIBLE);
		// Called last so the player count menu is built only after every main menu view has been
		// told to hide.
		activity.showPlayerCountMenu();
	}
}
