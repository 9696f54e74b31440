/*
 * Click handler for the countdown option that selects the special move. It colours the countdown
 * yellow, the other options white and the confirm text red, updates the description for the
 * fighter, and reveals the confirm button.
 */
package com.sysara.starfight;

import android.graphics.Color;
import android.view.View;

class OpponentSpecialListener implements View.OnClickListener
{
    final Fight battle;
    private final Fighter fighter;

    OpponentSpecialListener(Fight fight, Fighter fighter)
    {
        this.battle = fight;
        this.fighter = fighter;
    }

    @Override
    public void onClick(View v)
    {
        battle.confirmText.setTextColor(Color.RED);

        Fight.countText.setTextColor(Color.YELLOW);
        battle.attackText.setTextColor(Color.WHITE);
        battle.defendText.setTextColor(Color.WHITE);
        battle.ability1Text.setTextColor(Color.WHITE);
        battle.ability2Text.setTextColor(Color.WHITE);

        battle.updateDescription(this.fighter);

        // The scale animation and enabling run only while confirm is hidden, so repeated taps do
        // not replay it.
        if(!battle.confirmText.isShown())
        {
            battle.confirmText.startAnimation(battle.scaleAnim);
            battle.confirmText.setVisibility(View.VISIBLE);
            battle.confirmText.setEnabled(true);
        }
    }

}
