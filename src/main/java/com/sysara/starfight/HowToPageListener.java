/*
 * Advances a static page counter on each tap of the how-to image and shows the matching page.
 * Starting from 1, taps show pages 2, 3 and 4; the fourth tap takes the counter to 5, which falls
 * into the else branch that resets it and restores the menu.
 */
package com.sysara.starfight;

import android.view.View;
import android.view.View.OnClickListener;

import com.jasonsdavis.testapp.R;

/**
 * Steps through the how-to images; howToPage is the page counter.
 */
class HowToPageListener implements OnClickListener {
	final HowToClickListener parent;

	HowToPageListener(HowToClickListener AC) {
		parent = AC;
	}

	public void onClick(View v) {
		// flip to the next page, after the last one re-enable buttons
		MainActivity.howToPage++;
		if (MainActivity.howToPage == 2) {
			parent.activity.howToImage.setImageResource(R.drawable.howto2);
		} else if (MainActivity.howToPage == 3) {
			parent.activity.howToImage.setImageResource(R.drawable.howto3);
		} else if (MainActivity.howToPage == 4) {
			parent.activity.howToImage.setImageResource(R.drawable.howto4);
		} else {
			// Resetting to 1 before closing means the next opening starts at page 1, which
			// HowToClickListener loads, and its first tap goes to page 2.
			MainActivity.howToPage = 1;
			parent.activity.oneVsOneButton.setEnabled(true);
			parent.activity.storyButton.setEnabled(true);
			parent.activity.tournamentButton.setEnabled(true);
			parent.activity.howToPlayButton.setEnabled(true);
			parent.activity.howToPlayButton.startAnimation(MainActivity.fadeInAnimation);
			parent.activity.howToPlayButton.setVisibility(View.VISIBLE);
			parent.activity.settingsButton.setEnabled(true);
			parent.activity.settingsButton.startAnimation(MainActivity.fadeInAnimation);
			parent.activity.settingsButton.setVisibility(View.VISIBLE);
			// Disabled so the hidden image cannot take further taps.
			parent.activity.howToImage.setEnabled(false);
			parent.activity.howToImage.startAnimation(MainActivity.fadeOutAnimation);
			parent.activity.howToImage.setVisibility(View.INVISIBLE);
		}
	}
}
