package com.sysara.starfight;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Flips the menu music flag and brings playback in line with it.
 */
class MusicToggleListener implements OnClickListener {
	final ShowMenuClickListener owner;

	MusicToggleListener(ShowMenuClickListener AC) {
		owner = AC;
	}

	public void onClick(View v) {
		// toggle the menu music setting
		MainActivity.menuMusicPlay = !MainActivity.menuMusicPlay;
		// The isPlaying checks avoid pausing a stopped player or restarting one that is already
		// playing.
		if (!MainActivity.menuMusicPlay && MainActivity.openingMusic.isPlaying()) {
			// if we are playing music in the background, turn it off
			MainActivity.openingMusic.pause();
		} else if (MainActivity.menuMusicPlay && !MainActivity.openingMusic.isPlaying()) {
			// if the music isn't playing, play it
			MainActivity.openingMusic.start();
		}
	}
}
