/*
 * Shows the "Fight!" message when it runs, but only if the Fight screen is still marked active at
 * that moment.
 */
package com.sysara.starfight;

class FightStartRunnable implements Runnable
{
    final Fight fight;

    FightStartRunnable(Fight argFight) {
        fight = argFight;
    }

    @Override
    public void run() {
        if (Fight.active) {
            Fight.messageText.setText("Fight!");
            Fight.messageText.startAnimation(Fight.messageAnim);
        }
    }
}
