package com.sysara.starfight;

import android.os.Handler;

/**
 * AI turn: picks a move by difficulty, ends the AI's turn, refreshes the status, then checks the
 * round after Fight.turnDelayMs.
 */
class AiTurnTask implements Runnable {
    final Fight fight;
    private final Fighter attacker, defender;

    AiTurnTask(Fight activity, Fighter p1, Fighter p2) {
        this.fight = activity;
        this.attacker = p1;//AI
        this.defender = p2;
    }

    @Override
    public void run() {
        // Clears the vibration suppression so effects from this turn can vibrate.
        Fight.vibrationSuppressed = false;

        //AI picks its move according to the difficulty level
        switch (fight.difficulty) {
            // Easy level: a fixed priority list with random rolls. (int)(Math.random()*3) gives 0,
            // 1 or 2, so each "== 0" check passes about one time in three.
            case 0:
                if (this.attacker.getCharge() == 0 && ((int)(Math.random() * 3) == 0)) {
                    this.attacker.chargeUp(defender);
                } else if ((this.attacker.getFirstSpecial() == 1 || this.attacker.getSecondSpecial() == 1) && this.attacker.getSpecialMovesLeft() > 0 && (int)(Math.random() * 3) == 2) {
                    this.attacker.useSpecial(1, defender);
                } else if ((this.attacker.getFirstSpecial() == 6 || this.attacker.getSecondSpecial() == 6) && this.attacker.getSpecialMovesLeft() > 0) {
                    this.attacker.useSpecial(6, defender);
                } else if ((this.attacker.getFirstSpecial() == 7 || this.attacker.getSecondSpecial() == 7) && this.attacker.getSpecialMovesLeft() > 0 && defender.getSpecialMovesLeft() > 0) {
                    this.attacker.useSpecial(7, defender);
                } else if ((this.attacker.getFirstSpecial() == 0 || this.attacker.getSecondSpecial() == 0) && this.attacker.getSpecialMovesLeft() > 0 && (this.attacker.getHealth() < 50 || defender.getHealth() - (15) > this.attacker.getHealth())) {
                    this.attacker.useSpecial(0, defender);
                } else if ((this.attacker.getFirstSpecial() == 3 || this.attacker.getSecondSpecial() == 3) && this.attacker.getSpecialMovesLeft() > 0 && ((int)(Math.random() * 2) == 0)) {
                    this.attacker.useSpecial(3, defender);
                } else if ((this.attacker.getFirstSpecial() == 5 || this.attacker.getSecondSpecial() == 5) && this.attacker.getSpecialMovesLeft() > 0 && (this.attacker.getCharge() != 1 || (int)(Math.random() * 2) == 1)) {
                    this.attacker.useSpecial(5, defender);
                } else if ((this.attacker.getFirstSpecial() == 2 || this.attacker.getSecondSpecial() == 2) && this.attacker.getSpecialMovesLeft() > 0) {
                    this.attacker.useSpecial(2, defender);
                } else if ((this.attacker.getFirstSpecial() == 4 || this.attacker.getSecondSpecial() == 4) && this.attacker.getSpecialMovesLeft() > 0) {
                    this.attacker.useSpecial(4, defender);
                } else {//just attack
                    // Fallback: defends about a third of the time and attacks otherwise.
                    if ((int)(Math.random() * 3) == 0) {
                        this.attacker.defend();
                    } else {
                        this.attacker.attack(defender);
                    }
                }
                if (Fight.hitLanded) {
                    fight.flashTurnIndicator();
                }
                break;
            // Normal level: always charges at zero charge and defends whenever the opponent is
            // attacking, unless special 1 fires first.
            case 1:
                if (this.attacker.getCharge() == 0) {
                    this.attacker.chargeUp(defender);
                } else if ((this.attacker.getFirstSpecial() == 1 || this.attacker.getSecondSpecial() == 1) && this.attacker.getSpecialMovesLeft() > 0 && (defender.getCharge() == 0 || defender.isAttacking() || this.attacker.getHealth() <= 30)) {
                    this.attacker.useSpecial(1, defender);
                } else if (defender.isAttacking()) {
                    this.attacker.defend();
                } else if ((this.attacker.getFirstSpecial() == 6 || this.attacker.getSecondSpecial() == 6) && this.attacker.getSpecialMovesLeft() > 0 && this.attacker.getCharge() > 2) {
                    this.attacker.useSpecial(6, defender);
                } else if ((this.attacker.getFirstSpecial() == 7 || this.attacker.getSecondSpecial() == 7) && this.attacker.getSpecialMovesLeft() > 0 && defender.getSpecialMovesLeft() > 0) {
                    this.attacker.useSpecial(7, defender);
                } else if ((this.attacker.getFirstSpecial() == 0 || this.attacker.getSecondSpecial() == 0) && this.attacker.getSpecialMovesLeft() > 0 && (this.attacker.getHealth() < 50 || defender.getHealth() - (25) > this.attacker.getHealth())) {
                    this.attacker.useSpecial(0, defender);
                } else if ((this.attacker.getFirstSpecial() == 3 || this.attacker.getSecondSpecial() == 3) && this.attacker.getSpecialMovesLeft() > 0 && (defender.getShieldCharge() == 0)) {
                    this.attacker.useSpecial(3, defender);
                } else if ((this.attacker.getFirstSpecial() == 5 || this.attacker.getSecondSpecial() == 5) && this.attacker.getSpecialMovesLeft() > 0 && (this.attacker.getCharge() != 1)) {
                    this.attacker.useSpecial(5, defender);
                } else if ((this.attacker.getFirstSpecial() == 2 || this.attacker.getSecondSpecial() == 2) && this.attacker.getSpecialMovesLeft() > 0) {
                    this.attacker.useSpecial(2, defender);
                } else if ((this.attacker.getFirstSpecial() == 4 || this.attacker.getSecondSpecial() == 4) && this.attacker.getSpecialMovesLeft() > 0) {
                    this.attacker.useSpecial(4, defender);
                } else if ((this.attacker.getAttackPower() - defender.getDefensePower()) >= 5 || this.attacker.getSpecialMovesLeft() == 0) {//just attack if power clearly exceeds defense or no special moves remain
                    this.attacker.attack(defender);
                } else if (this.attacker.getHealth() < 30 && this.attacker.getSpecialMovesLeft() == 0 && (defender.getHealth() - (20) > this.attacker.getHealth())) {
                    this.attacker.defend();
                } else {
                    this.attacker.attack(defender);
                }
                if (Fight.hitLanded) {
                    fight.flashTurnIndicator();
                }
                break;
            // Hard level: there are three states. It reacts to an attacking opponent, plays an
            // offensive list when not blinded, and plays a defensive list when blinded
            // (isBlinded()).
            case 2:
                if (defender.isAttacking()) {
                    if (this.attacker.getCharge() == 0) {
                        this.attacker.chargeUp(defender);
                    } else if ((this.attacker.getFirstSpecial() == 1 || this.attacker.getSecondSpecial() == 1) && this.attacker.getSpecialMovesLeft() > 0) {
                        this.attacker.useSpecial(1, defender);
                    } else if (defender.getHealth() < 10 && this.attacker.getHealth() > 30) {
                        this.attacker.attack(defender);
                    } else {
                        this.attacker.defend();
                    }
                } else if (!this.attacker.isBlinded()) {
                    if (this.attacker.getCharge() == 0) {
                        this.attacker.chargeUp(defender);
                    } else if ((this.attacker.getFirstSpecial() == 1 || this.attacker.getSecondSpecial() == 1) && this.attacker.getSpecialMovesLeft() > 0 && (defender.getCharge() == 0 || defender.isAttacking() || this.attacker.getHealth() <= 30)) {
                        this.attacker.useSpecial(1, defender);
                    } else if ((this.attacker.getFirstSpecial() == 6 || this.attacker.getSecondSpecial() == 6) && this.attacker.getSpecialMovesLeft() > 0 && this.attacker.getCharge() > 2) {
                        this.attacker.useSpecial(6, defender);
                    } else if ((this.attacker.getFirstSpecial() == 7 || this.attacker.getSecondSpecial() == 7) && this.attacker.getSpecialMovesLeft() > 0 && defender.getSpecialMovesLeft() > 0) {
                        this.attacker.useSpecial(7, defender);
                    } else if ((this.attacker.getFirstSpecial() == 0 || this.attacker.getSecondSpecial() == 0) && this.attacker.getSpecialMovesLeft() > 0 && (this.attacker.getHealth() < 50 || defender.getHealth() - (25) > this.attacker.getHealth())) {
                        this.attacker.useSpecial(0, defender);
                    } else if ((this.attacker.getFirstSpecial() == 3 || this.attacker.getSecondSpecial() == 3) && this.attacker.getSpecialMovesLeft() > 0 && (defender.getShieldCharge() == 0)) {
                        this.attacker.useSpecial(3, defender);
                    } else if ((this.attacker.getFirstSpecial() == 5 || this.attacker.getSecondSpecial() == 5) && this.attacker.getSpecialMovesLeft() > 0 && (this.attacker.getCharge() != 1)) {
                        this.attacker.useSpecial(5, defender);
                    } else if ((this.attacker.getFirstSpecial() == 2 || this.attacker.getSecondSpecial() == 2) && this.attacker.getSpecialMovesLeft() > 0) {
                        this.attacker.useSpecial(2, defender);
                    } else if ((this.attacker.getFirstSpecial() == 4 || this.attacker.getSecondSpecial() == 4) && this.attacker.getSpecialMovesLeft() > 0) {
                        this.attacker.useSpecial(4, defender);
                    } else if ((this.attacker.getAttackPower() - defender.getDefensePower()) < 4 && defender.getHealth() + 20 > this.attacker.getHealth()) {
                        this.attacker.defend();
                    } else {
                        this.attacker.attack(defender);
                    }
                } else {
                    // When blinded, it fires its special move (getSpecialMove()) only if that is 0, 6
                    // or 7, the specials that ignore blindness.
                    if (this.attacker.getCharge() <= 0 && (this.attacker.getSpecialMove() == 0 || this.attacker.getSpecialMove() == 6 || this.attacker.getSpecialMove() == 7)) {
                        this.attacker.chargeUp(defender);
                    } else if ((this.attacker.getFirstSpecial() == 1 || this.attacker.getSecondSpecial() == 1) && this.attacker.getSpecialMovesLeft() > 0 && (defender.getCharge() == 0 || defender.isAttacking())) {
                        this.attacker.useSpecial(1, defender);
                    } else if ((this.attacker.getFirstSpecial() == 6 || this.attacker.getSecondSpecial() == 6) && this.attacker.getSpecialMovesLeft() > 0 && this.attacker.getCharge() > 2) {
                        this.attacker.useSpecial(6, defender);
                    } else if ((this.attacker.getFirstSpecial() == 5 || this.attacker.getSecondSpecial() == 5) && this.attacker.getSpecialMovesLeft() > 0 && (this.attacker.getCharge() != 1)) {
                        this.attacker.useSpecial(5, defender);
                    } else if ((this.attacker.getFirstSpecial() == 0 || this.attacker.getSecondSpecial() == 0) && this.attacker.getSpecialMovesLeft() > 0 && this.attacker.getHealth() < 90) {
                        this.attacker.useSpecial(0, defender);
                    } else {
                        this.attacker.defend();
                    }
                }
                if (Fight.hitLanded) {
                    fight.flashTurnIndicator();
                }
                break;
        }

        // Must run after the move is chosen and before the status refresh, so the display shows
        // the post-turn state.
        this.attacker.decrementCountdown();

        fight.updateStatusText(this.defender, this.attacker);
        // The fighters are swapped here, so RoundEndCheck's attacker is the human player.
        new Handler().postDelayed(new RoundEndCheck(this, this.defender, this.attacker), Fight.turnDelayMs);
    }
}
