/*
 * Home button handler that sets Fight.soundEnabled, starts the Fight's mainActivityIntent and
 * finishes the fight screen.
 */
package com.sysara.starfight;

import android.view.View;

class QuitButtonListener implements View.OnClickListener{

    final CogListener menu;

    QuitButtonListener(CogListener button)
    {
        this.menu = button;
    }

    @Override
    public void onClick(View view)
    {
        Fight.soundEnabled = true;
        menu.battle.startActivity(menu.battle.mainActivityIntent);
        menu.battle.finish();
    }
}
