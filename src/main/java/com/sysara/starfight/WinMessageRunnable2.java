/*
 * Delayed end-of-match step from FightTurnRunnable that shows the congratulation message, then
 * calls finishFight before showEndOfMatch on the Fight reached through the turn's listener.
 */
package com.sysara.starfight;

class WinMessageRunnable2  implements  Runnable{

    final FightTurnRunnable turn;
    private final Fighter winner, loser;

    WinMessageRunnable2(FightTurnRunnable fightTurn, Fighter whoWins, Fighter whoLoses)
    {
        turn = fightTurn;
        winner = whoWins;
        loser = whoLoses;
    }

    @Override
    public void run()
    {
        Fight.messageText.setText("Congratulations " + winner.getName() + ", you win!");

        turn.battle.fight.finishFight(winner);
        turn.battle.fight.showEndOfMatch(winner, loser);
    }
}
