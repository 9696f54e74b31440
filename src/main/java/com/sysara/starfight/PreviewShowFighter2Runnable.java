package com.sysara.starfight;

import android.view.View;

/**
 * Delayed reveal; it does nothing once countdownDone is set by a skip.
 */
class PreviewShowFighter2Runnable implements Runnable {
	final Preview preview;

	PreviewShowFighter2Runnable(Preview AC) {
		preview = AC;
	}

	public void run() {
		// if we haven't skipped then show the image and sound effect
		if (!Preview.countdownDone) {
			preview.fighter2Image.setVisibility(View.VISIBLE);
			Preview.kickSound.start();
		}
	}
}
