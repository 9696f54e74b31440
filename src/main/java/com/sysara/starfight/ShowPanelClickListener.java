/*
 * Pulses the coming soon text once on each click, leaving visibility and all other state
 * unchanged.
 */
package com.sysara.starfight;

import android.view.View;
import android.view.View.OnClickListener;

class ShowPanelClickListener implements OnClickListener {
	final MainActivity activity;

	ShowPanelClickListener(MainActivity AC) {
		activity = AC;
	}

	public void onClick(View v) {
		// pulse the coming soon text when clicked
		activity.comingSoonText.startAnimation(activity.pulseOnceAnimation);
	}
}
