/*
 * Runs after an attack and decides whether the match ends. If the defending fighter (held as
 * loser) has no health left, it animates the stars away and posts WinMessageRunnable2 a second
 * later. Otherwise play continues with playDefense in game mode 1, or startOpponentTurn in other
 * modes, passing the attacker first.
 */
package com.sysara.starfight;

import android.os.Handler;
import android.view.View;

class FightTurnRunnable implements Runnable{

    final FightConfirmClickListener battle;
    private final Fighter loser, winner;

    FightTurnRunnable(FightConfirmClickListener listener, Fighter losesIt, Fighter winsIt)
    {
        this.battle = listener;
        this.loser = losesIt;
        this.winner = winsIt;
    }

    @Override
    public void run()
    {
        if(this.loser.getHealth() <= 0)
        {
            if(MainActivity.playerCount == 1)
            {
                // In game mode 1 the winner's remaining health becomes bonus coins, so a win at 62
                // HP adds 62.
                this.battle.fight.bonusCoins += this.winner.getHealth();

                Fight.playerWon = true;
            }

            this.battle.fight.player2Star.startAnimation(this.battle.fight.loseAnim);
            this.battle.fight.player2Star.setVisibility(View.INVISIBLE);

            this.battle.fight.player1StarBack.startAnimation(Fight.fadeOutAnim);
            this.battle.fight.player1StarBack.setVisibility(View.INVISIBLE);

            new Handler().postDelayed(new WinMessageRunnable2(this, winner, loser), 1000);
        }

        else
        {
            if(MainActivity.playerCount == 1)
                this.battle.fight.playDefense(winner, loser);

            else
                this.battle.fight.startOpponentTurn(winner, loser);
        }
    }
}
