/*
 * Click handler that fades out and hides the winner star, then calls resetMatch with the attacker
 * and defender captured at construction, in that order.
 */
package com.sysara.starfight;

import android.view.View;

class ActionButtonClick implements View.OnClickListener {
    final Fight fight;
    private final Fighter attacker, defender;
    ActionButtonClick(Fight activity, Fighter p1, Fighter p2) {
        this.fight = activity;
        this.attacker = p1;
        this.defender = p2;
    }

    @Override
    public void onClick(View v) {
        fight.winnerStar.startAnimation(Fight.fadeOutAnim);
        fight.winnerStar.setVisibility(View.INVISIBLE);
        fight.resetMatch(this.attacker, this.defender);
    }
}
