/*
 * Ends the match with the captured attacker as winner. Two-player mode uses the congratulation
 * wording, one-player a plain "wins!" line. It animates player one's back star out, fades player
 * two's star, clears playerWon, finishes, and calls showEndOfMatch with the defender first.
 */
package com.sysara.starfight;

import android.view.View;

class ShowResultTask implements Runnable {
    final Fight fight;
    private final Fighter attacker, defender;

    ShowResultTask(Fight activity, Fighter p1, Fighter p2) {
        this.fight = activity;
        this.attacker = p1;
        this.defender = p2;
    }

    @Override
    public void run() {
        if (MainActivity.playerCount == 2) {
            Fight.messageText.setText("Congratulations " + attacker.getName() + ", you win!");
        } else {
            Fight.messageText.setText(attacker.getName() + " wins!");
        }
        fight.player1StarBack.startAnimation(fight.loseAnim);
        fight.player1StarBack.setVisibility(View.INVISIBLE);
        fight.player2Star.startAnimation(Fight.fadeOutAnim);
        fight.player2Star.setVisibility(View.INVISIBLE);
        Fight.playerWon = false;
        fight.finishFight(attacker);
        fight.showEndOfMatch(defender, attacker);
    }
}
