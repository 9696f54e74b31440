/*
 * Carries out the chosen move when Confirm is pressed, then closes the turn. The fighter acts on
 * the enemy, the controls are whitened and disabled, and delayed runnables are posted. One hides
 * the stars; the other checks for a knockout and hands over the turn.
 */
package com.sysara.starfight;

import android.graphics.Color;
import android.os.Handler;
import android.view.View;

class ConfirmActionListener implements View.OnClickListener
{
    private final Fighter fighter;
    private final Fighter enemy;
    final Fight fight;

    ConfirmActionListener(Fight argFight, Fighter argFighter, Fighter argEnemy) {
        fight = argFight;
        fighter = argFighter;
        enemy = argEnemy;
    }

    @Override
    public void onClick(View v) {
        fight.confirmText.setEnabled(false);
        fight.settingsCog.setEnabled(false);
        // Label colour is the only record of the selection, set by the option listeners. The first
        // yellow label in this order decides: attack, defend, ability 1, ability 2, then the count
        // label for the special.
        if (fight.attackText.getCurrentTextColor() == Color.YELLOW)
            fighter.attack(enemy);
        else if (fight.defendText.getCurrentTextColor() == Color.YELLOW)
            fighter.defend();
        else if (fight.ability1Text.getCurrentTextColor() == Color.YELLOW)
            fighter.useAbility(fighter.getFirstAbility(), enemy);
        else if (fight.ability2Text.getCurrentTextColor() == Color.YELLOW)
            fighter.useAbility(fighter.getSecondAbility(), enemy);
        else if (Fight.countText.getCurrentTextColor() == Color.YELLOW) {
            fighter.useSpecialMove(enemy);
            // Red on the count label comes after the special move is used.
            Fight.countText.setTextColor(Color.RED);
        } else {
            // No label is yellow, for example after FirstOptionListener whitened them all. The
            // fighter chooses a new move and defends, and the Fight is flagged as awaiting input.
            fighter.chooseNewMove();
            fighter.defend();
            fight.awaitingInput = true;
        }
        if (Fight.hitLanded) {
            fight.flashTurnIndicator();
        }
        fight.attackText.setTextColor(Color.WHITE);
        fight.defendText.setTextColor(Color.WHITE);
        fight.ability1Text.setTextColor(Color.WHITE);
        fight.ability2Text.setTextColor(Color.WHITE);
        fight.confirmText.clearAnimation();
        fight.confirmText.startAnimation(fight.fadeOutIntroAnim);
        fight.confirmText.setVisibility(View.INVISIBLE);
        if (Fight.discardIcon.isShown()) {
            Fight.discardIcon.setVisibility(View.INVISIBLE);
        }
        fight.attackText.setEnabled(false);
        fight.defendText.setEnabled(false);
        fight.ability1Text.setEnabled(false);
        fight.ability2Text.setEnabled(false);
        Fight.countText.setEnabled(false);
        fight.descriptionText.setText("");
        if (fight.specialLogo.isShown()) {
            fight.specialLogo.clearAnimation();
            fight.specialLogo.setVisibility(View.INVISIBLE);
        }
        fighter.decrementCountdown();
        fight.updateStatusText(enemy, fighter);
        // With the enemy still alive, the stars fade 1000 ms before the turn delay ends. On a
        // knockout they stay up for AfterTurnRunnable's lose animation.
        if (enemy.getHealth() > 0) {
            Handler handler = new Handler();
            handler.postDelayed(new HideStatusRunnable(this), Fight.turnDelayMs - 1000);
        }
        Handler handler2 = new Handler();
        // The roles are swapped here, so the enemy becomes the side that is checked for defeat
        // and, if it survives, the next to act.
        handler2.postDelayed(new AfterTurnRunnable(this, enemy, fighter), Fight.turnDelayMs);
    }
}
