/*
 * Saves the entered player names into static fields and moves from the main screen to the preview
 * activity.
 */
package com.sysara.starfight;

import android.view.View;
import android.view.View.OnClickListener;

class StartGameClickListener implements OnClickListener {
	final MainActivity activity;

	StartGameClickListener(MainActivity AC) {
		activity = AC;
	}

	public void onClick(View v) {
		// With one player only the first name is read; any other count reads both fields.
		if (MainActivity.playerCount == 1) {
			// with one player only get the first name
			MainActivity.playerOneName = activity.player1NameField.getText().toString();
		} else {
			// in 1v1 get both names
			MainActivity.playerOneName = activity.player1NameField.getText().toString();
			MainActivity.playerTwoName = activity.player2NameField.getText().toString();
		}
		MainActivity.sparkleSound.start();
		MainActivity.firstTime = false;
		activity.startActivity(activity.previewIntent);
		// finish removes this activity from the back stack, so Back does not return to name entry.
		activity.finish();
	}
}
