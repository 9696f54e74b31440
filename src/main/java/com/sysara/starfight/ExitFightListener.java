/*
 * Handles the return-home button: it turns sound back on, starts the main activity and finishes
 * the current Fight activity.
 */
package com.sysara.starfight;

import android.view.View;

class ExitFightListener implements View.OnClickListener
{
    final ShowMenuListener owner;

    ExitFightListener(ShowMenuListener argOwner) {
        owner = argOwner;
    }

    @Override
    public void onClick(View v) {
        Fight.soundEnabled = true;
        owner.fight.startActivity(owner.fight.mainActivityIntent);
        owner.fight.finish();
    }
}
