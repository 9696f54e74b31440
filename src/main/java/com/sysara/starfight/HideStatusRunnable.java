/*
 * Posted by ConfirmActionListener only while the enemy is alive. It fades out and hides both star
 * views one second before the turn hand-over.
 */
package com.sysara.starfight;

import android.view.View;

class HideStatusRunnable implements Runnable
{
    final ConfirmActionListener owner;

    HideStatusRunnable(ConfirmActionListener argOwner) {
        owner = argOwner;
    }

    @Override
    public void run() {
        owner.fight.player1Star.startAnimation(Fight.fadeOutAnim);
        owner.fight.player1Star.setVisibility(View.INVISIBLE);
        owner.fight.player2StarBack.startAnimation(Fight.fadeOutAnim);
        owner.fight.player2StarBack.setVisibility(View.INVISIBLE);
    }
}
