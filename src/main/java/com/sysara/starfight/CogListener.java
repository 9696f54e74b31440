/*
 * Opens the in-fight settings menu. It shows and enables the rematch, home and close buttons and
 * disables every battle control, including the cog itself, so no move can be chosen while the menu
 * is open. It then attaches fresh listeners to the three buttons, and the rematch listener keeps
 * the two fighters given here.
 */
package com.sysara.starfight;

import android.view.View;

class CogListener implements View.OnClickListener {

    final Fight battle;
    private final Fighter attacker, defender;

    CogListener(Fight fight, Fighter attack, Fighter defend)
    {
        this.battle = fight;
        this.attacker = attack;
        this.defender = defend;
    }

    @Override
    public void onClick(View view)
    {
        battle.rematchButton.setVisibility(View.VISIBLE);
        battle.returnHomeButton.setVisibility(View.VISIBLE);
        battle.closeButton.setVisibility(View.VISIBLE);
        battle.rematchButton.setEnabled(true);
        battle.returnHomeButton.setEnabled(true);
        battle.closeButton.setEnabled(true);
        // MenuCloseListener re-enables exactly these controls, so the two lists must stay in step.
        battle.attackText.setEnabled(false);
        battle.defendText.setEnabled(false);
        battle.ability1Text.setEnabled(false);
        battle.ability2Text.setEnabled(false);
        Fight.countText.setEnabled(false);
        battle.confirmText.setEnabled(false);
        battle.settingsCog.setEnabled(false);

        battle.rematchButton.setOnClickListener(new AttackOptionListener(this, attacker, defender));
        battle.returnHomeButton.setOnClickListener(new QuitButtonListener(this));
        battle.closeButton.setOnClickListener(new MenuCloseListener(this));
    }
}
