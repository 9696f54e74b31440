/*
 * Closes the menu opened by ShowMenuListener. It hides and disables the rematch, home and close
 * buttons, then re-enables the move labels, Confirm and the settings cog that the menu had
 * disabled.
 */
package com.sysara.starfight;

import android.view.View;

class HideMenuListener implements View.OnClickListener
{
    final ShowMenuListener owner;

    HideMenuListener(ShowMenuListener argOwner) {
        owner = argOwner;
    }

    @Override
    public void onClick(View v) {
        owner.fight.rematchButton.setVisibility(View.INVISIBLE);
        owner.fight.returnHomeButton.setVisibility(View.INVISIBLE);
        owner.fight.closeButton.setVisibility(View.INVISIBLE);
        owner.fight.rematchButton.setEnabled(false);
        owner.fight.returnHomeButton.setEnabled(false);
        owner.fight.closeButton.setEnabled(false);
        owner.fight.attackText.setEnabled(true);
        owner.fight.defendText.setEnabled(true);
        owner.fight.ability1Text.setEnabled(true);
        owner.fight.ability2Text.setEnabled(true);
        Fight.countText.setEnabled(true);
        owner.fight.confirmText.setEnabled(true);
        owner.fight.settingsCog.setEnabled(true);
    }
}
