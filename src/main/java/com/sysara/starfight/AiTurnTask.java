/*
 * Runs one computer-controlled turn. It picks a single move for the AI from a priority list chosen
 * by fight.difficulty and applies it to the opponent. In each list the branches are checked top to
 * bottom and the first match wins. An ability number is only picked when the AI holds it as first
 * or second ability and has MP left. After the move it flashes the turn indicator on a hit,
 * decrements the AI's special countdown and refreshes the status text. It then schedules
 * RoundEndCheck after Fight.turnDelayMs with the two fighters swapped.
 */
package com.sysara.starfight;

import android.os.Handler;

class AiTurnTask implements Runnable {
    /**
     * Package-visible so RoundEndCheck and MatchWinAnnounce can reach the fight activity through
     * this task.
     */
    final Fight fight;
    private final Fighter attacker, defender;

    AiTurnTask(Fight activity, Fighter p1, Fighter p2) {
        this.fight = activity;
        this.attacker = p1;//AI
        this.defender = p2;
    }

    @Override
    public void run() {
        // Cleared at the start of every AI turn, before any move is made, whatever the difficulty.
        Fight.vibrationSuppressed = false;

        //AI picks its move according to the difficulty level
        switch (fight.difficulty) {
            // Easy level. A roll of (int)(Math.random() * n) gives each value 0..n-1 with equal
            // chance, so a ready special fires only one time in three; a random value of 0.5 gives
            // 1 and falls through.
            case 0:
                if (this.attacker.getSpecialCountdown() == 0 && ((int)(Math.random() * 3) == 0)) {
                    this.attacker.useSpecialMove(defender);
                } else if ((this.attacker.getFirstAbility() == 1 || this.attacker.getSecondAbility() == 1) && this.attacker.getMp() > 0 && (int)(Math.random() * 3) == 2) {
                    this.attacker.useAbility(1, defender);
                } else if ((this.attacker.getFirstAbility() == 6 || this.attacker.getSecondAbility() == 6) && this.attacker.getMp() > 0) {
                    this.attacker.useAbility(6, defender);
                } else if ((this.attacker.getFirstAbility() == 7 || this.attacker.getSecondAbility() == 7) && this.attacker.getMp() > 0 && defender.getMp() > 0) {
                    this.attacker.useAbility(7, defender);
                } else if ((this.attacker.getFirstAbility() == 0 || this.attacker.getSecondAbility() == 0) && this.attacker.getMp() > 0 && (this.attacker.getHealth() < 50 || defender.getHealth() - (15) > this.attacker.getHealth())) {
                    this.attacker.useAbility(0, defender);
                } else if ((this.attacker.getFirstAbility() == 3 || this.attacker.getSecondAbility() == 3) && this.attacker.getMp() > 0 && ((int)(Math.random() * 2) == 0)) {
                    this.attacker.useAbility(3, defender);
                } else if ((this.attacker.getFirstAbility() == 5 || this.attacker.getSecondAbility() == 5) && this.attacker.getMp() > 0 && (this.attacker.getSpecialCountdown() != 1 || (int)(Math.random() * 2) == 1)) {
                    this.attacker.useAbility(5, defender);
                } else if ((this.attacker.getFirstAbility() == 2 || this.attacker.getSecondAbility() == 2) && this.attacker.getMp() > 0) {
                    this.attacker.useAbility(2, defender);
                } else if ((this.attacker.getFirstAbility() == 4 || this.attacker.getSecondAbility() == 4) && this.attacker.getMp() > 0) {
                    this.attacker.useAbility(4, defender);
                } else {//just attack
                    // Fallback: defend on a roll of 0 (one time in three) and attack otherwise.
                    if ((int)(Math.random() * 3) == 0) {
                        this.attacker.defend();
                    } else {
                        this.attacker.attack(defender);
                    }
                }
                // Fight.hitLanded is a static flag read after the move has been applied. Each
                // difficulty repeats this check before its break.
                if (Fight.hitLanded) {
                    fight.flashTurnIndicator();
                }
                break;
            // Normal level: always fires the special move at countdown 0 and defends whenever the
            // opponent is focusing, unless Shine (ability 1) fires first.
            case 1:
                if (this.attacker.getSpecialCountdown() == 0) {
                    this.attacker.useSpecialMove(defender);
                } else if ((this.attacker.getFirstAbility() == 1 || this.attacker.getSecondAbility() == 1) && this.attacker.getMp() > 0 && (defender.getSpecialCountdown() == 0 || defender.isFocusing() || this.attacker.getHealth() <= 30)) {
                    this.attacker.useAbility(1, defender);
                } else if (defender.isFocusing()) {
                    this.attacker.defend();
                } else if ((this.attacker.getFirstAbility() == 6 || this.attacker.getSecondAbility() == 6) && this.attacker.getMp() > 0 && this.attacker.getSpecialCountdown() > 2) {
                    this.attacker.useAbility(6, defender);
                } else if ((this.attacker.getFirstAbility() == 7 || this.attacker.getSecondAbility() == 7) && this.attacker.getMp() > 0 && defender.getMp() > 0) {
                    this.attacker.useAbility(7, defender);
                } else if ((this.attacker.getFirstAbility() == 0 || this.attacker.getSecondAbility() == 0) && this.attacker.getMp() > 0 && (this.attacker.getHealth() < 50 || defender.getHealth() - (25) > this.attacker.getHealth())) {
                    this.attacker.useAbility(0, defender);
                } else if ((this.attacker.getFirstAbility() == 3 || this.attacker.getSecondAbility() == 3) && this.attacker.getMp() > 0 && (defender.getDrainTurns() == 0)) {
                    this.attacker.useAbility(3, defender);
                } else if ((this.attacker.getFirstAbility() == 5 || this.attacker.getSecondAbility() == 5) && this.attacker.getMp() > 0 && (this.attacker.getSpecialCountdown() != 1)) {
                    this.attacker.useAbility(5, defender);
                } else if ((this.attacker.getFirstAbility() == 2 || this.attacker.getSecondAbility() == 2) && this.attacker.getMp() > 0) {
                    this.attacker.useAbility(2, defender);
                } else if ((this.attacker.getFirstAbility() == 4 || this.attacker.getSecondAbility() == 4) && this.attacker.getMp() > 0) {
                    this.attacker.useAbility(4, defender);
                } else if ((this.attacker.getAttackPower() - defender.getDefensePower()) >= 5 || this.attacker.getMp() == 0) {//just attack if power clearly exceeds defense or no MP remains
                    this.attacker.attack(defender);
                } else if (this.attacker.getHealth() < 30 && this.attacker.getMp() == 0 && (defender.getHealth() - (20) > this.attacker.getHealth())) {
                    this.attacker.defend();
                } else {
                    this.attacker.attack(defender);
                }
                if (Fight.hitLanded) {
                    fight.flashTurnIndicator();
                }
                break;
            // Hard level: there are three states. It reacts to a focusing opponent, plays an
            // offensive list when not blinded, and plays a defensive list when blinded
            // (isBlinded()).
            case 2:
                // A focusing opponent is handled first, even when the AI is blinded. The AI uses
                // its special, then Shine if it holds it with MP, and otherwise defends unless it
                // can finish the opponent.
                if (defender.isFocusing()) {
                    if (this.attacker.getSpecialCountdown() == 0) {
                        this.attacker.useSpecialMove(defender);
                    } else if ((this.attacker.getFirstAbility() == 1 || this.attacker.getSecondAbility() == 1) && this.attacker.getMp() > 0) {
                        this.attacker.useAbility(1, defender);
                    } else if (defender.getHealth() < 10 && this.attacker.getHealth() > 30) {
                        this.attacker.attack(defender);
                    } else {
                        this.attacker.defend();
                    }
                } else if (!this.attacker.isBlinded()) {
                    // Same offensive order as Normal but without the defend-on-focus branch, since
                    // focus is handled above.
                    if (this.attacker.getSpecialCountdown() == 0) {
                        this.attacker.useSpecialMove(defender);
                    } else if ((this.attacker.getFirstAbility() == 1 || this.attacker.getSecondAbility() == 1) && this.attacker.getMp() > 0 && (defender.getSpecialCountdown() == 0 || defender.isFocusing() || this.attacker.getHealth() <= 30)) {
                        this.attacker.useAbility(1, defender);
                    } else if ((this.attacker.getFirstAbility() == 6 || this.attacker.getSecondAbility() == 6) && this.attacker.getMp() > 0 && this.attacker.getSpecialCountdown() > 2) {
                        this.attacker.useAbility(6, defender);
                    } else if ((this.attacker.getFirstAbility() == 7 || this.attacker.getSecondAbility() == 7) && this.attacker.getMp() > 0 && defender.getMp() > 0) {
                        this.attacker.useAbility(7, defender);
                    } else if ((this.attacker.getFirstAbility() == 0 || this.attacker.getSecondAbility() == 0) && this.attacker.getMp() > 0 && (this.attacker.getHealth() < 50 || defender.getHealth() - (25) > this.attacker.getHealth())) {
                        this.attacker.useAbility(0, defender);
                    } else if ((this.attacker.getFirstAbility() == 3 || this.attacker.getSecondAbility() == 3) && this.attacker.getMp() > 0 && (defender.getDrainTurns() == 0)) {
                        this.attacker.useAbility(3, defender);
                    } else if ((this.attacker.getFirstAbility() == 5 || this.attacker.getSecondAbility() == 5) && this.attacker.getMp() > 0 && (this.attacker.getSpecialCountdown() != 1)) {
                        this.attacker.useAbility(5, defender);
                    } else if ((this.attacker.getFirstAbility() == 2 || this.attacker.getSecondAbility() == 2) && this.attacker.getMp() > 0) {
                        this.attacker.useAbility(2, defender);
                    } else if ((this.attacker.getFirstAbility() == 4 || this.attacker.getSecondAbility() == 4) && this.attacker.getMp() > 0) {
                        this.attacker.useAbility(4, defender);
                    } else if ((this.attacker.getAttackPower() - defender.getDefensePower()) < 4 && defender.getHealth() + 20 > this.attacker.getHealth()) {
                        this.attacker.defend();
                    } else {
                        this.attacker.attack(defender);
                    }
                } else {
                    // When blinded, it fires its special move (getSpecialMove()) only if that is 0, 6
                    // or 7, the specials that ignore blindness.
                    if (this.attacker.getSpecialCountdown() <= 0 && (this.attacker.getSpecialMove() == 0 || this.attacker.getSpecialMove() == 6 || this.attacker.getSpecialMove() == 7)) {
                        this.attacker.useSpecialMove(defender);
                    } else if ((this.attacker.getFirstAbility() == 1 || this.attacker.getSecondAbility() == 1) && this.attacker.getMp() > 0 && (defender.getSpecialCountdown() == 0 || defender.isFocusing())) {
                        this.attacker.useAbility(1, defender);
                    } else if ((this.attacker.getFirstAbility() == 6 || this.attacker.getSecondAbility() == 6) && this.attacker.getMp() > 0 && this.attacker.getSpecialCountdown() > 2) {
                        this.attacker.useAbility(6, defender);
                    } else if ((this.attacker.getFirstAbility() == 5 || this.attacker.getSecondAbility() == 5) && this.attacker.getMp() > 0 && (this.attacker.getSpecialCountdown() != 1)) {
                        this.attacker.useAbility(5, defender);
                    } else if ((this.attacker.getFirstAbility() == 0 || this.attacker.getSecondAbility() == 0) && this.attacker.getMp() > 0 && this.attacker.getHealth() < 90) {
                        this.attacker.useAbility(0, defender);
                    } else {
                        this.attacker.defend();
                    }
                }
                if (Fight.hitLanded) {
                    fight.flashTurnIndicator();
                }
                break;
        }

        // Runs after every difficulty, including a difficulty outside 0..2 where no move was made
        // at all.
        this.attacker.decrementCountdown();

        // Status order here is opponent first, AI second.
        fight.updateStatusText(this.defender, this.attacker);
        // new Handler() binds to the calling thread's looper. RoundEndCheck gets the opponent as
        // its attacker, so its health check asks whether this move knocked the opponent out.
        new Handler().postDelayed(new RoundEndCheck(this, this.defender, this.attacker), Fight.turnDelayMs);
    }
}
