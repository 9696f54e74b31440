/*
 * Rematch button handler that resets the match on the menu's Fight with the attacker and defender
 * captured when the menu opened.
 */
package com.sysara.starfight;

import android.view.View;

class AttackOptionListener implements View.OnClickListener{

    final CogListener menu;
    private final Fighter attacker, defender;

    AttackOptionListener(CogListener cogListener, Fighter attack, Fighter defend)
    {
        this.menu = cogListener;
        this.attacker = attack;
        this.defender = defend;
    }

    @Override
    public void onClick(View view)
    {
        menu.battle.resetMatch(attacker, defender);
    }
}
