package com.sysara.starfight;

import android.graphics.Color;
import android.os.Handler;
import android.view.View;

/**
 * Carries out the selected action for the attacker, then schedules the end of the turn.
 */
class FightConfirmClickListener implements View.OnClickListener {

    final Fight fight;

    private final Fighter attacker;

    private final Fighter defender;

    FightConfirmClickListener(Fight fight, Fighter attacker, Fighter defender) {
        this.fight = fight;
        this.attacker = attacker;
        this.defender = defender;
    }

    @Override
    public void onClick(View v) {
        // disable relevant UI elements
        fight.confirmText.setEnabled(false);
        fight.settingsCog.setEnabled(false);

        // perform selected action (determine by button color, yellow = selected)
        if (fight.attackText.getCurrentTextColor() == Color.YELLOW) { // attack
            this.attacker.attack(this.defender);
        } else if (fight.defendText.getCurrentTextColor() == Color.YELLOW) { // defend
            this.attacker.defend();
        } else if (fight.ability1Text.getCurrentTextColor() == Color.YELLOW) { // ability 1
            this.attacker.useAbility(this.attacker.getFirstAbility(), this.defender);
        } else if (fight.ability2Text.getCurrentTextColor() == Color.YELLOW) { // ability 2
            this.attacker.useAbility(this.attacker.getSecondAbility(), this.defender);
        } else if (Fight.countText.getCurrentTextColor() == Color.YELLOW) { // special ability
            this.attacker.useSpecialMove(this.defender);

            // The special is spent, and red marks it as used.
            fight.specialReady = false;
            Fight.countText.setTextColor(Color.RED);
        } else { // reset special, then defend
            // Reached when no option is yellow, as the slot-seven listener leaves it.
            this.attacker.chooseNewMove();
            fight.specialReady = false;
            this.attacker.defend();

            fight.awaitingInput = true;
        }

        // Colours must be reset after the action, because the branch above reads them.
        if (Fight.hitLanded) {
            fight.flashTurnIndicator();
        }

        // reset option text to default color (/highlight status)
        fight.attackText.setTextColor(Color.WHITE);
        fight.defendText.setTextColor(Color.WHITE);
        fight.ability1Text.setTextColor(Color.WHITE);
        fight.ability2Text.setTextColor(Color.WHITE);

        // hide confirm button
        fight.confirmText.clearAnimation();
        fight.confirmText.startAnimation(fight.fadeOutIntroAnim);
        fight.confirmText.setVisibility(View.INVISIBLE);

        // hide discard icon if shown
        if (Fight.discardIcon.isShown()) {
            Fight.discardIcon.setVisibility(View.INVISIBLE);
            Fight.discardIcon.setEnabled(false);
        }

        // disable option text
        fight.attackText.setEnabled(false);
        fight.defendText.setEnabled(false);
        fight.ability1Text.setEnabled(false);
        fight.ability2Text.setEnabled(false);
        Fight.countText.setEnabled(false);

        // hide description text
        fight.descriptionText.setText("");

        // Cleared after the reset-special branch sets it true, so a confirmed turn always ends
        // with false.
        fight.awaitingInput = false;

        // The special logo is hidden in two-player mode, or when the attacker's special countdown
        // is not 0.
        if (fight.specialLogo.isShown() && MainActivity.playerCount == 2) {
            fight.specialLogo.clearAnimation();
            fight.specialLogo.setVisibility(View.INVISIBLE);
        } else if (fight.specialLogo.isShown() && this.attacker.getSpecialCountdown() != 0) {
            fight.specialLogo.clearAnimation();
            fight.specialLogo.setVisibility(View.INVISIBLE);
        }

        // The turn ends before the status text is updated, so the text shows the values after the
        // turn.
        this.attacker.decrementCountdown();
        fight.updateStatusText(this.attacker, this.defender);

        // Hides the board one second before the turn ends, so turnDelayMs must be above 1000.
        if (MainActivity.playerCount == 2 && this.defender.getHealth() > 0) {
            // runs one second before the end of the turn
            new Handler().postDelayed(new FightHideRunnable(this), Fight.turnDelayMs - 1000);
        }

        // This adds 500 to the static turnDelayMs, so later turns are longer too, for example 2000
        // becomes 2500.
        if (this.defender.getDrainTurns() > 0) {
            // extend the turn delay
            Fight.turnDelayMs += 500;
        }

        // The end-of-turn task is given defender and attacker in swapped order for the next turn.
        new Handler().postDelayed(new FightTurnRunnable(this, this.defender, this.attacker), Fight.turnDelayMs);
    }
}
