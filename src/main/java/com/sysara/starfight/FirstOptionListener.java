/*
 * Clears every option highlight and shows Confirm in red. With no label yellow, Confirm falls
 * through to ConfirmActionListener's last branch, where a new move is chosen and the fighter
 * defends.
 */
package com.sysara.starfight;

import android.graphics.Color;
import android.view.View;

class FirstOptionListener implements View.OnClickListener
{
    private final Fighter fighter;
    final Fight fight;

    FirstOptionListener(Fight argFight, Fighter argFighter) {
        fight = argFight;
        fighter = argFighter;
    }

    @Override
    public void onClick(View v) {
        fight.confirmText.setTextColor(Color.RED);
        Fight.countText.setTextColor(Color.WHITE);
        fight.attackText.setTextColor(Color.WHITE);
        fight.defendText.setTextColor(Color.WHITE);
        fight.ability1Text.setTextColor(Color.WHITE);
        fight.ability2Text.setTextColor(Color.WHITE);
        fight.updateDescription(fighter);
        // Confirm is animated in only while it is hidden, so repeated taps don't restart the scale
        // animation.
        if (!fight.confirmText.isShown()) {
            fight.confirmText.startAnimation(fight.scaleAnim);
            fight.confirmText.setVisibility(View.VISIBLE);
            fight.confirmText.setEnabled(true);
        }
    }
}
