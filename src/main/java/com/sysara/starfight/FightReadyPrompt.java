/*
 * Shows the "Ready???" prompt, marks background music active and starts the music only when sound
 * is enabled. It does nothing once Fight.active is false.
 */
package com.sysara.starfight;

class FightReadyPrompt implements Runnable {
    final Fight fight;

    FightReadyPrompt(Fight activity) {
        this.fight = activity;
    }

    @Override
    public void run() {
        if (Fight.active) {
            Fight.messageText.setText("Ready???");
            Fight.messageText.startAnimation(Fight.messageAnim);
            fight.backgroundMusicActive = true;
            if (MainActivity.soundEnabled) Fight.backgroundMusic.start();
        }
    }
}
