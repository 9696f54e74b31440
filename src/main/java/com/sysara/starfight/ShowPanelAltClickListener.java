/*
 * Plays a single pulse animation on the coming soon text when clicked, without changing visibility
 * or any other state.
 */
package com.sysara.starfight;

import android.view.View;
import android.view.View.OnClickListener;

class ShowPanelAltClickListener implements OnClickListener {
	final MainActivity activity;

	ShowPanelAltClickListener(MainActivity AC) {
		activity = AC;
	}

	public void onClick(View v) {
		// pulse the coming soon text when clicked
		activity.comingSoonText.startAnimation(activity.pulseOnceAnimation);
	}
}
