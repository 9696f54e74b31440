package com.sysara.starfight;

import android.view.View;

/**
 * Rematch button handler. It resets the match with the same two fighters.
 */
class MenuRematchListener implements View.OnClickListener
{
    private final Fighter fighter;
    private final Fighter enemy;
    final ShowMenuListener owner;

    MenuRematchListener(ShowMenuListener argOwner, Fighter argFighter, Fighter argEnemy) {
        owner = argOwner;
        fighter = argFighter;
        enemy = argEnemy;
    }

    @Override
    public void onClick(View v) {
        owner.fight.resetMatch(fighter, enemy);
    }
}
