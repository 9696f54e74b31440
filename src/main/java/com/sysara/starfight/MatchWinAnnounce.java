package com.sysara.starfight;

/**
 * Names the AI as match winner, marks playerWon false, and passes the fighters to showEndOfMatch
 * in loser-then-winner order.
 */
class MatchWinAnnounce implements Runnable {
    final RoundEndCheck r;
    private final Fighter attacker, defender;

    MatchWinAnnounce(RoundEndCheck roundEndCheck, Fighter p1, Fighter p2) {
        this.r = roundEndCheck;
        this.attacker = p1;
        this.defender = p2;
    }

    @Override
    public void run() {
        Fight.messageText.setText(attacker.getName() + " wins!");
        Fight.playerWon = false;
        r.t.fight.finishFight(attacker);
        r.t.fight.showEndOfMatch(this.defender, this.attacker);
    }
}
