package com.sysara.starfight;

import android.graphics.Color;
import android.view.View;

class FightSlotSevenClickListener implements View.OnClickListener {
    final Fight fight;

    private final Fighter combatant;

    FightSlotSevenClickListener(Fight fight, Fighter combatant) {
        this.fight = fight;
        this.combatant = combatant;
    }

    // option that resets the special and defends on confirm
    @Override
    public void onClick(View v) {
        // unhighlight all options
        fight.confirmText.setTextColor(Color.RED);
        Fight.countText.setTextColor(Color.WHITE);
        fight.attackText.setTextColor(Color.WHITE);
        fight.defendText.setTextColor(Color.WHITE);
        fight.ability1Text.setTextColor(Color.WHITE);
        fight.ability2Text.setTextColor(Color.WHITE);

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
