/*
 * Expands the matchup text into view on the preview screen, using the preview's own expand
 * animation.
 */
package com.sysara.starfight;

import android.view.View;

class PreviewRevealRunnable implements Runnable {
	final Preview preview;

	PreviewRevealRunnable(Preview AC) {
		preview = AC;
	}

	public void run() {
		// show matchup text
		preview.matchupText.startAnimation(preview.expandAnim);
		preview.matchupText.setVisibility(View.VISIBLE);
	}
}
