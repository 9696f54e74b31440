/*
 * Sets the shared message text to "Fight!" and replays the message animation on it.
 */
package com.sysara.starfight;

class FightStartPrompt implements Runnable {
    final Fight fight;

    FightStartPrompt(Fight activity) {
        this.fight = activity;
    }

    @Override
    public void run() {
        Fight.messageText.setText("Fight!");
        Fight.messageText.startAnimation(Fight.messageAnim);
    }
}
