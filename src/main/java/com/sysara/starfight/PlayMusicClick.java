/*
 * Click handler that ignores the clicked view and calls start on the static Fight.matchDoneMusic
 * player.
 */
package com.sysara.starfight;

import android.view.View;

/**
 * Restarts the match-over music.
 */
class PlayMusicClick implements View.OnClickListener {
    final Fight fight;

    PlayMusicClick(Fight activity) {
        this.fight = activity;
    }

    @Override
    public void onClick(View v) {
        Fight.matchDoneMusic.start();
    }
}
