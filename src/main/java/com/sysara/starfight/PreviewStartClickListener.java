/*
 * Starts the fight from the preview screen and closes the preview.
 */
package com.sysara.starfight;

import android.view.View;
import android.view.View.OnClickListener;

class PreviewStartClickListener implements OnClickListener {
	final Preview preview;

	PreviewStartClickListener(Preview AC) {
		preview = AC;
	}

	public void onClick(View v) {
		// Set first so the preview runnables that check countdownDone skip their pending reveals.
		Preview.countdownDone = true;
		MainActivity.sparkleSound.start();
		preview.startActivity(preview.fightIntent);
		preview.finish();
	}
}
