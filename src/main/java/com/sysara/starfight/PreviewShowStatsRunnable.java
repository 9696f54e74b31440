package com.sysara.starfight;

import android.view.View;

/**
 * Delayed reveal of both stat lines.
 */
class PreviewShowStatsRunnable implements Runnable {
	final Preview preview;

	PreviewShowStatsRunnable(Preview AC) {
		preview = AC;
	}

	public void run() {
		// if we haven't skipped then show the text
		if (!Preview.countdownDone) {
			// make stats visible
			preview.stats1Text.startAnimation(MainActivity.fadeInAnimation);
			preview.stats1Text.setVisibility(View.VISIBLE);
			preview.stats2Text.startAnimation(MainActivity.fadeInAnimation);
			preview.stats2Text.setVisibility(View.VISIBLE);
		}
	}
}
