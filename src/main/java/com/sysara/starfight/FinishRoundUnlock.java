/*
 * Refreshes the star images for the pair and re-enables the settings cog, then starts the
 * attacker's turn with the pair in the same order.
 */
package com.sysara.starfight;

class FinishRoundUnlock implements Runnable {
    final Fight fight;
    private final Fighter attacker, defender;

    FinishRoundUnlock(Fight activity, Fighter p1, Fighter p2) {
        this.fight = activity;
        this.attacker = p1;
        this.defender = p2;
    }

    @Override
    public void run() {
        fight.updateStarImages(attacker, defender);
        fight.settingsCog.setEnabled(true);
        fight.startPlayerTurn(this.attacker, this.defender);
    }
}
