/*
 * Handles the rematch button that ShowMenuListener builds. A click resets the match through the
 * menu's Fight, using the same fighter and enemy pair.
 */
package com.sysara.starfight;

import android.view.View;

class ChooseOptionListener implements View.OnClickListener
{
    private final Fighter fighter;
    private final Fighter enemy;
    final ShowMenuListener owner;

    ChooseOptionListener(ShowMenuListener argOwner, Fighter argFighter, Fighter argEnemy) {
        owner = argOwner;
        fighter = argFighter;
        enemy = argEnemy;
    }

    @Override
    public void onClick(View v) {
        owner.fight.resetMatch(fighter, enemy);
    }
}
