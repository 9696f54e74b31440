/*
 * Delayed task posted by Roar that announces, 1.5 s later, that the held fighter grew stronger,
 * reading its name when it runs.
 */
package com.sysara.starfight;

class GrowthMessageRunnable implements Runnable
{

    final Fighter fighter;

    GrowthMessageRunnable(Fighter fighter)
    {
        this.fighter = fighter;
    }

    @Override
    public void run()
    {
        Fight.messageText.setText(fighter.name + " grew stronger!");
        Fight.messageText.startAnimation(Fight.messageAnim);
    }
}
