/*
 * Inverts the static MainActivity.soundEnabled flag on each click of the battle music toggle, so
 * two clicks restore the original value.
 */
package com.sysara.starfight;

import android.view.View;
import android.view.View.OnClickListener;

class BattleMusicToggleListener implements OnClickListener {
	final ShowMenuClickListener owner;

	BattleMusicToggleListener(ShowMenuClickListener AC) {
		owner = AC;
	}

	public void onClick(View v) {
		// toggle the battle music setting
		MainActivity.soundEnabled = !MainActivity.soundEnabled;
	}
}
