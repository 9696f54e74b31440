/*
 * Models one star-battle combatant. The constructors roll its stats, and its action methods change
 * its own and an opponent's health, charges, status flags and countdown while driving Fight's
 * static views, sounds, vibration and turn delay. The star value picks the pools: above 5 uses
 * creature names 3 to 9 and special moves 1 to 7, otherwise all names and moves 0 to 6. Every
 * action method clears the actor's blinded flag at its end, so a Shine affects only the target's
 * next action. useSpecialMove resets the countdown to 4, Time Warp lowers it through a delayed
 * DamageTickRunnable, and chooseNewMove swaps the pending special move.
 */
package com.sysara.starfight;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.View;

import com.jasonsdavis.testapp.R;

public class Fighter
{
    /**
     * Package-visible because GrowthMessageRunnable reads it directly when it builds its delayed
     * message.
     */
    String name;
    private int attack;
    private int defense;
    private int health;
    /**
     * Starts at 5; every useAbility branch spends one, Magic Break removes one from the target,
     * and Regenerate restores all 5.
     */
    private int charges;
    /**
     * Package-visible because DamageTickRunnable reads it for display before calling
     * decrementCountdown.
     */
    int countdown;
    private boolean blinded;
    private boolean shielded;
    /**
     * Set by Focus Ray's charge step in useAbility and cleared by applyMove or
     * clearFocusing; this class never deals the damage until applyMove runs.
     */
    private boolean focusing;
    /**
     * Remaining startTurn ticks, each costing 5 HP; Light Drain raises it to at least 2 and Mega
     * Drain sets it to 4.
     */
    private int drainTurns;
    /**
     * 1 to 9 from the random constructors; any value above 5 selects the upper name and move
     * pools.
     */
    private int star;
    private int firstAbility;
    /**
     * Rolled as 0 or 1 when star is 5 or less, and as 6 or 7 above that.
     */
    private int secondAbility;
    /**
     * Index into specialNames used by useSpecialMove; useAbility takes its own move index as a
     * parameter and ignores this field.
     */
    private int moveIndex;
    /**
     * Order matches useAbility's move indexes 0 to 7, e.g. index 3 is Light Drain.
     */
    static String[] abilityNames = {"Glow", "Shine", "Pew Pew", "Light Drain", "Star Beam", "Focus Ray", "Time Warp", "Magic Break"};
    /**
     * Indexed by the moveIndex field; the entry is printed exactly as stored in the "used ...!"
     * message.
     */
    static String[] specialNames = {"Rejuvinate", "Nova", "Starfall ", "Supernova", "Mega Drain ", "Amplify ", "Regenerate", "Roar "};
    /**
     * Stars above 5 draw only indexes 3 to 9, while lower stars draw from all 11 entries.
     */
    static String[] creatureNames = {"Lite", "Shiny", "Sunny", "Zeta", "Zenith", "Lumo", "Gamma", "Alpha", "Luna", "North", "Beta"};
    /**
     * Passed to Vibrator.vibrate with repeat -1 by Pew Pew, so the pattern plays once.
     */
    long[] vibrationPattern = {100, 150, 275, 125, 200, 150, 380, 95, 25, 100};


    /**
     * Rolls a fresh fighter: star 1 to 9, a name and special move from the star's pool, attack 6
     * to 10 and defense 1 to 5, plus a bonus for stars 2 and 6.
     */
    public Fighter()
    {
        this.star = (int)(Math.random()*9) + 1;

        if(this.star > 5)
        {
            name = creatureNames[(int)(Math.random()*7) + 3];
            // Random times 7 plus 1 gives 1 to 7, so a high-star fighter never starts with
            // Rejuvinate.
            moveIndex = (int)(Math.random()*7) + 1;
        }

        else
        {
            name = creatureNames[(int)(Math.random()*11)];
            moveIndex = (int)(Math.random()*7);
        }

        attack = (int)(Math.random()*5) + 6;
        defense = (int)(Math.random()*5) + 1;
        // Battle state starts the same in every constructor: full health, 5 charges, countdown 3
        // and no status effects.
        health = 100;
        charges = 5;
        countdown = 3;
        blinded = false;
        shielded = false;
        focusing = false;
        drainTurns = 0;

        if(star <= 5)
        {
            // The first ability roll is identical in both branches, giving 2 to 5; only the second
            // ability differs by star.
            firstAbility = (int)(Math.random()*4) + 2;
            secondAbility = (int)(Math.random()*2);
        }

        else if(star > 5)
        {
            firstAbility = (int)(Math.random()*4) + 2;
            secondAbility = (int)(Math.random()*2) + 6;
        }

        // Example: a star-6 fighter rolled with attack 10 and defense 5 ends with 11 and 6.
        if(star == 2 || star == 6)
        {
            attack++;
            defense++;
        }
    }

    /**
     * A blank or whitespace-only name falls back to a random one from the star's pool; any other
     * name is trimmed, so " Nova " becomes "Nova".
     */
    public Fighter(String playerName)
    {
        this.star = (int)(Math.random()*9) + 1;

        if(playerName.trim().equals(""))
        {
            if(this.star > 5)
                this.name = creatureNames[(int) (Math.random() * 7) + 3];

            else
                this.name = creatureNames[(int) (Math.random() * 11)];
        }

        else
            this.name = playerName.trim();

        if(this.star > 5)
        {
            moveIndex = (int)(Math.random()*7) + 1;
        }

        else
        {
            moveIndex = (int)(Math.random()*7);
        }

        attack = (int)(Math.random()*5) + 6;
        defense = (int)(Math.random()*5) + 1;
        health = 100;
        charges = 5;
        countdown = 3;
        blinded = false;
        shielded = false;
        focusing = false;
        drainTurns = 0;

        if(star <= 5)
        {
            firstAbility = (int)(Math.random()*4) + 2;
            secondAbility = (int)(Math.random()*2);
        }

        else if(star > 5)
        {
            firstAbility = (int)(Math.random()*4) + 2;
            secondAbility = (int)(Math.random()*2) + 6;
        }

        if(star == 2 || star == 6)
        {
            attack++;
            defense++;
        }
    }

    /**
     * The caller chooses the star, with no range check: any value above 5 uses the upper pools,
     * and 2 or 6 still get the stat bonus.
     */
    public Fighter(String playerName, int starNumber)
    {
        this.star = starNumber;

        if(playerName.trim().equals(""))
        {
            if(this.star > 5)
                this.name = creatureNames[(int)(Math.random()*7) + 3];
            else
                this.name = creatureNames[(int)(Math.random()*11)];
        }

        else
            this.name = playerName.trim();

        if(this.star > 5)
        {
            moveIndex = (int)(Math.random()*7) + 1;
        }

        else
        {
            moveIndex = (int)(Math.random()*7);
        }

        attack = (int)(Math.random()*5) + 6;
        defense = (int)(Math.random()*5) + 1;
        health = 100;
        charges = 5;
        countdown = 3;
        blinded = false;
        shielded = false;
        focusing = false;
        drainTurns = 0;

        if(star <= 5)
        {
            firstAbility = (int)(Math.random()*4) + 2;
            secondAbility = (int)(Math.random()*2);
        }

        else if(star > 5)
        {
            firstAbility = (int)(Math.random()*4) + 2;
            secondAbility = (int)(Math.random()*2) + 6;
        }

        if(star == 2 || star == 6)
        {
            attack++;
            defense++;
        }
    }

    /**
     * Stores the given stats as they are, with no star bonus or range checks; only the battle
     * state is reset.
     */
    public Fighter(String name, int attack, int defense, int star, int firstAbility, int secondAbility, int moveIndex)
    {
        this.name = name;
        this.attack = attack;
        this.defense = defense;
        this.star = star;
        this.firstAbility = firstAbility;
        this.secondAbility = secondAbility;
        this.moveIndex = moveIndex;
        this.health = 100;
        this.charges = 5;
        this.countdown = 3;
        this.blinded = false;
        this.shielded = false;
        this.focusing = false;
        this.drainTurns = 0;
    }

    public String getName()
    {
        return this.name;
    }

    public void setAttackPower(int nAttack)
    {
        this.attack = nAttack;
    }

    /**
     * Runs the attack chosen by the move index parameter against the target, spending one charge
     * on every path, including a miss or a block.
     */
    public void useAbility(int moveIndex, Fighter target)
    {
        // Glow, Shine, Focus Ray and Time Warp (0, 1, 5, 6) ignore blindness; the other moves miss
        // outright but still cost a charge.
        if(this.blinded && moveIndex != 0 && moveIndex != 1 && moveIndex != 5 && moveIndex != 6)
        {
            this.charges--;

            Fight.messageText.setText(this.name + " can't see! The attack missed!");

            Fight.messageText.startAnimation(Fight.messageAnim);
        }

        else
        {
            // A shielded target blocks the same damaging moves with a 1-in-3 roll.
            if (target.shielded && moveIndex != 0 && moveIndex != 1 && moveIndex != 5 && moveIndex != 6 && ((int) (Math.random() * 3) == 0))
            {
                this.charges--;

                Fight.messageText.setText("The attack was blocked!");

                Fight.messageText.startAnimation(Fight.messageAnim);
            }

            else
            {
                if (moveIndex == 0)            ///ADDS 15HP
                {
                    // Heals 15 capped at 100: 90 HP becomes 100 and 80 becomes 95.
                    if ((health + 15) > 100)
                        health = 100;

                    else
                        health += 15;

                    charges--;

                    Fight.messageText.setText(this.name + " is glowing");
                    Fight.messageText.setTextColor(Color.YELLOW);

                    Fight.messageText.startAnimation(Fight.messageAnim);
                    Fight.glowSound.start();

                    Fight.turnDelayMs += 500;
                } else if (moveIndex == 1)     ///BLINDS OPPONENT'S NEXT ATTACK
                {
                    Fight.shineSound.start();

                    // The effect shows on the first effect image when the game mode is 2 or it is
                    // turn 1, and on the second image on turn 2.
                    if (MainActivity.playerCount == 2 || Fight.turnPhase == 1)
                    {
                        Fight.firstEffectImage.setImageResource(R.drawable.flare);
                        Fight.firstEffectImage.startAnimation(Fight.shineAnim);
                    } else if (Fight.turnPhase == 2)
                    {
                        Fight.secondEffectImage.setImageResource(R.drawable.flare);
                        Fight.secondEffectImage.startAnimation(Fight.shineAnim);
                    }

                    // Marks the target, so its next action misses unless that action is
                    // blindness-exempt.
                    target.setBlinded(true);

                    charges--;
                } else if (moveIndex == 2)      ///DEALS 5-14DMG
                {
                    Fight.pewSound.start();
                    Fight.vibrationSuppressed = true;

                    if (MainActivity.vibrationOn)
                        Fight.vibrator.vibrate(vibrationPattern, -1);

                    Fight.messageText.setText("Pew Pew! Pew Pew!");

                    Fight.messageText.startAnimation(Fight.messageAnim);

                    // Random times 10 plus 5, truncated, gives 5 to 14 damage.
                    int damage = (int) ((Math.random() * 10) + 5);

                    // Health is clamped at 0 instead of going negative, as in every damage step in
                    // this class.
                    if ((target.health - damage) <= 0)
                        target.health = 0;
                    else
                        target.health -= damage;

                    charges--;

                    if (MainActivity.playerCount == 2)
                        Fight.turnDelayMs += 1000;

                    Fight.hitLanded = true;
                } else if (moveIndex == 3)       ///DEALS 5DMG, DRAINS 5HP FOR AT LEAST 2 ROUNDS
                {
                    Fight.messageText.setText(this.name + " used Light Drain!");

                    Fight.messageText.startAnimation(Fight.messageAnim);

                    Fight.lightDrainSound.start();

                    if (Fight.turnPhase == 2 && MainActivity.playerCount == 1)
                        Fight.turnDelayMs += 500;

                    if ((target.health - 5) <= 0)
                        target.health = 0;
                    else
                        target.health -= 5;

                    // Only raises the count: a target at 0 or 1 goes to 2, while a target with 4
                    // turns from Mega Drain keeps 4.
                    if (target.drainTurns < 2)
                        target.drainTurns = 2;

                    charges--;

                    Fight.hitLanded = true;
                } else if (moveIndex == 4)       ///DEALS 10DMG
                {
                    Fight.messageText.setText(this.name + " used Star Beam!");

                    Fight.messageText.startAnimation(Fight.messageAnim);

                    Fight.starBeamSound.start();

                    if ((target.health - 10) <= 0)
                        target.health = 0;
                    else
                        target.health -= 10;

                    charges--;

                    Fight.hitLanded = true;
                } else if (moveIndex == 5)       ///CHARGES FOR NXT TURN
                {
                    performMove();

                    Fight.messageText.setText(this.name + " is focusing its energy");

                    Fight.messageText.startAnimation(Fight.messageAnim);

                    this.focusing = true;

                    charges--;
                } else if (moveIndex == 6)       ///TICKS DOWN THE SPECIAL MOVE COUNTDOWN
                {
                    charges--;

                    // On other turns this branch neither shows nor lowers the countdown; only the
                    // delayed DamageTickRunnable decrements it.
                    if (Fight.turnPhase == 1 || MainActivity.playerCount == 2)
                    {
                        Fight.countText.startAnimation(Fight.fadeOutAnim);
                        Fight.countText.setVisibility(View.INVISIBLE);

                        // The 550 ms delay lets the fade-out play before DamageTickRunnable shows
                        // the value and decrements it.
                        new Handler().postDelayed(new DamageTickRunnable(this), 550);
                    }

                    Fight.timeWarpSound.start();
                } else if (moveIndex == 7)       ///DEALS 5DMG, TAKES ONE OF THE OPPONENT'S CHARGES
                {
                    Fight.magicBreakSound.start();

                    Fight.messageText.setText(this.name + " used Magic Break!");

                    Fight.messageText.startAnimation(Fight.messageAnim);

                    if ((target.health - 5) <= 0)
                        target.health = 0;
                    else
                        target.health -= 5;

                    // Takes a charge only when the target has one, so charges never drop below 0
                    // here.
                    if (target.charges > 0)
                        target.charges--;

                    charges--;

                    Fight.hitLanded = true;

                }
            }
        }

        // Clears blindness even after a miss, so it lasts exactly one action.
        this.blinded = false;
    }

    /**
     * Basic attack that spends no charge; normal damage is attacker attack minus target defense.
     */
    public void attack(Fighter other)
    {
        if (blinded)
        {
            Fight.messageText.setText(this.name + " can't see! The attack missed!");

            Fight.messageText.startAnimation(Fight.messageAnim);

            Fight.attackSound.start();

            Fight.turnDelayMs += 1000;
        }

        else
        {
            // A shielded target blocks half of melee attacks, a higher rate than the 1-in-3 for
            // special damage moves.
            if (other.isShielded() && (int) (Math.random() * 2) == 0) ///SHIELD BONUS
            {
                Fight.messageText.setText(this.name + "'s attack was blocked!");

                Fight.messageText.startAnimation(Fight.messageAnim);

                Fight.turnDelayMs += 1000;
            } 
            
            else
            {
                // A 1-in-5 critical adds 4 to the normal damage: attack 8 against defense 3 deals
                // 9.
                if ((int)(Math.random()*5) == 0)         ///CRITICAL HIT!
                {
                    if ((other.health - 4 - (this.attack - other.defense)) <= 0)
                        other.health = 0;
                    else
                        other.health -= (4 + (this.attack - other.defense));

                    Fight.hitLanded = true;

                    Fight.criticalHitSound.start();

                    Fight.messageText.setText("Critical hit!");
                    Fight.messageText.setTypeface(null, Typeface.BOLD_ITALIC);

                    Fight.messageText.startAnimation(Fight.messageAnim);

                    Fight.turnDelayMs += 1000;

                    if(MainActivity.vibrationOn)
                        Fight.vibrator.vibrate(250);
                } 
                
                else if ((int) (Math.random() * 5) == 1) ///MISSING
                {
                    // The miss check uses a fresh 1-in-5 roll after the critical roll has failed,
                    // so 4/5 × 1/5 = 16% of unblocked attacks miss.
                    Fight.messageText.setText(this.name + "'s attack missed!");

                    Fight.messageText.startAnimation(Fight.messageAnim);

                    Fight.turnDelayMs += 1000;

                    Fight.attackSound.start();
                } 
                
                else 
                {
                    // Normal hit: attack 8 against defense 3 takes 5 HP, clamped at 0.
                    if ((other.health - (this.attack - other.defense)) <= 0)
                    {
                        Fight.hitLanded = true;

                        if(MainActivity.vibrationOn)
                            Fight.vibrator.vibrate(100);

                        Fight.attackHitSound.start();
                        other.health = 0;
                    }

                    else
                    {
                        Fight.hitLanded = true;

                        if(MainActivity.vibrationOn)
                            Fight.vibrator.vibrate(100);

                        Fight.attackHitSound.start();

                        other.health -= (this.attack - other.defense);
                    }
                }
            }
        }

        this.blinded = false;
    }

    public void setName(String nName)
    {
        this.name = nName;
    }

    public void setBlinded(boolean nBlinded)
    {
        this.blinded = nBlinded;
    }

    public int getAttackPower()
    {
        return this.attack;
    }

    public void setDefensePower(int nDefense)
    {
        this.defense = nDefense;
    }

    /**
     * Plays the Focus Ray charge sound and image on the acting side's effect image: when Focus Ray
     * charges in useAbility, and when a charged one opens a locked turn, before applyMove deals the
     * damage.
     */
    public void performMove()
    {
        Fight.focusRayChargeSound.start();

        if (MainActivity.playerCount == 2 || Fight.turnPhase == 1)
        {
            Fight.firstEffectImage.setImageResource(R.drawable.focusraycharge);
            Fight.firstEffectImage.startAnimation(Fight.focusRayChargeAnim);
        } else if (Fight.turnPhase == 2)
        {
            Fight.secondEffectImage.setImageResource(R.drawable.focusraycharge);
            Fight.secondEffectImage.startAnimation(Fight.focusRayChargeAnim);
        }
    }

    /**
     * Releases a charged Focus Ray for attack plus 10 damage, so attack 8 deals 18; a shield
     * blocks it 1 time in 3, and no charge is spent.
     */
    public void applyMove(Fighter other)
    {
        if(this.blinded)
        {
            Fight.messageText.setText(this.name + " can't see! The attack missed!");

            Fight.messageText.startAnimation(Fight.messageAnim);
        }

        else
        {
            if(other.shielded && (int)(Math.random()*3) == 0)
            {
                Fight.messageText.setText("Focus Ray was blocked!");

                Fight.messageText.startAnimation(Fight.messageAnim);
            }

            else
            {
                Fight.hitLanded = true;

                if(MainActivity.vibrationOn)
                    Fight.vibrator.vibrate(1500);

                Fight.focusRaySound.start();

                Fight.messageText.setText(this.name + " used Focus Ray!");
                Fight.messageText.setTextColor(Color.CYAN);
                Fight.messageText.startAnimation(Fight.messageAnim);

                if((other.health-(this.attack+10)) <= 0)
                    other.health = 0;

                else
                    other.health -= (this.attack + 10);
            }
        }

        // Focusing is cleared on a miss or a block too, so the charge is used up either way.
        this.focusing = false;
        this.blinded = false;
    }

    public void setDefending(boolean nShield)
    {
        this.shielded = nShield;
    }

    public int getDefensePower()
    {
        return this.defense;
    }

    /**
     * Negative values clamp to 0; there is no upper cap at 100.
     */
    public void setHp(int nHealth)
    {
        if(nHealth < 0)
            this.health = 0;

        else
            this.health = nHealth;
    }

    /**
     * Fires the pending special move from moveIndex. Rejuvinate, Regenerate and Roar ignore
     * blindness and shields, and a shield blocks the others 1 time in 4. A miss or a block still
     * spends the move.
     */
    public void useSpecialMove(Fighter other)
    {
        if(this.blinded && this.moveIndex != 0 && this.moveIndex != 6 && this.moveIndex != 7)
        {
            Fight.messageText.setText(this.name + " can't see! The attack missed!");
            Fight.messageText.startAnimation(Fight.messageAnim);
        }

        else
        {
            if(other.shielded && this.moveIndex != 0 && this.moveIndex != 6 && this.moveIndex != 7 && (int)(Math.random() * 4) == 0)
            {
                Fight.messageText.setTypeface(null, Typeface.BOLD_ITALIC);
                Fight.messageText.setText(other.name + " blocked the attack!");
                Fight.messageText.startAnimation(Fight.messageAnim);
            }

            else
            {
                // The message defaults to red bold italic; Rejuvinate and Regenerate switch it to
                // white.
                Fight.messageText.setTypeface(null, Typeface.BOLD_ITALIC);
                Fight.messageText.setTextColor(Color.RED);

                if(this.moveIndex == 0)             ///ADDS 30 HEAL
                {
                    // Adds 30 capped at 100: 50 HP becomes 80, and anything above 70 becomes 100.
                    if(this.health <= 70)
                        this.health += 30;

                    else
                        this.health = 100;

                    Fight.rejuvenateSound.start();

                    Fight.messageText.setTextColor(Color.WHITE);

                    Fight.turnDelayMs += 1000;
                }

                else if(this.moveIndex == 1)        ///DEALS 20DAMAGE
                {
                    Fight.novaSound.start();

                    if((other.health - 20) <= 0)
                        other.health = 0;

                    else
                        other.health -= 20;

                    Fight.hitLanded = true;
                }

                else if(this.moveIndex == 2)        ///DEALS 5DAMAGE x 3-6 TIMES
                {
                    // Starfall hits 3 to 6 times for 5 each, so it deals 15 to 30.
                    int damage = ((int)(Math.random()*4)+3)*5;

                    if((other.health-damage) <= 0)
                        other.health = 0;

                    else
                        other.health -= damage;

                    Fight.hitLanded = true;

                    Fight.starfallSound.start();
                }

                else if(this.moveIndex == 3)        ///REMOVES DEF, DEALS 15DMG
                {
                    Fight.supernovaSound.start();

                    if((other.health-15) <= 0)
                        other.health = 0;

                    else
                        other.health -= 15;

                    // Defense stays 0 afterwards, so the target's later melee defense subtracts
                    // nothing.
                    other.setDefensePower(0);

                    Fight.hitLanded = true;

                    Fight.turnDelayMs += 1000;
                }

                else if(this.moveIndex == 4)        ///DEALS 5DMG, DRAINS 5HP FOR 4 ROUNDS
                {
                    if((other.health-5) <= 0)
                        other.health = 0;

                    else
                        other.health -= 5;

                    // Overwrites any running drain with 4, which is 20 HP over four startTurn
                    // calls.
                    other.drainTurns = 4;

                    Fight.hitLanded = true;

                    Fight.megaDrainSound.start();

                    Fight.turnDelayMs += 1000;
                }

                else if(this.moveIndex == 5)        ///DEALS ATTACKx3 DMG
                {
                    // Uses the current attack, so a Roar-boosted 15 deals 45.
                    if((other.health-(attack*3)) <= 0)
                        other.health = 0;

                    else
                        other.health -= (attack*3);

                    Fight.hitLanded = true;

                    Fight.amplifySound.start();

                    if(MainActivity.vibrationOn)
                        Fight.vibrator.vibrate(500);
                }

                else if(this.moveIndex == 6)        ///RESTORES ALL CHARGES
                {
                    Fight.luminousWarmthSound.start();

                    Fight.messageText.setTextColor(Color.WHITE);

                    Fight.turnDelayMs += 1000;

                    charges = 5;
                }

                else if(this.moveIndex == 7)        ///RAISES ATTACK
                {
                    Fight.roarSound.start();

                    Fight.turnDelayMs += 1000;

                    // The +7 is permanent for this fighter and also raises Amplify and Focus Ray
                    // damage.
                    attack += 7;

                    // Fires 1.5 s later and replaces the "used Roar!" message set below.
                    new Handler().postDelayed(new GrowthMessageRunnable(this), 1500);
                }

                // Set after the move branch, so it overrides any text chosen inside it.
                Fight.messageText.setText(this.name + " used " + specialNames[moveIndex] + "!");
                Fight.messageText.startAnimation(Fight.messageAnim);

                // Added on top of per-move delays, so Rejuvinate adds 2000 ms in all.
                Fight.turnDelayMs += 1000;

                Fight.specialMoveLogo.startAnimation(Fight.expandSpecialAnim);
            }
        }

        // Runs even after a miss or a block: the countdown resets to 4 and a new move is drawn.
        this.blinded = false;
        this.countdown = 4;

        // This draw can repeat the same move, unlike chooseNewMove, which forces a different one.
        if(this.star > 5)
            moveIndex = (int)(Math.random()*7) + 1;

        else
            moveIndex = (int)(Math.random()*7);
    }

    public int getHealth()
    {
        return this.health;
    }

    /**
     * Negative values clamp to 0, so callers can subtract without checking.
     */
    public void setMp(int nCharges)
    {
        if(nCharges < 0)
            this.charges = 0;

        else
            this.charges = nCharges;
    }

    public int getMp()
    {
        return this.charges;
    }

    public void setDrainTurns(int newTurns)
    {
        this.drainTurns = newTurns;
    }

    public int getSpecialCountdown()
    {
        return this.countdown;
    }

    public void setSpecialCountdown(int nCountdown)
    {
        this.countdown = nCountdown;
    }

    public int getSpecialMove()
    {
        return this.moveIndex;
    }

    public int getFirstAbility()
    {
        return this.firstAbility;
    }

    public int getSecondAbility()
    {
        return this.secondAbility;
    }

    public boolean isBlinded()
    {
        return blinded;
    }

    public boolean isShielded()
    {
        return shielded;
    }

    public boolean isFocusing()
    {
        return focusing;
    }

    public int getStarType()
    {
        return this.star;
    }

    public int getDrainTurns()
    {
        return this.drainTurns;
    }

    public void clearFocusing()
    {
        this.focusing = false;
    }

    /**
     * Draws 0 to 6 whatever the star is, so it never picks Roar.
     */
    public void randomizeMove()
    {
        moveIndex = (int)(Math.random()*7);
    }

    /**
     * Floors at 0, so repeated Time Warps cannot push the countdown negative.
     */
    public void decrementCountdown()
    {
        if(this.countdown > 0)
            this.countdown--;

        else
            this.countdown = 0;
    }

    /**
     * Replaces the pending special move with a different one from the star's pool and sets the
     * countdown to 1.
     */
    public void chooseNewMove()
    {
        setSpecialCountdown(1);

        int oldMove = moveIndex;

        if (star > 5)
        {
            // Redraws until the move changes; with 7 choices each draw has at least a 6-in-7
            // chance, and a move outside the pool is accepted on the first draw.
            while(moveIndex == oldMove)
                moveIndex = (int) (Math.random() * 7) + 1;
        }

        else
        {
            while(moveIndex == oldMove)
                moveIndex = (int) (Math.random() * 7);
        }

        // Only on turn 1 or in game mode 2: hides the countdown and frame, then
        // ClearHitIndicatorRunnable shows *0* in red 550 ms later.
        if (Fight.turnPhase == 1 || MainActivity.playerCount == 2)
        {
            Fight.countText.startAnimation(Fight.fadeOutAnim);
            Fight.countText.setVisibility(View.INVISIBLE);
            Fight.discardIcon.setVisibility(View.INVISIBLE);

            new Handler().postDelayed(new ClearHitIndicatorRunnable(this), 550);
        }
    }

    /**
     * Sets the shield, which this class never clears except through setDefending, and clears
     * blindness like the other actions.
     */
    public void defend()
    {
        this.shielded = true;
        Fight.defendSound.start();

        if (MainActivity.playerCount == 2 || Fight.turnPhase == 1)
        {
            Fight.firstEffectImage.setImageResource(R.drawable.defenseshield2);
            Fight.firstEffectImage.startAnimation(Fight.defenseAnim);
        } else if (Fight.turnPhase == 2)
        {
            Fight.secondEffectImage.setImageResource(R.drawable.defenseshield2);
            Fight.secondEffectImage.startAnimation(Fight.defenseAnim);
        }

        this.blinded = false;
    }

    /**
     * Does one drain tick: while drainTurns is positive it costs 5 HP and one turn, so a Mega
     * Drain's 4 turns take 20 HP over four calls.
     */
    public void startTurn()
    {
        if(drainTurns > 0)
        {
            if((this.health-5) <= 0)
                this.health = 0;

            else
                this.health -= 5;

            drainTurns--;

            Fight.messageText.setText(this.name + " had 5HP drained!");

            // Vibration needs both the vibration setting and turn 1 or game mode 2.
            if((Fight.turnPhase == 1 || MainActivity.playerCount == 2) && MainActivity.vibrationOn)
                Fight.vibrator.vibrate(50);

            // The text is always set, but it animates only when Fight.active is on.
            if(Fight.active)
                Fight.messageText.startAnimation(Fight.messageAnim);
        }
    }

    @Override
    public String toString()
    {
        // Multi-line summary that labels attack as "Power".
        return this.name + "\nPower: " + this.attack + "\nDefense: " + this.defense + "\nStar: " + this.star;
    }

}
