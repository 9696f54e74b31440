package com.sysara.starfight;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

/**
 * Done-key handler like DoneKeyLayoutListener, except it keeps the tournament text's existing
 * layout params.
 */
class DoneKeyToggleListener implements OnEditorActionListener {
	final MainActivity activity;

	DoneKeyToggleListener(MainActivity AC) {
		activity = AC;
	}

	public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			// In non-tournament mode the continue prompt appears once and later Done presses do
			// nothing.
			if (!activity.logoImage.isShown() && !MainActivity.showTournamentMenu) {
				// if we aren't showing the tournament menu and the
				// menu isn't showing yet then show it
				activity.logoImage.startAnimation(activity.logoLargeFadeInAnimation);
				activity.logoImage.setVisibility(View.VISIBLE);
				activity.clickToContinueText.startAnimation(MainActivity.fadeInAnimation);
				activity.clickToContinueText.setVisibility(View.VISIBLE);
			} else if (MainActivity.showTournamentMenu && !activity.tournament1Text.isShown()) {
				// if we are showing the tournament menu and the tournament
				// menu text isn't showing then show the size options
				activity.tournament1Text.startAnimation(MainActivity.fadeInAnimation);
				activity.tournament1Text.setVisibility(View.VISIBLE);
				activity.fourButton.startAnimation(MainActivity.fadeInAnimation);
				activity.fourButton.setVisibility(View.VISIBLE);
				activity.sixButton.startAnimation(MainActivity.fadeInAnimation);
				activity.sixButton.setVisibility(View.VISIBLE);
				activity.eightButton.startAnimation(MainActivity.fadeInAnimation);
				activity.eightButton.setVisibility(View.VISIBLE);
				activity.tenButton.startAnimation(MainActivity.fadeInAnimation);
				activity.tenButton.setVisibility(View.VISIBLE);
				activity.twelveButton.startAnimation(MainActivity.fadeInAnimation);
				activity.twelveButton.setVisibility(View.VISIBLE);
			}
		}
		// Returning false keeps the default editor action behaviour.
		return false;
	}
}
