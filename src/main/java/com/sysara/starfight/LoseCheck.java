/*
 * Checks after a turn whether the attacker is out, at zero health or below. If so, the defender
 * wins: bonus coins are set, sprites fade, playerWon is cleared and the match is finished and
 * shown. Otherwise the attacker's turn starts.
 */
package com.sysara.starfight;

import android.view.View;

class LoseCheck implements Runnable {
    final Fight fight;
    private final Fighter attacker, defender;

    LoseCheck(Fight activity, Fighter p1, Fighter p2) {
        this.fight = activity;
        this.attacker = p1;
        this.defender = p2;
    }

    @Override
    public void run() {
        if (attacker.getHealth() <= 0) {//fighter is out, start finish sequence
            // Assigned rather than added, so any earlier bonus is replaced by a flat 25.
            fight.bonusCoins = 25;
            Fight.messageText.setText(defender.getName() + " wins!");
            fight.player2Star.startAnimation(Fight.fadeOutAnim);
            fight.player2Star.setVisibility(View.INVISIBLE);
            fight.player1StarBack.startAnimation(fight.loseAnim);
            fight.player1StarBack.setVisibility(View.INVISIBLE);
            Fight.playerWon = false;
            // Finishes the fight with the winner before showEndOfMatch, which takes loser first
            // and winner second.
            fight.finishFight(defender);
            fight.showEndOfMatch(attacker, defender);
        } else {//continue match
            fight.startPlayerTurn(attacker, defender);
        }
    }
}
