/*
 * On the keyboard Done action, fades in the second player's name label and field the first time;
 * once they are shown, later Done presses change nothing.
 */
package com.sysara.starfight;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

class DoneKeyShowListener implements OnEditorActionListener {
	final MainActivity activity;

	DoneKeyShowListener(MainActivity AC) {
		activity = AC;
	}

	public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			// if they click done on the keyboard
			// show the second name field
			if (!activity.player2NameText.isShown()) {
				activity.player2NameText.startAnimation(MainActivity.fadeInAnimation);
				activity.player2NameText.setVisibility(View.VISIBLE);
				activity.player2NameField.startAnimation(MainActivity.fadeInAnimation);
				activity.player2NameField.setVisibility(View.VISIBLE);
			}
		}
		// False keeps the action unconsumed so the default Done handling still follows.
		return false;
	}
}
