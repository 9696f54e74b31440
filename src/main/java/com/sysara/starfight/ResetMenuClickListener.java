/*
 * Closes the settings panel and returns to the main menu, undoing what ShowMenuClickListener and
 * its delayed runnable set up. Main menu buttons are re-enabled and shown, while each settings
 * label, toggle, the return button and the credits button fade out, become invisible and, for the
 * controls, are disabled so they ignore clicks until the panel opens again.
 */
package com.sysara.starfight;

import android.view.View;
import android.view.View.OnClickListener;

class ResetMenuClickListener implements OnClickListener {
	final ShowMenuClickListener owner;

	ResetMenuClickListener(ShowMenuClickListener AC) {
		owner = AC;
	}

	public void onClick(View v) {
		// re-enable buttons and reset menu back
		owner.activity.oneVsOneButton.setEnabled(true);
		owner.activity.storyButton.setEnabled(true);
		owner.activity.tournamentButton.setEnabled(true);
		owner.activity.howToPlayButton.setEnabled(true);
		owner.activity.settingsButton.setEnabled(true);
		owner.activity.settingsButton.setVisibility(View.VISIBLE);
		owner.activity.howToPlayButton.setVisibility(View.VISIBLE);
		// Shown at once without animation, unlike the settings views that fade out below.
		owner.activity.comingSoonText.setVisibility(View.VISIBLE);
		owner.activity.settingsMenuText.startAnimation(MainActivity.fadeOutAnimation);
		owner.activity.settingsMenuText.setVisibility(View.INVISIBLE);
		owner.activity.menuMusicLabel.startAnimation(MainActivity.fadeOutAnimation);
		owner.activity.menuMusicLabel.setVisibility(View.INVISIBLE);
		owner.activity.battleMusicLabel.startAnimation(MainActivity.fadeOutAnimation);
		owner.activity.battleMusicLabel.setVisibility(View.INVISIBLE);
		owner.activity.vibrationsLabel.startAnimation(MainActivity.fadeOutAnimation);
		owner.activity.vibrationsLabel.setVisibility(View.INVISIBLE);
		owner.activity.returnFromSettingsButton.startAnimation(MainActivity.fadeOutAnimation);
		owner.activity.returnFromSettingsButton.setVisibility(View.INVISIBLE);
		// Disabled right after hiding so the click that closes the panel cannot be repeated during
		// the fade.
		owner.activity.returnFromSettingsButton.setEnabled(false);
		owner.activity.creditsButton.startAnimation(MainActivity.fadeOutAnimation);
		owner.activity.creditsButton.setVisibility(View.INVISIBLE);
		owner.activity.creditsButton.setEnabled(false);
		owner.activity.menuMusicToggle.startAnimation(MainActivity.fadeOutAnimation);
		owner.activity.menuMusicToggle.setVisibility(View.INVISIBLE);
		owner.activity.battleMusicToggle.startAnimation(MainActivity.fadeOutAnimation);
		owner.activity.battleMusicToggle.setVisibility(View.INVISIBLE);
		owner.activity.vibrationsToggle.startAnimation(MainActivity.fadeOutAnimation);
		owner.activity.vibrationsToggle.setVisibility(View.INVISIBLE);
		// These stay disabled until the delayed runnable re-enables them the next time the panel
		// opens.
		owner.activity.menuMusicToggle.setEnabled(false);
		owner.activity.battleMusicToggle.setEnabled(false);
		owner.activity.vibrationsToggle.setEnabled(false);
	}
}
