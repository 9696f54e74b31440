/*
 * Announces the captured attacker as winner and clears playerWon. It reaches the fight through the
 * RoundEndCheck's AI task, finishes with the attacker, then passes the pair to showEndOfMatch in
 * reversed order.
 */
package com.sysara.starfight;

class MatchWinAnnounce implements Runnable {
    final RoundEndCheck roundEndCheck;
    private final Fighter attacker, defender;

    MatchWinAnnounce(RoundEndCheck roundEndCheck, Fighter p1, Fighter p2) {
        this.roundEndCheck = roundEndCheck;
        this.attacker = p1;
        this.defender = p2;
    }

    @Override
    public void run() {
        Fight.messageText.setText(attacker.getName() + " wins!");
        Fight.playerWon = false;
        roundEndCheck.aiTurn.fight.finishFight(attacker);
        roundEndCheck.aiTurn.fight.showEndOfMatch(this.defender, this.attacker);
    }
}
