/*
 * Delayed task posted by Time Warp that shows the held fighter's countdown before lowering it, so
 * a countdown of 3 displays *3* and becomes 2.
 */
package com.sysara.starfight;

import android.view.View;

class DamageTickRunnable implements Runnable {

    final Fighter fighter;

    DamageTickRunnable(Fighter fighter)
    {
        this.fighter = fighter;
    }

    @Override
    public void run()
    {
        Fight.countText.setText("*"+fighter.countdown+"*");

        Fight.countText.startAnimation(Fight.fadeInAnim);

        Fight.countText.setVisibility(View.VISIBLE);

        fighter.decrementCountdown();
    }
}
