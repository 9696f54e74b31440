/*
 * Re-enables the one-versus-one, story, tournament and how-to-play buttons when run; the settings
 * button is left as it is.
 */
package com.sysara.starfight;

class EnableMenuButtonsRunnable implements Runnable {
	final MainActivity activity;

	EnableMenuButtonsRunnable(MainActivity AC) {
		activity = AC;
	}

	public void run() {
		// enable the menu buttons
		activity.oneVsOneButton.setEnabled(true);
		activity.storyButton.setEnabled(true);
		activity.tournamentButton.setEnabled(true);
		activity.howToPlayButton.setEnabled(true);
	}
}
