/*
 * End-of-match task for the case where the opponent side loses. It animates the second star's back
 * away and fades the first star, shows the congratulation message, then calls finishFight before
 * showEndOfMatch.
 */
package com.sysara.starfight;

import android.view.View;

class OpponentSpecialTask implements Runnable
{
    final Fight battle;
    private final Fighter winner, loser;

    OpponentSpecialTask(Fight fight, Fighter winFighter, Fighter loseFighter)
    {
        this.battle = fight;
        this.winner = winFighter;
        this.loser = loseFighter;
    }

    @Override
    public void run()
    {
        this.battle.player2StarBack.startAnimation(this.battle.loseAnim);
        this.battle.player2StarBack.setVisibility(View.INVISIBLE);

        Fight.messageText.setText("Congratulations " + this.winner.getName() + ", you win!");

        this.battle.player1Star.startAnimation(Fight.fadeOutAnim);

        this.battle.player1Star.setVisibility(View.INVISIBLE);

        this.battle.finishFight(this.winner);
        this.battle.showEndOfMatch(this.winner, this.loser);
    }
}
