/*
 * Ends the match one second after a knockout. The fighter field is the winner named in the
 * message; the Fight then records the finish and shows the end-of-match screen for both fighters.
 */
package com.sysara.starfight;

class WinMessageRunnable implements Runnable
{
    private final Fighter fighter;
    private final Fighter enemy;
    final AfterTurnRunnable owner;

    WinMessageRunnable(AfterTurnRunnable argOwner, Fighter argFighter, Fighter argEnemy) {
        owner = argOwner;
        fighter = argFighter;
        enemy = argEnemy;
    }

    @Override
    public void run() {
        Fight.messageText.setText("Congratulations " + fighter.getName() + ", you win!");
        owner.owner.fight.finishFight(fighter);
        owner.owner.fight.showEndOfMatch(enemy, fighter);
    }
}
