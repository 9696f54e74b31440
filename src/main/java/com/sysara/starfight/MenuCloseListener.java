/*
 * Closes the settings menu by undoing CogListener's changes: the menu buttons are hidden and
 * disabled, and the battle controls and cog are enabled again.
 */
package com.sysara.starfight;

import android.view.View;

class MenuCloseListener implements View.OnClickListener {

    final CogListener menu;

    MenuCloseListener(CogListener cogListener)
    {
            menu = cogListener;
    }

    @Override
    public void onClick(View view)
    {
            menu.battle.rematchButton.setVisibility(View.INVISIBLE);
            menu.battle.returnHomeButton.setVisibility(View.INVISIBLE);
            menu.battle.closeButton.setVisibility(View.INVISIBLE);
            menu.battle.rematchButton.setEnabled(false);
            menu.battle.returnHomeButton.setEnabled(false);
            menu.battle.closeButton.setEnabled(false);
            // These must mirror the controls CogListener disables, or a control would stay locked
            // after the menu closes.
            menu.battle.attackText.setEnabled(true);
            menu.battle.defendText.setEnabled(true);
            menu.battle.ability1Text.setEnabled(true);
            menu.battle.ability2Text.setEnabled(true);
            Fight.countText.setEnabled(true);
            menu.battle.confirmText.setEnabled(true);
            menu.battle.settingsCog.setEnabled(true);
    }

}
