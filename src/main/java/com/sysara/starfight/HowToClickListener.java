/*
 * Opens the how-to-play pages over the main menu: it loads the first page image, disables the menu
 * buttons, hides settings and how-to-play, and expands the image into view. Page turns are then
 * handled by a HowToPageListener attached to the image, which restores the menu after the last
 * page.
 */
package com.sysara.starfight;

import android.view.View;
import android.view.View.OnClickListener;

import com.jasonsdavis.testapp.R;

class HowToClickListener implements OnClickListener {
	final MainActivity activity;

	HowToClickListener(MainActivity AC) {
		activity = AC;
	}

	public void onClick(View v) {
		// Page 1 is loaded here because the page listener only loads pages 2 to 4.
		activity.howToImage.setImageResource(R.drawable.howto1);
		// disable buttons and show the first how to page
		activity.oneVsOneButton.setEnabled(false);
		activity.storyButton.setEnabled(false);
		activity.tournamentButton.setEnabled(false);
		activity.howToPlayButton.setEnabled(false);
		activity.settingsButton.setEnabled(false);
		activity.settingsButton.startAnimation(MainActivity.fadeOutAnimation);
		activity.howToPlayButton.startAnimation(MainActivity.fadeOutAnimation);
		activity.settingsButton.setVisibility(View.INVISIBLE);
		activity.howToPlayButton.setVisibility(View.INVISIBLE);
		activity.howToImage.setEnabled(true);
		activity.howToImage.startAnimation(activity.expandAnimation);
		activity.howToImage.setVisibility(View.VISIBLE);
		activity.howToImage.setOnClickListener(new HowToPageListener(this));
	}
}
