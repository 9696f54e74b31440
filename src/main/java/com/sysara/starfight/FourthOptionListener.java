/*
 * Selects the first ability when it can be used. It refuses with a message at zero MP, or when
 * ability index 6 is picked while the special countdown is already zero. Otherwise it highlights
 * ability 1, which ConfirmActionListener turns into useAbility with the first ability.
 */
package com.sysara.starfight;

import android.graphics.Color;
import android.view.View;

class FourthOptionListener implements View.OnClickListener
{
    private final Fighter fighter;
    final Fight fight;

    FourthOptionListener(Fight argFight, Fighter argFighter) {
        fight = argFight;
        fighter = argFighter;
    }

    @Override
    public void onClick(View v) {
        // Only a balance of exactly zero is refused here; any nonzero MP lets the selection
        // through.
        if (fighter.getMp() == 0) {
            Fight.messageText.setText("You don't have enough MP!");
            Fight.messageText.startAnimation(Fight.messageAnim);
        } else if ((fighter.getFirstAbility() == 6) && (fighter.getSpecialCountdown() == 0)) {
            Fight.messageText.setText("You already have your special!");
            Fight.messageText.startAnimation(Fight.messageAnim);
        } else {
            // Yellow on ability1Text is what ConfirmActionListener acts on. The other three move
            // labels go white so that only one reads as chosen, and a yellow Confirm marks the
            // selection as ready.
            fight.ability1Text.setTextColor(Color.YELLOW);
            fight.defendText.setTextColor(Color.WHITE);
            fight.attackText.setTextColor(Color.WHITE);
            fight.ability2Text.setTextColor(Color.WHITE);
            fight.confirmText.setTextColor(Color.YELLOW);
            // With the special ready (countdown 0), the count label is set back to white so it can't
            // also read as selected.
            if (fighter.getSpecialCountdown() == 0)
                Fight.countText.setTextColor(Color.WHITE);
            fight.updateDescription(fighter);
            if (!fight.confirmText.isShown()) {
                fight.confirmText.startAnimation(fight.scaleAnim);
                fight.confirmText.setVisibility(View.VISIBLE);
                fight.confirmText.setEnabled(true);
            }
        }
    }
}
