/*
 * Handles the keyboard Done action on a name field by revealing the next part of the setup screen.
 * In tournament mode it positions the tournament size prompt and fades it in with its five size
 * buttons; otherwise it fades in the logo and the continue prompt. The isShown checks make each
 * reveal happen once, so pressing Done again while those views are visible does nothing.
 */
package com.sysara.starfight;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.jasonsdavis.testapp.R;

class DoneKeyLayoutListener implements OnEditorActionListener {
	final MainActivity activity;

	DoneKeyLayoutListener(MainActivity AC) {
		activity = AC;
	}

	public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			if (MainActivity.showTournamentMenu && !activity.tournament1Text.isShown()) {
				// if the tournament text isn't showing yet and we pressed done
				// then show the tournament layout
				LayoutParams lp = new LayoutParams(
						LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);
				// The prompt is placed below the spacer view, right-aligned with the pname view,
				// with a 100 px top margin; all rules must be set before setLayoutParams applies
				// them.
				lp.addRule(RelativeLayout.BELOW, R.id.spacer);
				lp.addRule(RelativeLayout.ALIGN_RIGHT, R.id.pname);
				lp.setMargins(0, 100, 0, 0);
				activity.tournament1Text.setLayoutParams(lp);
				activity.tournament1Text.startAnimation(MainActivity.fadeInAnimation);
				activity.tournament1Text.setVisibility(View.VISIBLE);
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
			} else {
				// if we aren't showing the tournament menu and the
				// menu isn't showing yet then show it
				if (!MainActivity.showTournamentMenu && !activity.logoImage.isShown()) {
					activity.logoImage.startAnimation(activity.logoLargeFadeInAnimation);
					activity.logoImage.setVisibility(View.VISIBLE);
					activity.clickToContinueText.startAnimation(MainActivity.fadeInAnimation);
					activity.clickToContinueText.setVisibility(View.VISIBLE);
				}
			}
		}
		// Returning false leaves the action unconsumed, so the default Done handling, such as
		// closing the keyboard, still runs.
		return false;
	}
}
