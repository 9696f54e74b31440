/*
 * Announces the captured attacker as winner, plays the lose animation on player two's star and
 * fades out player one's back star. It then finishes with the attacker and calls showEndOfMatch in
 * attacker, defender order, leaving playerWon and bonusCoins untouched.
 */
package com.sysara.starfight;

import android.view.View;

class WinRoundAnnounce implements Runnable {
    final Fight fight;
    private final Fighter attacker, defender;

    WinRoundAnnounce(Fight activity, Fighter p1, Fighter p2) {
        this.fight = activity;
        this.attacker = p1;
        this.defender = p2;
    }

    @Override
    public void run() {
        Fight.messageText.setText("Congratulations " + attacker.getName() + ", you win!");
        fight.player2Star.startAnimation(fight.loseAnim);
        fight.player2Star.setVisibility(View.INVISIBLE);
        fight.player1StarBack.startAnimation(Fight.fadeOutAnim);
        fight.player1StarBack.setVisibility(View.INVISIBLE);
        fight.finishFight(attacker);
        fight.showEndOfMatch(attacker, defender);
    }
}
