/*
 * Handles a tap on the second ability slot during a fight. It refuses the tap with a flashing
 * message when the fighter has 0 MP, or when this ability's id is 6 and the special countdown is
 * 0. Otherwise it turns this option's text yellow and the others white. FightConfirmClickListener
 * reads that yellow text color to decide which action to run. It also shows the confirm button.
 */
package com.sysara.starfight;

import android.graphics.Color;
import android.view.View;

class FightSlotFourClickListener implements View.OnClickListener {

    final Fight fight;

    private final Fighter combatant;

    FightSlotFourClickListener(Fight fight, Fighter combatant) {
        this.fight = fight;
        this.combatant = combatant;
    }

    // second ability selected
    @Override
    public void onClick(View v) {

        // The MP check comes first, so at 0 MP even ability id 6 gets the MP message rather than
        // the special message.
        if (this.combatant.getMp() == 0) {
            Fight.messageText.setText("You don't have enough MP!");
            Fight.messageText.startAnimation(Fight.messageAnim);
        } else if (this.combatant.getSecondAbility() == 6 && this.combatant.getSpecialCountdown() == 0) {
            Fight.messageText.setText("You already have your special!");
            Fight.messageText.startAnimation(Fight.messageAnim);
        } else {

            // unhighlight everything else, highlight confirm button
            fight.ability2Text.setTextColor(Color.YELLOW);
            // The text color is the only record of the choice, so the other slots are set white
            // for the confirm listener to find just this one.
            fight.defendText.setTextColor(Color.WHITE);
            fight.ability1Text.setTextColor(Color.WHITE);
            fight.attackText.setTextColor(Color.WHITE);
            fight.confirmText.setTextColor(Color.YELLOW);

            // reset special option color to white
            if (this.combatant.getSpecialCountdown() == 0) {
                // The special option is reset only when its countdown is 0; at any other countdown
                // its current color is left alone.
                Fight.countText.setTextColor(Color.WHITE);
            }

            // update text area with current ability description
            fight.updateDescription(this.combatant);

            // if confirm button isn't already showing, start animation
            if (!fight.confirmText.isShown()) {
                // Guarded by isShown so that switching between options does not replay the scale
                // animation on a button already visible.
                fight.confirmText.startAnimation(fight.scaleAnim);
                fight.confirmText.setVisibility(View.VISIBLE);
                fight.confirmText.setEnabled(true);
            }
        }
    }
}
