/*
 * Shows the "Ready???" prompt and starts background music when sound is enabled. It checks neither
 * Fight.active nor sets backgroundMusicActive.
 */
package com.sysara.starfight;

class ReadyPromptSound implements Runnable {
    final Fight fight;

    ReadyPromptSound(Fight activity) {
        this.fight = activity;
    }

    @Override
    public void run() {
        Fight.messageText.setText("Ready???");
        Fight.messageText.startAnimation(Fight.messageAnim);
        if (MainActivity.soundEnabled) Fight.backgroundMusic.start();
    }
}
