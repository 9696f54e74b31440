package com.sysara.starfight;

import android.graphics.Color;
import android.view.View;

class FightSlotOneClickListener implements View.OnClickListener {

    final Fight fight;

    private final Fighter combatant;

    FightSlotOneClickListener(Fight fight, Fighter combatant) {
        this.fight = fight;
        this.combatant = combatant;
    }

    // defend slot selected
    @Override
    public void onClick(View v) {
        // unhighlight everything else, highlight confirm button
        fight.defendText.setTextColor(Color.YELLOW);
        fight.attackText.setTextColor(Color.WHITE);
        fight.ability1Text.setTextColor(Color.WHITE);
        fight.ability2Text.setTextColor(Color.WHITE);
        fight.confirmText.setTextColor(Color.YELLOW);

        // reset special option color to white
        if (this.combatant.getSpecialCountdown() == 0) {
            Fight.countText.setTextColor(Color.WHITE);
        }

        // update text area with current option description
        fight.updateDescription(this.combatant);

        // if confirm button isn't already showing, start animation
        if (!fight.confirmText.isShown()) {
            fight.confirmText.startAnimation(fight.scaleAnim);
            fight.confirmText.setVisibility(View.VISIBLE);
            fight.confirmText.setEnabled(true);
        }
    }
}
