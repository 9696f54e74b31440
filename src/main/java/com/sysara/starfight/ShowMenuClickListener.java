/*
 * Opens the settings panel: it disables the main menu buttons, expands the settings title, and one
 * second later a ShowMenuDelayedRunnable fades in the options. It also attaches new listeners to
 * each settings control, each holding this listener as owner to reach the activity.
 */
package com.sysara.starfight;

import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;

class ShowMenuClickListener implements OnClickListener {
	final MainActivity activity;

	ShowMenuClickListener(MainActivity AC) {
		activity = AC;
	}

	public void onClick(View v) {
		// disable buttons and show the menu and add options
		activity.oneVsOneButton.setEnabled(false);
		activity.storyButton.setEnabled(false);
		activity.tournamentButton.setEnabled(false);
		activity.howToPlayButton.setEnabled(false);
		activity.settingsButton.setEnabled(false);
		activity.settingsMenuText.startAnimation(activity.expandAnimation);
		activity.settingsMenuText.setVisibility(View.VISIBLE);
		// The Handler posts to the thread that creates it, and the 1000 ms delay lets the title
		// expand before the options appear.
		new Handler().postDelayed(new ShowMenuDelayedRunnable(this), 1000);
		activity.menuMusicToggle.setOnClickListener(new MusicToggleListener(this));
		activity.battleMusicToggle.setOnClickListener(new BattleMusicToggleListener(this));
		activity.vibrationsToggle.setOnClickListener(new VibrationToggleListener(this));
		activity.returnFromSettingsButton.setOnClickListener(new ResetMenuClickListener(this));
		activity.creditsButton.setOnClickListener(new CreditsToggleListener(this));
	}
}
