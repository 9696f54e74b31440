/*
 * Selects the basic attack. attackText turns yellow, the first colour ConfirmActionListener
 * checks, and the other option labels go white. Confirm turns yellow as well.
 */
package com.sysara.starfight;

import android.graphics.Color;
import android.view.View;

class SecondOptionListener implements View.OnClickListener
{
    private final Fighter fighter;
    final Fight fight;

    SecondOptionListener(Fight argFight, Fighter argFighter) {
        fight = argFight;
        fighter = argFighter;
    }

    @Override
    public void onClick(View v) {
        fight.attackText.setTextColor(Color.YELLOW);
        fight.defendText.setTextColor(Color.WHITE);
        fight.ability1Text.setTextColor(Color.WHITE);
        fight.ability2Text.setTextColor(Color.WHITE);
        fight.confirmText.setTextColor(Color.YELLOW);
        // With the special ready (countdown 0), the count label is set back to white so it can't
        // also read as selected.
        if (fighter.getSpecialCountdown() == 0)
            Fight.countText.setTextColor(Color.WHITE);
        fight.updateDescription(fighter);
        // The isShown check means repeat taps neither replay the scale animation nor touch an
        // already visible Confirm button.
        if (!fight.confirmText.isShown()) {
            fight.confirmText.startAnimation(fight.scaleAnim);
            fight.confirmText.setVisibility(View.VISIBLE);
            fight.confirmText.setEnabled(true);
        }
    }
}
