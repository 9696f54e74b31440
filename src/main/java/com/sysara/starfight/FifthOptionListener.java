package com.sysara.starfight;

import android.graphics.Color;
import android.view.View;

/**
 * Selects the second ability. It runs the same checks as the first, with the Time Warp test on
 * ability 2's index.
 */
class FifthOptionListener implements View.OnClickListener
{
    private final Fighter fighter;
    final Fight fight;

    FifthOptionListener(Fight argFight, Fighter argFighter) {
        fight = argFight;
        fighter = argFighter;
    }

    @Override
    public void onClick(View v) {
        // The MP check comes first, so zero MP always shows this message, even when the next
        // condition also holds.
        if (fighter.getMp() == 0) {
            Fight.messageText.setText("You don't have enough MP!");
            Fight.messageText.startAnimation(Fight.messageAnim);
        } else if ((fighter.getSecondAbility() == 6) && (fighter.getSpecialCountdown() == 0)) {
            Fight.messageText.setText("You already have your special!");
            Fight.messageText.startAnimation(Fight.messageAnim);
        } else {
            fight.ability2Text.setTextColor(Color.YELLOW);
            fight.defendText.setTextColor(Color.WHITE);
            fight.ability1Text.setTextColor(Color.WHITE);
            fight.attackText.setTextColor(Color.WHITE);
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
