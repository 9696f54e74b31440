package com.sysara.starfight;

import android.graphics.Color;
import android.view.View;

class FightSlotSixClickListener implements View.OnClickListener {
    final Fight fight;

    private final Fighter combatant;

    FightSlotSixClickListener(Fight fight, Fighter combatant) {
        this.fight = fight;
        this.combatant = combatant;
    }

    // special option selected
    @Override
    public void onClick(View v) {
        // highlight special option, unhighlight everything else
        fight.confirmText.setTextColor(Color.RED);
        Fight.countText.setTextColor(Color.YELLOW);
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
