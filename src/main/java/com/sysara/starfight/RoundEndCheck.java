/*
 * As posted by AiTurnTask, its attacker is the AI's opponent. If that fighter is out, it sets
 * bonus coins to 25, plays the lose and fade animations, and announces the winner one second
 * later. Otherwise the opponent's turn starts.
 */
package com.sysara.starfight;

import android.os.Handler;
import android.view.View;

class RoundEndCheck implements Runnable {
    final AiTurnTask aiTurn;
    private final Fighter attacker, defender;

    RoundEndCheck(AiTurnTask task, Fighter p1, Fighter p2) {
        this.aiTurn = task;
        this.attacker = p1;
        this.defender = p2;
    }

    @Override
    public void run() {
        if (attacker.getHealth() <= 0) {//fighter is out, start finish sequence
            aiTurn.fight.bonusCoins = 25;
            aiTurn.fight.player1StarBack.startAnimation(aiTurn.fight.loseAnim);
            aiTurn.fight.player1StarBack.setVisibility(View.INVISIBLE);
            aiTurn.fight.player2Star.startAnimation(Fight.fadeOutAnim);
            aiTurn.fight.player2Star.setVisibility(View.INVISIBLE);
            // Swaps the pair so MatchWinAnnounce names the AI, the defender here, as winner.
            new Handler().postDelayed(new MatchWinAnnounce(this, defender, attacker), 1000);
        } else {//continue match
            aiTurn.fight.startPlayerTurn(this.attacker, this.defender);
        }
    }
}
