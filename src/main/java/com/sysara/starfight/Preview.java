/*
 * Activity that introduces a match before the fight. It builds the two fighters, fills their stat
 * lines and star images, then reveals the screen in timed stages while the action button waits for
 * a click. Two-player mode creates both fighters from the entered names. One-player mode pairs the
 * player's fighter, built with the selected star, with an opponent from the no-argument Fighter
 * constructor, kept in randomFighter. The fighters live in static fields, and fightIntent targets
 * the Fight activity.
 */
package com.sysara.starfight;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.jasonsdavis.testapp.R;

public class Preview extends Activity {
    /**
     * Which fields get set depends on mode. One-player sets fighter1 and randomFighter and leaves
     * fighter2 unchanged; two-player sets fighter1 and fighter2 and leaves randomFighter
     * unchanged.
     */
    static Fighter fighter1, fighter2, randomFighter;
    Intent fightIntent;
    TextView matchupText, stats1Text, stats2Text, actionButton;
    Animation expandAnim;
    ImageView fighter1Image, fighter2Image, vsImage;
    /**
     * Static, so it keeps its value across Preview instances; onCreate resets it to false before
     * posting the staged runnables.
     */
    static boolean countdownDone;
    /**
     * Static, so each onCreate replaces the player created by any earlier Preview instance.
     */
    static MediaPlayer kickSound;

    /**
     * Maps star type to a drawable the same way for both sides. Types 1 to 5 use star1 to star5, 6
     * uses star2evil, 7 star3evil, 8 star4evil and 9 star1evil. Any other type leaves that image
     * unchanged.
     */
    protected void showStars(Fighter fighter1, Fighter fighter2) {
        if (fighter1.getStarType() == 1) {
            fighter1Image.setImageResource(R.drawable.star1);
        } else if (fighter1.getStarType() == 2) {
            fighter1Image.setImageResource(R.drawable.star2);
        } else if (fighter1.getStarType() == 3) {
            fighter1Image.setImageResource(R.drawable.star3);
        } else if (fighter1.getStarType() == 4) {
            fighter1Image.setImageResource(R.drawable.star4);
        } else if (fighter1.getStarType() == 5) {
            fighter1Image.setImageResource(R.drawable.star5);
        } else if (fighter1.getStarType() == 6) {
            fighter1Image.setImageResource(R.drawable.star2evil);
        } else if (fighter1.getStarType() == 7) {
            fighter1Image.setImageResource(R.drawable.star3evil);
        } else if (fighter1.getStarType() == 8) {
            fighter1Image.setImageResource(R.drawable.star4evil);
        } else if (fighter1.getStarType() == 9) {
            fighter1Image.setImageResource(R.drawable.star1evil);
        }

        if (fighter2.getStarType() == 1) {
            fighter2Image.setImageResource(R.drawable.star1);
        } else if (fighter2.getStarType() == 2) {
            fighter2Image.setImageResource(R.drawable.star2);
        } else if (fighter2.getStarType() == 3) {
            fighter2Image.setImageResource(R.drawable.star3);
        } else if (fighter2.getStarType() == 4) {
            fighter2Image.setImageResource(R.drawable.star4);
        } else if (fighter2.getStarType() == 5) {
            fighter2Image.setImageResource(R.drawable.star5);
        } else if (fighter2.getStarType() == 6) {
            fighter2Image.setImageResource(R.drawable.star2evil);
        } else if (fighter2.getStarType() == 7) {
            fighter2Image.setImageResource(R.drawable.star3evil);
        } else if (fighter2.getStarType() == 8) {
            fighter2Image.setImageResource(R.drawable.star4evil);
        } else if (fighter2.getStarType() == 9) {
            fighter2Image.setImageResource(R.drawable.star1evil);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);

        kickSound = MediaPlayer.create(this, R.raw.kick);

        expandAnim = AnimationUtils.loadAnimation(this, R.anim.expand2);
        // Large screens and bigger bind the action to the skip view, others to startfight. Either
        // view then gets the same pulse animation and click listener.
        if (getResources().getConfiguration().isLayoutSizeAtLeast(Configuration.SCREENLAYOUT_SIZE_LARGE)) {
            actionButton = (TextView)findViewById(R.id.skip);
        } else {
            actionButton = (TextView)findViewById(R.id.startfight);
        }
        matchupText = (TextView)findViewById(R.id.matchup);
        stats1Text = (TextView)findViewById(R.id.stats1);
        stats2Text = (TextView)findViewById(R.id.stats2);
        vsImage = (ImageView)findViewById(R.id.vs);
        fighter1Image = (ImageView)findViewById(R.id.starfighter1);
        fighter2Image = (ImageView)findViewById(R.id.starfighter2);

        fightIntent = new Intent(this, Fight.class);

        if (MainActivity.playerCount == 2) {
            // Each stat line is the name, then a "Power: " line and a "Defense: " line, separated
            // by newlines.
            fighter1 = new Fighter(MainActivity.playerOneName);
            stats1Text.setText(fighter1.getName() + "\nPower: " + fighter1.getAttackPower() + "\nDefense: " + fighter1.getDefensePower());
            fighter2 = new Fighter(MainActivity.playerTwoName);
            stats2Text.setText(fighter2.getName() + "\nPower: " + fighter2.getAttackPower() + "\nDefense: " + fighter2.getDefensePower());
            showStars(fighter1, fighter2);
        } else {//1-player
            fighter1 = new Fighter(MainActivity.playerOneName, MainActivity.selectedStar);
            stats1Text.setText(fighter1.getName() + "\nPower: " + fighter1.getAttackPower() + "\nDefense: " + fighter1.getDefensePower());
            randomFighter = new Fighter();
            // A name clash with the player is resolved by renaming the opponent "Star". The equals
            // check is case-sensitive, so names differing only in case are kept.
            if (randomFighter.getName().equals(fighter1.getName())) {
                randomFighter.setName("Star");
            }
            stats2Text.setText(randomFighter.getName() + "\nPower: " + randomFighter.getAttackPower() + "\nDefense: " + randomFighter.getDefensePower());
            showStars(fighter1, randomFighter);
        }

        // The button is shown and its listener set during onCreate itself, so the match can be
        // started before the staged reveal finishes.
        actionButton.startAnimation(MainActivity.fadeInPulseAnimation);
        actionButton.setVisibility(View.VISIBLE);
        countdownDone = false;
        // Every delay counts from this onCreate, not from the previous stage: 1000 ms, then 3000
        // ms, then steps of 1100 ms up to 6300 ms.
        new Handler().postDelayed(new PreviewRevealRunnable(this), 1000);
        new Handler().postDelayed(new PreviewShowFighter1Runnable(this), 3000);
        new Handler().postDelayed(new PreviewShowVsRunnable(this), 4100);
        new Handler().postDelayed(new PreviewShowFighter2Runnable(this), 5200);
        new Handler().postDelayed(new PreviewShowStatsRunnable(this), 6300);

        actionButton.setOnClickListener(new PreviewStartClickListener(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the kick sound when the activity leaves the foreground; onResume adds nothing
        // back.
        kickSound.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
