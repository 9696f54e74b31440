/*
 * Swaps the settings panel between its options view and a credits text on each click, driven by a
 * static flag that outlives any single listener instance. The flag is inverted first and its new
 * value picks the branch, so the button label, typeface and view states match the flag after every
 * click.
 */
package com.sysara.starfight;

import android.graphics.Typeface;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Switches the settings panel between credits and the options, using showingCredits as the switch
 * flag.
 */
class CreditsToggleListener implements OnClickListener {
	final ShowMenuClickListener owner;

	CreditsToggleListener(ShowMenuClickListener AC) {
		owner = AC;
	}

	public void onClick(View v) {
		// toggle between the credits and the settings options
		MainActivity.showingCredits = !MainActivity.showingCredits;
		if (MainActivity.showingCredits) {
			owner.activity.creditsButton.setText("Hide Credits");
			owner.activity.creditsButton.setTypeface(null, Typeface.BOLD);
			owner.activity.menuMusicLabel.setVisibility(View.INVISIBLE);
			owner.activity.battleMusicLabel.setVisibility(View.INVISIBLE);
			owner.activity.vibrationsLabel.setVisibility(View.INVISIBLE);
			owner.activity.returnFromSettingsButton.setVisibility(View.INVISIBLE);
			owner.activity.menuMusicToggle.setVisibility(View.INVISIBLE);
			owner.activity.battleMusicToggle.setVisibility(View.INVISIBLE);
			owner.activity.vibrationsToggle.setVisibility(View.INVISIBLE);
			// Hidden controls are also disabled so the invisible toggles and return button cannot
			// take clicks while the credits cover them.
			owner.activity.returnFromSettingsButton.setEnabled(false);
			owner.activity.menuMusicToggle.setEnabled(false);
			owner.activity.battleMusicToggle.setEnabled(false);
			owner.activity.vibrationsToggle.setEnabled(false);
			owner.activity.creditsText.setVisibility(View.VISIBLE);
		} else {
			// This branch mirrors the one above: each view hidden or disabled there is restored
			// here, so two clicks return the panel to its starting state.
			owner.activity.creditsButton.setText("Credits");
			owner.activity.creditsButton.setTypeface(null, Typeface.NORMAL);
			owner.activity.creditsText.setVisibility(View.INVISIBLE);
			owner.activity.menuMusicLabel.setVisibility(View.VISIBLE);
			owner.activity.battleMusicLabel.setVisibility(View.VISIBLE);
			owner.activity.vibrationsLabel.setVisibility(View.VISIBLE);
			owner.activity.returnFromSettingsButton.setVisibility(View.VISIBLE);
			owner.activity.menuMusicToggle.setVisibility(View.VISIBLE);
			owner.activity.battleMusicToggle.setVisibility(View.VISIBLE);
			owner.activity.vibrationsToggle.setVisibility(View.VISIBLE);
			owner.activity.returnFromSettingsButton.setEnabled(true);
			owner.activity.menuMusicToggle.setEnabled(true);
			owner.activity.battleMusicToggle.setEnabled(true);
			owner.activity.vibrationsToggle.setEnabled(true);
		}
	}
}
