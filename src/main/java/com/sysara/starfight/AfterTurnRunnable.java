/*
 * Runs when a turn's delay ends and decides whether the match is over. The fighter field is the
 * side that was just acted upon. At zero health or below, both stars animate out and a win message
 * is posted; otherwise that side gets the next turn.
 */
package com.sysara.starfight;

import android.os.Handler;
import android.view.View;

class AfterTurnRunnable implements Runnable
{
    private final Fighter fighter;
    private final Fighter enemy;
    final ConfirmActionListener owner;

    AfterTurnRunnable(ConfirmActionListener argOwner, Fighter argFighter, Fighter argEnemy) {
        owner = argOwner;
        fighter = argFighter;
        enemy = argEnemy;
    }

    @Override
    public void run() {
        if (fighter.getHealth() <= 0) {
            owner.fight.player1Star.startAnimation(owner.fight.loseAnim);
            owner.fight.player1Star.setVisibility(View.INVISIBLE);
            owner.fight.player2StarBack.startAnimation(Fight.fadeOutAnim);
            owner.fight.player2StarBack.setVisibility(View.INVISIBLE);
            Handler handler = new Handler();
            // The order is swapped so that WinMessageRunnable receives the side that acted as its
            // winner, 1000 ms after the lose animation starts.
            handler.postDelayed(new WinMessageRunnable(this, enemy, fighter), 1000);
        } else {
            owner.fight.startPlayerTurn(fighter, enemy);
        }
    }
}
