/*
 * Runs one second after the settings panel opens, fading in each settings label, toggle, the
 * return button and the credits button, then enabling the controls.
 */
package com.sysara.starfight;

import android.view.View;

class ShowMenuDelayedRunnable implements Runnable {
	final ShowMenuClickListener owner;

	ShowMenuDelayedRunnable(ShowMenuClickListener AC) {
		owner = AC;
	}

	public void run() {
		// show other settings options after small delay
		owner.activity.menuMusicLabel.startAnimation(MainActivity.fadeInAnimation);
		owner.activity.menuMusicLabel.setVisibility(View.VISIBLE);
		owner.activity.battleMusicLabel.startAnimation(MainActivity.fadeInAnimation);
		owner.activity.battleMusicLabel.setVisibility(View.VISIBLE);
		owner.activity.vibrationsLabel.startAnimation(MainActivity.fadeInAnimation);
		owner.activity.vibrationsLabel.setVisibility(View.VISIBLE);
		owner.activity.menuMusicToggle.startAnimation(MainActivity.fadeInAnimation);
		owner.activity.menuMusicToggle.setVisibility(View.VISIBLE);
		owner.activity.battleMusicToggle.startAnimation(MainActivity.fadeInAnimation);
		owner.activity.battleMusicToggle.setVisibility(View.VISIBLE);
		owner.activity.vibrationsToggle.startAnimation(MainActivity.fadeInAnimation);
		owner.activity.vibrationsToggle.setVisibility(View.VISIBLE);
		owner.activity.returnFromSettingsButton.startAnimation(MainActivity.fadeInAnimation);
		owner.activity.returnFromSettingsButton.setVisibility(View.VISIBLE);
		owner.activity.creditsButton.startAnimation(MainActivity.fadeInAnimation);
		owner.activity.creditsButton.setVisibility(View.VISIBLE);
		// Enabling happens here rather than when the panel opens, so controls disabled when the
		// panel last closed stay inert until they have faded in.
		owner.activity.menuMusicToggle.setEnabled(true);
		owner.activity.battleMusicToggle.setEnabled(true);
		owner.activity.vibrationsToggle.setEnabled(true);
		owner.activity.returnFromSettingsButton.setEnabled(true);
		owner.activity.creditsButton.setEnabled(true);
	}
}
