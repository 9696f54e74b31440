/*
 * Inverts the static MainActivity.vibrationOn flag on each click, so two clicks restore the
 * original value.
 */
package com.sysara.starfight;

import android.view.View;
import android.view.View.OnClickListener;

class VibrationToggleListener implements OnClickListener {
	final ShowMenuClickListener owner;

	VibrationToggleListener(ShowMenuClickListener AC) {
		owner = AC;
	}

	public void onClick(View v) {
		// toggle the vibration setting
		MainActivity.vibrationOn = !MainActivity.vibrationOn;
	}
}
