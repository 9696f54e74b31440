/*
 * Decides what follows an attacker-health check. At zero health or below the defender wins: in
 * one-player mode the defender's remaining health is added to bonusCoins and playerWon is set,
 * then sprites fade and the match ends. Otherwise one-player mode hands off to playDefense and
 * two-player mode to startOpponentTurn, both with the defender first.
 */
package com.sysara.starfight;

import android.view.View;

class ResolveRoundTask implements Runnable {
    final Fight fight;
    private final Fighter attacker, defender;

    ResolveRoundTask(Fight activity, Fighter p1, Fighter p2) {
        this.fight = activity;
        this.attacker = p1;
        this.defender = p2;
    }

    @Override
    public void run() {
        if (attacker.getHealth() <= 0) {//fighter is out, start finish sequence
            if (MainActivity.playerCount == 1) {
                // Added rather than assigned: a bonus of 10 with the defender at 40 health gives
                // 50.
                fight.bonusCoins += defender.getHealth();
                Fight.playerWon = true;
            }
            Fight.messageText.setText("Congratulations " + defender.getName() + ", you win!");
            fight.player2Star.startAnimation(fight.loseAnim);
            fight.player2Star.setVisibility(View.INVISIBLE);
            fight.player1StarBack.startAnimation(Fight.fadeOutAnim);
            fight.player1StarBack.setVisibility(View.INVISIBLE);
            // The winner goes to finishFight, then showEndOfMatch takes winner first, loser
            // second.
            fight.finishFight(defender);
            fight.showEndOfMatch(defender, attacker);
        } else {//continue match - depending on mode
            if (MainActivity.playerCount == 1) {//AI turn
                fight.playDefense(defender, attacker);
            } else {//opposite players turn
                fight.startOpponentTurn(defender, attacker);
            }
        }
    }
}
