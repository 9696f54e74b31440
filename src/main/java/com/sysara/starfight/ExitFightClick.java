/*
 * Click handler that sets Fight.soundEnabled to true, starts the main activity intent, then
 * finishes the fight activity.
 */
package com.sysara.starfight;

import android.view.View;

class ExitFightClick implements View.OnClickListener {
    final Fight fight;

    ExitFightClick(Fight activity) {
        this.fight = activity;
    }

    @Override
    public void onClick(View v) {
        Fight.soundEnabled = true;
        fight.startActivity(fight.mainActivityIntent);
        fight.finish();
    }
}
