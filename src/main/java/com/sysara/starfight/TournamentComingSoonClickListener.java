package com.sysara.starfight;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Behaves the same as StoryComingSoonClickListener; both play one pulse on the coming soon text.
 */
class TournamentComingSoonClickListener implements OnClickListener {
	final MainActivity activity;

	TournamentComingSoonClickListener(MainActivity AC) {
		activity = AC;
	}

	public void onClick(View v) {
		// pulse the coming soon text when clicked
		activity.comingSoonText.startAnimation(activity.pulseOnceAnimation);
	}
}
