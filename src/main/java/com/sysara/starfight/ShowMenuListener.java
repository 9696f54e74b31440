/*
 * Opens the in-fight menu. It shows and enables the rematch, home and close buttons, and disables
 * every move label, Confirm and the settings cog, so that no turn can be confirmed while the menu
 * is up.
 */
package com.sysara.starfight;

import android.view.View;

class ShowMenuListener implements View.OnClickListener
{
    private final Fighter fighter;
    private final Fighter enemy;
    final Fight fight;

    ShowMenuListener(Fight argFight, Fighter argFighter, Fighter argEnemy) {
        fight = argFight;
        fighter = argFighter;
        enemy = argEnemy;
    }

    @Override
    public void onClick(View v) {
        fight.rematchButton.setVisibility(View.VISIBLE);
        fight.returnHomeButton.setVisibility(View.VISIBLE);
        fight.closeButton.setVisibility(View.VISIBLE);
        fight.rematchButton.setEnabled(true);
        fight.returnHomeButton.setEnabled(true);
        fight.closeButton.setEnabled(true);
        fight.attackText.setEnabled(false);
        fight.defendText.setEnabled(false);
        fight.ability1Text.setEnabled(false);
        fight.ability2Text.setEnabled(false);
        Fight.countText.setEnabled(false);
        fight.confirmText.setEnabled(false);
        fight.settingsCog.setEnabled(false);
        // New listeners are made on each open and reach the Fight through this menu as owner.
        // Rematch keeps the same fighter and enemy pair.
        fight.rematchButton.setOnClickListener(new ChooseOptionListener(this, fighter, enemy));
        fight.returnHomeButton.setOnClickListener(new ExitFightListener(this));
        fight.closeButton.setOnClickListener(new HideMenuListener(this));
    }
}
