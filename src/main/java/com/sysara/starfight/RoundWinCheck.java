package com.sysara.starfight;

import android.view.View;

/**
 * If the attacker is out, the defender is announced and wins. Otherwise the AI defends in
 * one-player mode, or the same pair starts the next player turn in two-player mode.
 */
class RoundWinCheck implements Runnable {
    final Fight fight;
    private final Fighter attacker, defender;

    RoundWinCheck(Fight activity, Fighter p1, Fighter p2) {
        this.fight = activity;
        this.attacker = p1;
        this.defender = p2;
    }

    @Override
    public void run() {//depending on game mode will start player/AI turn or skip to win prompt
        if (attacker.getHealth() <= 0) {//fighter is out, start finish sequence
            Fight.messageText.setText("Congratulations " + defender.getName() + ", you win!");
            fight.player1Star.startAnimation(fight.loseAnim);
            fight.player1Star.setVisibility(View.INVISIBLE);
            fight.player2StarBack.startAnimation(Fight.fadeOutAnim);
            fight.player2StarBack.setVisibility(View.INVISIBLE);
            fight.finishFight(defender);
            // Here the end-of-match order is loser first, matching RoundEndCheck's handoff.
            fight.showEndOfMatch(attacker, defender);
        } else {//continue match - depending on mode
            if (MainActivity.playerCount == 1) {//AI turn
                fight.playDefense(attacker, defender);
            } else {//opposite players turn
                fight.startPlayerTurn(attacker, defender);
            }
        }
    }
}
