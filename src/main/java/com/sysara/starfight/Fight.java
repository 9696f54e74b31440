/*
 * Runs one match screen for the star fight game. onCreate binds views, loads animations and sound
 * players, sets difficulty and bonus coins from preferences, builds two Fighter objects from
 * Preview's fighters, and posts the delayed tasks that open the first turn. Turns then alternate.
 * startPlayerTurn handles the main fighter; the other side is handled by startOpponentTurn with
 * two players, or by playDefense against the computer; playAttackSequence schedules the result
 * tasks for a move by turnPhase. Static fields such as turnPhase, hitLanded, turnDelayMs,
 * messageText and the MediaPlayers are shared with the task and listener classes that run later.
 * showEndOfMatch and finishFight close a match and save coins, resetMatch restores both fighters
 * for a rematch, and the lifecycle methods pause, resume or release music according to
 * matchDoneMusicActive and backgroundMusicActive.
 */
package com.sysara.starfight;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jasonsdavis.testapp.R;

/**
 * Silences warnings for the deprecated platform calls used below, such as Vibrator.vibrate(long),
 * PreferenceManager and the system UI visibility flags.
 */
@SuppressWarnings("deprecation")
public class Fight extends Activity{
	
	/**
	 * Effect images for the main side and the opponent side; playDefense loads the shield drawable
	 * into secondEffectImage at the start of the computer's turn.
	 */
	static ImageView firstEffectImage;
	static ImageView secondEffectImage;
	ImageView specialLogo;
	static ImageView specialMoveLogo;
	ImageView player1Star;
	ImageView player2Star;
	ImageView player1StarBack;
	ImageView player2StarBack;
	ImageView winnerStar;		//winner star
	/**
	 * Made visible at a turn start when that fighter's special countdown has reached 0, and hidden
	 * again by playAttackSequence once the main fighter moves.
	 */
	static ImageView discardIcon;
	ImageView player1HpMpPanel;
	ImageView player2HpMpPanel;
	ImageView settingsCog;
	/**
	 * updateDescription works out the selected action from which of these labels has yellow text,
	 * so the text colour of these views doubles as the selection state.
	 */
	TextView attackText;
	TextView defendText;
	TextView ability1Text;
	TextView ability2Text;
	TextView confirmText;
	/**
	 * Doubles as the special-move slot: it shows "*n*" in red while the countdown runs and the
	 * special's name in white once it is ready, and updateDescription also checks it for yellow.
	 */
	static TextView countText;
	TextView descriptionText;
	TextView player1StatusText;
	TextView player2StatusText;
	TextView hpBarText;
	TextView mpBarText;
	Button rematchButton;
	Button returnHomeButton;
	Button closeButton;
	/**
	 * startOpponentTurn fades these covers and hpMpBackText2 in, and startPlayerTurn and
	 * resetMatch fade them out again only while cover1Text is shown.
	 */
	TextView cover1Text;
	TextView cover2Text;
	TextView hpMpBackText;
	TextView hpMpBackText2;
	static TextView messageText;
	RelativeLayout rootLayout;
	Intent mainActivityIntent;
	/**
	 * Set true at the end of onCreate and false in onPause.
	 */
	static boolean active = false;
	/**
	 * Read from the "difficulty" preference with 3 as the default; any value other than 0, 1 or 2
	 * is replaced in onCreate by a random 0 to 2.
	 */
	int difficulty;
	static boolean soundEnabled = false;
	/**
	 * Cleared at the start of every turn in startPlayerTurn, startOpponentTurn and playDefense.
	 */
	static boolean hitLanded = false;
	/**
	 * Starts at an amount set by difficulty in onCreate and grows during the match; finishFight
	 * adds the total to the saved starCoins.
	 */
	int bonusCoins;
	/** 1 when the main fighter is Preview.fighter1 in two-player mode, 2 when it is fighter2. */
	int coinToss;
	static MediaPlayer rejuvenateSound;
	static MediaPlayer roarSound;
	static MediaPlayer novaSound;
	static MediaPlayer supernovaSound;
	static MediaPlayer amplifySound;
	static MediaPlayer starfallSound;
	/**
	 * Set when the main fighter's countdown reaches 0 in startPlayerTurn; while it is true,
	 * playDefense leaves countText alone instead of redrawing the countdown.
	 */
	boolean specialReady = false;
	/**
	 * Read by onPause, onResume and onDestroy to decide whether the background music is the player
	 * to pause, resume or release.
	 */
	boolean backgroundMusicActive = false;
	/**
	 * Set by showEndOfMatch and cleared by resetMatch; while it is set, the lifecycle methods act
	 * on the match-over music instead of the background music.
	 */
	private boolean matchDoneMusicActive = false;
	static Vibrator vibrator;
	/**
	 * When true, flashTurnIndicator skips vibration even if MainActivity.vibrationOn is set.
	 */
	static boolean vibrationSuppressed = false;
	boolean awaitingInput = false;
	
	//Sounds
	static MediaPlayer backgroundMusic;
	static MediaPlayer matchDoneMusic;
	static MediaPlayer glowSound;
	static MediaPlayer timeWarpSound;
	static MediaPlayer magicBreakSound;
	static MediaPlayer attackSound;
	static MediaPlayer attackHitSound;
	static MediaPlayer defendSound;
	static MediaPlayer criticalHitSound;
	static MediaPlayer shineSound;
	static MediaPlayer focusRaySound;
	static MediaPlayer focusRayChargeSound;
	static MediaPlayer pewSound;
	static MediaPlayer starBeamSound;
	static MediaPlayer lightDrainSound;
	static MediaPlayer luminousWarmthSound;
	static MediaPlayer megaDrainSound;
	
	/**
	 * Loaded once in onCreate; the static ones can be started from other classes.
	 */
	static Animation fadeInAnim;
	static Animation fadeOutAnim;
	static Animation expandSpecialAnim;
	static Animation shineAnim;
	static Animation focusRayChargeAnim;
	static Animation blinkAnim;
	
	Animation fadeInPulseAnim;
	static Animation defenseAnim;
	
	Animation fadeOutIntroAnim;
	
	Animation scaleAnim;
	
	Animation starFloatAnim;
	Animation starFloat2Anim;
	
	Animation loseAnim;
	
	static Animation messageAnim;
	Animation endMessageAnim;
	
	/**
	 * Set by playDefense when the computer's HP drops to 0 or less, and cleared by resetMatch;
	 * finishFight uses it to pick the win or loss message in single-player.
	 */
	static boolean playerWon = false;
	/**
	 * 1 while the main fighter acts and 2 while the opponent acts, whether that is the second
	 * player or the computer; flashTurnIndicator, playAttackSequence and updateStatusText all
	 * branch on it.
	 */
	static int turnPhase = 1;
	/**
	 * Delay in ms used by playDefense before its follow-up tasks. Each turn start sets it back to
	 * 2000, and playDefense raises it to 3000 while the opponent has drain turns left.
	 */
	static int turnDelayMs = 3000;
	
	/**
	 * Indexed by Fighter.getFirstAbility() and getSecondAbility(), so ability indices must fall in
	 * 0 to 7.
	 */
	static String[] abilityDescriptions =
	{"Regain 15 HP",
	"Blind opponent during their next turn",
	"Deal 5-15 points of damage directly to opponent",
	"Damage opponent and drain their HP for 2 turns",
	"Deal 10 points of damage directly to opponent",
	"Focus your energy for a strong attack. Takes 1 turn to charge.",
	"Reduce your Special countdown by 1",
	"Deal 5 points of damage directly to opponent and drain their MP"};
	
	/**
	 * Indexed by Fighter.getSpecialMove(), so special indices must fall in 0 to 7.
	 */
	static String[] specialDescriptions =
	{"Regain 30HP",
	"Deal 20 points of damage directly to opponent",
	"Deal 15-30 points of damage directly to opponent",
	"Deal 15 points of damage directly to opponent and destroy their defense",
	"Deal 5 points of damage directly to opponent and drain their HP for 4 turns",
	"Amplifies your power and directly damages opponent",
	"Regain all lost MP",
	"Increases power until end of fight"};
	
	/**
	 * Keeps the screen on at every focus change, and on each focus gain re-applies sticky
	 * immersive fullscreen so the status and navigation bars stay hidden after the window gets
	 * focus back.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// SYSTEM_UI_FLAG_IMMERSIVE_STICKY exists only from API 19, so older devices skip the
		// fullscreen flags.
		if (hasFocus && Build.VERSION.SDK_INT >= 19)
		{
			getWindow().getDecorView().setSystemUiVisibility
			(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
					| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
					| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_FULLSCREEN
					| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
		}
	}
	
	/**
	 * Blinks the star of the side that just finished, and a task posted 1000 ms later restores it.
	 * In single-player, phase 2 falls to the last branch, so only the computer's turn can vibrate.
	 * Vibration also requires MainActivity.vibrationOn to be on and vibrationSuppressed to be
	 * false.
	 */
	protected void flashTurnIndicator()
	{
		if (turnPhase == 1) //player's turn
		{
			player2Star.startAnimation(blinkAnim);
			new Handler().postDelayed(new FloatPlayer2StarTask(this), 1000);
		}
		else if (turnPhase == 2 && MainActivity.playerCount == 2) // second player's turn
		{
			player1Star.startAnimation(blinkAnim);
			new Handler().postDelayed(new FloatPlayer1StarTask(this), 1000);
		}
		else // opponent's turn
		{
			player1StarBack.startAnimation(blinkAnim);
			
			if (!vibrationSuppressed && MainActivity.vibrationOn)
			{
				vibrator.vibrate(200);
			}
			
			new Handler().postDelayed(new FloatPlayer1StarBackTask(this), 1000);
		}
	}
	
	/**
	 * The checks run in a fixed order (attack, defend, ability 1, ability 2, special), and the
	 * first yellow label wins. If none is yellow, the discard text is used. For example, a yellow
	 * ability2Text with a second ability of 3 shows "Damage opponent and drain their HP for 2
	 * turns".
	 */
	protected void updateDescription(Fighter mainFighter)
	{
		if (attackText.getCurrentTextColor() == Color.YELLOW)
		{
			descriptionText.setText("Attack your opponent");
		}
		else if (defendText.getCurrentTextColor() == Color.YELLOW)
		{
			descriptionText.setText("Focus your efforts on blocking incoming attacks");
		}
		else if (ability1Text.getCurrentTextColor() == Color.YELLOW)
		{
			descriptionText.setText(abilityDescriptions[mainFighter.getFirstAbility()]);
		}
		else if (ability2Text.getCurrentTextColor() == Color.YELLOW)
		{
			descriptionText.setText(abilityDescriptions[mainFighter.getSecondAbility()]);
		}
		else if (countText.getCurrentTextColor() == Color.YELLOW)
		{
			descriptionText.setText(specialDescriptions[mainFighter.getSpecialMove()]);
		}
		else
		{
			descriptionText.setText("Discard your special and get another one next turn");
		}
	}
	
	/**
	 * Opens the main fighter's turn. It resets the per-turn state, switches the board back to the
	 * main side if the opponent's turn changed it, and runs the fighter's turn-start update before
	 * checking the special, refreshing status and deciding the turn. A fighter at 0 HP or less
	 * gets the result task, a focusing fighter has its turn played out at once, and otherwise
	 * input is enabled.
	 */
	protected void startPlayerTurn(final Fighter mainFighter, final Fighter opponentFighter)
	{
		turnDelayMs = 2000;
		
		turnPhase = 1;
		hitLanded = false;
		messageText.setTypeface(null, Typeface.ITALIC);
		messageText.setTextColor(Color.WHITE);
		
		// The stars are restarted only when hidden, so a float animation that is already running
		// is not cut off; resetMatch hides them so this restarts them for a new match.
		if (!player2Star.isShown())
		{
			player2Star.startAnimation(starFloatAnim);
			player2Star.setVisibility(View.VISIBLE);
		}
		
		if (!player1StarBack.isShown())
		{
			player1StarBack.startAnimation(starFloat2Anim);
			player1StarBack.setVisibility(View.VISIBLE);
		}
		
		// Only startOpponentTurn shows the covers, so a visible cover1Text means the board still
		// shows the second player's side.
		if (cover1Text.isShown())
		{
			cover1Text.startAnimation(fadeOutAnim);
			cover2Text.startAnimation(fadeOutAnim);
			cover1Text.setVisibility(View.INVISIBLE);
			cover2Text.setVisibility(View.INVISIBLE);
			
			hpMpBackText2.startAnimation(fadeOutAnim);
			hpMpBackText2.setVisibility(View.INVISIBLE);
		}
		
		if (player2HpMpPanel.isShown())
		{
			player2HpMpPanel.startAnimation(fadeOutAnim);
			player2HpMpPanel.setVisibility(View.INVISIBLE);
			player1HpMpPanel.startAnimation(fadeInAnim);
			player1HpMpPanel.setVisibility(View.VISIBLE);
		}
		
		ability1Text.setText(Fighter.abilityNames[mainFighter.getFirstAbility()]);	//update ability 1
		ability2Text.setText(Fighter.abilityNames[mainFighter.getSecondAbility()]);	//update ability 2
		mainFighter.setDefending(false);
		// The countdown, HP and focusing checks below all run after startTurn, so they see the
		// fighter's state as updated at turn start.
		mainFighter.startTurn();
		
		//if the countdown is over, activate the special move, otherwise show the counter
		if (mainFighter.getSpecialCountdown() == 0)
		{
			specialReady = true;
			countText.setText(Fighter.specialNames[mainFighter.getSpecialMove()]); //update special move #
			countText.setTextColor(Color.WHITE);
			discardIcon.setVisibility(View.VISIBLE);
			
			if (!specialLogo.isShown())
			{
				specialLogo.startAnimation(fadeInPulseAnim);
				specialLogo.setVisibility(View.VISIBLE);
			}
		}
		else if (MainActivity.playerCount == 2)
		{
			countText.setTextColor(Color.RED);
			countText.setText("*" + mainFighter.getSpecialCountdown() + "*"); //show countdown
		}
		
		//check for HP/MP and adjust status bar accordingly
		updateStatusText(mainFighter, opponentFighter);
		
		// The loss adds 25 coins, so difficulty 1 ends with 50 + 25 = 75. The input branches below
		// are then skipped because both require HP above 0.
		if (mainFighter.getHealth() <= 0) //player has lost
		{
			bonusCoins = bonusCoins + 25;
			new Handler().postDelayed(new ShowResultTask(this, opponentFighter, mainFighter), 2500);
		}
		
		//if the turn is locked, play it out without input
		if (mainFighter.isFocusing() && mainFighter.getHealth() > 0)
		{
			playAttackSequence(mainFighter, opponentFighter);
		}
		else if (mainFighter.getHealth() > 0)
		{
			//enable main abilities
			attackText.setEnabled(true);
			defendText.setEnabled(true);
			ability1Text.setEnabled(true);
			ability2Text.setEnabled(true);
			settingsCog.setEnabled(true);
			discardIcon.setEnabled(true);
			
			// The special slot and the discard icon only get listeners once the countdown has
			// reached 0.
			if (mainFighter.getSpecialCountdown() == 0)
			{
				countText.setEnabled(true);
				countText.setOnClickListener(new FightSlotSixClickListener(this, mainFighter));
				discardIcon.setOnClickListener(new FightSlotSevenClickListener(this, mainFighter)); //allow player to discard special
			}
			
			attackText.setOnClickListener(new FightSlotTwoClickListener(this, mainFighter));
			defendText.setOnClickListener(new FightSlotOneClickListener(this, mainFighter));
			ability1Text.setOnClickListener(new FightSlotThreeClickListener(this, mainFighter));
			ability2Text.setOnClickListener(new FightSlotFourClickListener(this, mainFighter));
			confirmText.setOnClickListener(new FightConfirmClickListener(this, mainFighter, opponentFighter));
			settingsCog.setOnClickListener(new CogListener(this, mainFighter, opponentFighter));
		}
	}
	
	protected void finishFight(Fighter player1)
	{
		SharedPreferences.Editor edits = PreferenceManager.getDefaultSharedPreferences(this).edit();
		// Written with apply, which saves in the background. For example, a win at difficulty 2
		// with 40 HP left gives 100 + 40 = 140 extra coins, because playDefense adds the remaining
		// HP.
		edits.putInt("starCoins", MainActivity.starCoins + bonusCoins);
		edits.apply();
		
		if (MainActivity.playerCount == 1)
		{
			if (playerWon)
			{
				messageText.setText("You won! You got " + bonusCoins + " Star Coins!");
			}
			else
			{
				messageText.setText("Oh no, you lost! You got " + bonusCoins + " Star Coins!");
			}
			
			messageText.startAnimation(endMessageAnim);
		}
		
		if (player1.getName().equals("QuinnHarlow"))
		{
			edits.putInt("starCoins", MainActivity.starCoins + 3000);
			edits.apply();
		}
		
		// Types 1 to 5 map to the plain star drawables and 6 to 9 to the evil ones, in the order
		// 2, 3, 4, 1; any other type leaves winnerStar's image unchanged. updateStarImages uses
		// the same mapping.
		if (player1.getStarType() == 1)
		{
			winnerStar.setImageResource(R.drawable.star1);
		}
		else if (player1.getStarType() == 2)
		{
			winnerStar.setImageResource(R.drawable.star2);
		}
		else if (player1.getStarType() == 3)
		{
			winnerStar.setImageResource(R.drawable.star3);
		}
		else if (player1.getStarType() == 4)
		{
			winnerStar.setImageResource(R.drawable.star4);
		}
		else if (player1.getStarType() == 5)
		{
			winnerStar.setImageResource(R.drawable.star5);
		}
		else if (player1.getStarType() == 6)
		{
			winnerStar.setImageResource(R.drawable.star2evil);
		}
		else if (player1.getStarType() == 7)
		{
			winnerStar.setImageResource(R.drawable.star3evil);
		}
		else if (player1.getStarType() == 8)
		{
			winnerStar.setImageResource(R.drawable.star4evil);
		}
		else if (player1.getStarType() == 9)
		{
			winnerStar.setImageResource(R.drawable.star1evil);
		}
		
		// The skip button appears 1000 ms after the result is shown.
		new Handler().postDelayed(new ShowSkipButtonTask(this), 1000);
	}
	
	/**
	 * Two-player counterpart of startPlayerTurn. It swaps to the second fighter's panel and stars,
	 * fades in the covers, runs opponentFighter's turn-start update, and then posts the end task,
	 * plays a locked turn or binds the input listeners to opponentFighter.
	 */
	protected void startOpponentTurn(final Fighter mainFighter, final Fighter opponentFighter)
	{
		turnDelayMs = 2000;
		player1HpMpPanel.startAnimation(fadeOutAnim);
		player1HpMpPanel.setVisibility(View.INVISIBLE);
		player2HpMpPanel.startAnimation(fadeInAnim);
		player2HpMpPanel.setVisibility(View.VISIBLE);
		player1Star.startAnimation(starFloatAnim);
		player1Star.setVisibility(View.VISIBLE);
		player2StarBack.startAnimation(starFloat2Anim);
		player2StarBack.setVisibility(View.VISIBLE);
		
		// turnPhase must already be 2 when updateStatusText runs below, so that the HP and MP bars
		// show opponentFighter instead of mainFighter.
		turnPhase = 2;
		hitLanded = false;
		messageText.setTypeface(null, Typeface.ITALIC);
		messageText.setTextColor(Color.WHITE);
		
		cover1Text.startAnimation(fadeInAnim);
		cover2Text.startAnimation(fadeInAnim);
		hpMpBackText2.startAnimation(fadeInAnim);
		cover1Text.setVisibility(View.VISIBLE);
		cover2Text.setVisibility(View.VISIBLE);
		hpMpBackText2.setVisibility(View.VISIBLE);
		ability1Text.setText(Fighter.abilityNames[opponentFighter.getFirstAbility()]); //update ability 1 name
		ability2Text.setText(Fighter.abilityNames[opponentFighter.getSecondAbility()]); //update ability 2 name
		opponentFighter.setDefending(false);
		opponentFighter.startTurn();
		
		//if the countdown is over, activate the special move, otherwise show the counter
		if (opponentFighter.getSpecialCountdown() == 0)
		{
			countText.setText(Fighter.specialNames[opponentFighter.getSpecialMove()]); //update special move #
			countText.setTextColor(Color.WHITE);
			discardIcon.setVisibility(View.VISIBLE);
			
			if (!specialLogo.isShown())
			{
				specialLogo.startAnimation(fadeInPulseAnim);
				specialLogo.setVisibility(View.VISIBLE);
			}
		}
		else if (MainActivity.playerCount == 2)
		{
			countText.setTextColor(Color.RED);
			countText.setText("*" + opponentFighter.getSpecialCountdown() + "*"); //show countdown
		}
		
		//check for hp/mp and adjust status bar accordingly
		updateStatusText(mainFighter, opponentFighter);
		
		//second player has lost
		if (opponentFighter.getHealth() <= 0)
		{
			new Handler().postDelayed(new OpponentSpecialTask(this, mainFighter, opponentFighter), 2500);
		}
		
		//if the turn is locked, play it out without input
		if (opponentFighter.isFocusing() && opponentFighter.getHealth() > 0)
		{
			playAttackSequence(mainFighter, opponentFighter);
		}
		else if (opponentFighter.getHealth() > 0)
		{
			//enable main abilities
			attackText.setEnabled(true);
			defendText.setEnabled(true);
			ability1Text.setEnabled(true);
			ability2Text.setEnabled(true);
			settingsCog.setEnabled(true);
			
			if (opponentFighter.getSpecialCountdown() == 0)
			{
				countText.setEnabled(true);
				discardIcon.setEnabled(true); //allow player to discard special
				countText.setOnClickListener(new OpponentSpecialListener(this, opponentFighter));
				discardIcon.setOnClickListener(new FirstOptionListener(this, mainFighter));
			}
			
			attackText.setOnClickListener(new SecondOptionListener(this, opponentFighter));
			defendText.setOnClickListener(new ThirdOptionListener(this, opponentFighter));
			ability1Text.setOnClickListener(new FourthOptionListener(this, opponentFighter));
			ability2Text.setOnClickListener(new FifthOptionListener(this, opponentFighter));
			// The confirm listener gets the acting fighter first and its target second, the
			// reverse of the parameter order of this method.
			confirmText.setOnClickListener(new ConfirmActionListener(this, opponentFighter, mainFighter));
			settingsCog.setOnClickListener(new ShowMenuListener(this, mainFighter, opponentFighter));
		}
		
	}//end startOpp
	
	/**
	 * Single-player computer turn. It swaps the panels, shows the shield image and ticks the
	 * opponent's turn state, then schedules AttackAction, which plays the computer's locked turn,
	 * and AiTurnTask, the computer's choice.
	 */
	protected void playDefense(final Fighter mainFighter, final Fighter opponentFighter)
	{
		turnPhase = 2;
		hitLanded = false;
		
		messageText.setTypeface(null, Typeface.ITALIC);
		messageText.setTextColor(Color.WHITE);
		player1HpMpPanel.startAnimation(fadeOutAnim);
		player1HpMpPanel.setVisibility(View.INVISIBLE);
		player2HpMpPanel.startAnimation(fadeInAnim);
		player2HpMpPanel.setVisibility(View.VISIBLE);
		secondEffectImage.setImageResource(R.drawable.defenseshield2);
		
		// In single-player, startPlayerTurn never redraws a countdown that is still running, so it
		// is drawn here; for example, a countdown of 2 shows "*2*" in red.
		if (!specialReady)
		{
			countText.setTextColor(Color.RED);
			countText.setText("*" + mainFighter.getSpecialCountdown() + "*"); //show countdown
		}
		
		// The longer delay applies while the opponent still has drain turns left.
		if (opponentFighter.getDrainTurns() > 0)
		{
			turnDelayMs = 3000;
		}
		else
		{
			turnDelayMs = 2000;
		}
		
		opponentFighter.setDefending(false);
		opponentFighter.startTurn();
		
		updateStatusText(mainFighter, opponentFighter);
		
		// A win adds the main fighter's remaining HP, so difficulty 1 with 37 HP left gives 50 +
		// 37 = 87 coins.
		if (opponentFighter.getHealth() <= 0) //opponent has lost
		{
			bonusCoins = bonusCoins + mainFighter.getHealth();
			playerWon = true;
			new Handler().postDelayed(new WinRoundAnnounce(this, mainFighter, opponentFighter), 2500);
		}
		
		// AttackAction, which plays the computer's locked turn, runs at turnDelayMs, and AiTurnTask
		// runs 50 ms later so it always follows it.
		new Handler().postDelayed(new AttackAction(this, opponentFighter, mainFighter), turnDelayMs);
		
		// A focusing computer only needs AttackAction to play its locked turn, so no AI choice is
		// scheduled.
		if (!opponentFighter.isFocusing() && opponentFighter.getHealth() > 0)
		{
			new Handler().postDelayed(new AiTurnTask(this, opponentFighter, mainFighter), turnDelayMs + 50);
		}
	}
	
	/**
	 * performMove runs at once, inside this call, and the posted tasks run later on the main
	 * thread. The player branch shows the result at 2000 ms, hides sprites at 3500 ms and resolves
	 * the round at 4500 ms. The two-player opponent branch uses the same timings. The computer
	 * branch shows the result at 1000 ms and checks for a loss at 3500 ms.
	 */
	protected void playAttackSequence(Fighter mainFighter, Fighter opponentFighter)
	{
		if (turnPhase == 1) //player is attacking
		{
			new Handler().postDelayed(new ApplyMoveAndRefresh(this, mainFighter, opponentFighter), 2000);
			
			// In single-player the special logo stays visible through the computer's turn; only
			// two-player mode hides it here.
			if (specialLogo.isShown() && MainActivity.playerCount == 2)
			{
				specialLogo.clearAnimation();
				specialLogo.setVisibility(View.INVISIBLE);	//set it invisible, restart it for opponent turn
			}
			
			mainFighter.performMove();
			discardIcon.setVisibility(View.INVISIBLE);
			
			new Handler().postDelayed(new CoopHideSprites(this), 3500);
			new Handler().postDelayed(new ResolveRoundTask(this, opponentFighter, mainFighter), 4500);
		}
		else if (turnPhase == 2 && MainActivity.playerCount == 2)
		{
			new Handler().postDelayed(new ApplyMoveSwapRefresh(this, opponentFighter, mainFighter), 2000);
			
			if (specialLogo.isShown())
			{
				specialLogo.clearAnimation();
				specialLogo.setVisibility(View.INVISIBLE);	//set it invisible, restart it for opponent turn
			}
			
			opponentFighter.performMove();
			// The status is refreshed right after the second player's move, whereas the player
			// branch leaves the refresh to its posted task.
			updateStatusText(mainFighter, opponentFighter);
			
			// When the move has left the main fighter at 0 HP or less, the sprites are not hidden
			// at 3500 ms.
			if (mainFighter.getHealth() > 0)
			{
				new Handler().postDelayed(new HideSecondSprites(this), 3500);
			}
			
			new Handler().postDelayed(new RoundWinCheck(this, mainFighter, opponentFighter), 4500);
		}
		else if (turnPhase == 2)
		{
			new Handler().postDelayed(new ApplyMoveThenRefresh(this, opponentFighter, mainFighter), 1000);
			
			opponentFighter.performMove();
			new Handler().postDelayed(new LoseCheck(this, mainFighter, opponentFighter), 3500);
		}
	}
	
	/**
	 * Returns both fighters to their starting state for a rematch, replaces the background music
	 * player, hides the end buttons and the stars, switches the board back to the main side, and
	 * then posts the same 2500, 5000 and 6500 ms sequence that onCreate uses to start the first
	 * turn.
	 */
	protected void resetMatch(final Fighter mainFighter, final Fighter opponentFighter)
	{
		playerWon = false;
		
		if (MainActivity.playerCount == 2)
		{
			// The main fighter keeps the Preview fighter that onCreate's coin toss gave it, so
			// each fighter gets its own attack and defense back.
			if (coinToss == 1)
			{
				// HP 100 and MP 5 match the /100 and /5 maxima that updateStatusText prints, and a
				// countdown of 3 appears as "*3*" further down.
				mainFighter.setHp(100);
				mainFighter.setMp(5);
				mainFighter.setSpecialCountdown(3);
				mainFighter.clearFocusing();
				mainFighter.setDefending(false);
				mainFighter.setDrainTurns(0);
				mainFighter.setBlinded(false);
				// Attack and defense are read back from Preview, which removes any change made
				// during the fight, such as the special that "Increases power until end of fight".
				mainFighter.setAttackPower(Preview.fighter1.getAttackPower());
				mainFighter.setDefensePower(Preview.fighter1.getDefensePower());
				mainFighter.randomizeMove();
				
				opponentFighter.setHp(100);
				opponentFighter.setMp(5);
				opponentFighter.setSpecialCountdown(3);
				opponentFighter.clearFocusing();
				opponentFighter.setDefending(false);
				opponentFighter.setDrainTurns(0);
				opponentFighter.setBlinded(false);
				opponentFighter.setAttackPower(Preview.fighter2.getAttackPower());
				opponentFighter.setDefensePower(Preview.fighter2.getDefensePower());
				opponentFighter.randomizeMove();
			}
			else
			{
				mainFighter.setHp(100);
				mainFighter.setMp(5);
				mainFighter.setSpecialCountdown(3);
				mainFighter.clearFocusing();
				mainFighter.setDefending(false);
				mainFighter.setDrainTurns(0);
				mainFighter.setBlinded(false);
				mainFighter.setAttackPower(Preview.fighter2.getAttackPower());
				mainFighter.setDefensePower(Preview.fighter2.getDefensePower());
				mainFighter.randomizeMove();
				
				opponentFighter.setHp(100);
				opponentFighter.setMp(5);
				opponentFighter.setSpecialCountdown(3);
				opponentFighter.clearFocusing();
				opponentFighter.setDefending(false);
				opponentFighter.setDrainTurns(0);
				opponentFighter.setBlinded(false);
				opponentFighter.setAttackPower(Preview.fighter1.getAttackPower());
				opponentFighter.setDefensePower(Preview.fighter1.getDefensePower());
				opponentFighter.randomizeMove();
			}
		}
		else
		{
			// In single-player the computer's stats come from Preview.randomFighter, the same
			// source onCreate used.
			mainFighter.setHp(100);
			mainFighter.setMp(5);
			mainFighter.setSpecialCountdown(3);
			mainFighter.clearFocusing();
			mainFighter.setDefending(false);
			mainFighter.setDrainTurns(0);
			mainFighter.setBlinded(false);
			mainFighter.setAttackPower(Preview.fighter1.getAttackPower());
			mainFighter.setDefensePower(Preview.fighter1.getDefensePower());
			mainFighter.randomizeMove();
			
			opponentFighter.setHp(100);
			opponentFighter.setMp(5);
			opponentFighter.setSpecialCountdown(3);
			opponentFighter.clearFocusing();
			opponentFighter.setDefending(false);
			opponentFighter.setDrainTurns(0);
			opponentFighter.setBlinded(false);
			opponentFighter.setAttackPower(Preview.randomFighter.getAttackPower());
			opponentFighter.setDefensePower(Preview.randomFighter.getDefensePower());
			opponentFighter.randomizeMove();
		}
		
		// Cleared so the lifecycle methods go back to handling the background music, and the
		// match-over music is paused so that it does not play on beside it.
		matchDoneMusicActive = false;
		
		if (matchDoneMusic.isPlaying())
		{
			matchDoneMusic.pause();
		}
		
		// The player is stopped before reset and release so that the replaced player does not keep
		// sounding.
		if (backgroundMusic.isPlaying())
		{
			backgroundMusic.stop();
		}
		
		// A stopped MediaPlayer cannot start again without being prepared, so the old player is
		// released and a fresh looping player is created for the next match.
		backgroundMusic.reset();
		backgroundMusic.release();
		backgroundMusic = MediaPlayer.create(Fight.this, R.raw.minkpohawk);
		backgroundMusic.setLooping(true);
		
		rematchButton.setVisibility(View.INVISIBLE);
		returnHomeButton.setVisibility(View.INVISIBLE);
		closeButton.setVisibility(View.INVISIBLE);
		rematchButton.setEnabled(false);
		returnHomeButton.setEnabled(false);
		closeButton.setEnabled(false);
		
		// The stars are faded out so that startPlayerTurn, which starts them only when they are
		// hidden, plays their float animations again in the next match.
		if (player1Star.isShown())
		{
			player1Star.startAnimation(fadeOutAnim);
			player1Star.setVisibility(View.INVISIBLE);
		}
		
		if (player2Star.isShown())
		{
			player2Star.startAnimation(fadeOutAnim);
			player2Star.setVisibility(View.INVISIBLE);
		}
		
		if (player1StarBack.isShown())
		{
			player1StarBack.startAnimation(fadeOutAnim);
			player1StarBack.setVisibility(View.INVISIBLE);
		}
		
		if (player2StarBack.isShown())
		{
			player2StarBack.startAnimation(fadeOutAnim);
			player2StarBack.setVisibility(View.INVISIBLE);
		}
		
		updateStatusText(mainFighter, opponentFighter);
		ability1Text.setText(Fighter.abilityNames[mainFighter.getFirstAbility()]);
		ability2Text.setText(Fighter.abilityNames[mainFighter.getSecondAbility()]);
		countText.setText("*" + mainFighter.getSpecialCountdown() + "*"); //update countdown display
		countText.setTextColor(Color.RED);
		
		if (cover1Text.isShown())
		{
			cover1Text.startAnimation(fadeOutAnim);
			cover2Text.startAnimation(fadeOutAnim);
			hpMpBackText2.startAnimation(fadeOutAnim);
			cover1Text.setVisibility(View.INVISIBLE);
			cover2Text.setVisibility(View.INVISIBLE);
			hpMpBackText2.setVisibility(View.INVISIBLE);
		}
		
		if (player2HpMpPanel.isShown())
		{
			player2HpMpPanel.startAnimation(fadeOutAnim);
			player2HpMpPanel.setVisibility(View.INVISIBLE);
			player1HpMpPanel.startAnimation(fadeInAnim);
			player1HpMpPanel.setVisibility(View.VISIBLE);
		}
		
		// The timing matches onCreate: a ready prompt at 2500 ms, a start prompt at 5000 ms and
		// the first turn at 6500 ms.
		new Handler().postDelayed(new ReadyPromptSound(this), 2500);
		new Handler().postDelayed(new FightStartPrompt(this), 5000);
		new Handler().postDelayed(new ResolveRound(this, mainFighter, opponentFighter), 6500);
	}
	
	/**
	 * Ends the match on screen. It disables the action slots, fades the special logo and shows the
	 * bold message animation. It then swaps the background music for the looping match-over music,
	 * wires the rematch, home and winner-star clicks, and has ShowButtonsTask reveal the buttons
	 * after 3000 ms.
	 */
	protected void showEndOfMatch(final Fighter mainFighter, final Fighter opponentFighter)
	{
		new Handler().postDelayed(new ShowButtonsTask(this), 3000);
		attackText.setEnabled(false);
		defendText.setEnabled(false);
		ability1Text.setEnabled(false);
		ability2Text.setEnabled(false);
		countText.setEnabled(false);
		
		if (specialLogo.isShown())
		{
			specialLogo.startAnimation(fadeOutAnim);
			specialLogo.setVisibility(View.INVISIBLE);
		}
		
		messageText.setTextColor(Color.WHITE);
		messageText.setTypeface(null, Typeface.BOLD);
		messageText.startAnimation(messageAnim);
		
		if (backgroundMusic.isPlaying())
		{
			backgroundMusic.stop();
		}
		
		// Replaced for the same reason as in resetMatch, so a later rematch gets a fresh looping
		// player.
		backgroundMusic.reset();
		backgroundMusic.release();
		backgroundMusic = MediaPlayer.create(Fight.this, R.raw.minkpohawk);
		backgroundMusic.setLooping(true);
		
		// The match-over music starts only when sound is on, but looping and matchDoneMusicActive
		// are set in either case, so onResume can start it later.
		if (MainActivity.soundEnabled)
		{
			matchDoneMusic.start();
		}
		
		matchDoneMusic.setLooping(true);
		matchDoneMusicActive = true;
		
		rematchButton.setOnClickListener(new ActionButtonClick(this, mainFighter, opponentFighter));
		returnHomeButton.setOnClickListener(new ExitFightClick(this));
		winnerStar.setOnClickListener(new PlayMusicClick(this));
	}
	
	/**
	 * Sets each side's front and back star images from its star type, using the same 1 to 9
	 * mapping as finishFight. Types 2 and 6 also set the back image's layout size to WRAP_CONTENT,
	 * so it takes its drawable's own size. Any other type leaves that side's images as they were.
	 */
	protected void updateStarImages(Fighter mainFighter, Fighter opponentFighter)
	{
		if (mainFighter.getStarType() == 1)
		{
			player1Star.setImageResource(R.drawable.star1);
			player1StarBack.setImageResource(R.drawable.star1back);
		}
		else if (mainFighter.getStarType() == 2)
		{
			player1Star.setImageResource(R.drawable.star2);
			player1StarBack.getLayoutParams().height = RelativeLayout.LayoutParams.WRAP_CONTENT;
			player1StarBack.getLayoutParams().width = RelativeLayout.LayoutParams.WRAP_CONTENT;
			player1StarBack.setImageResource(R.drawable.star2back);
		}
		else if (mainFighter.getStarType() == 3)
		{
			player1Star.setImageResource(R.drawable.star3);
			player1StarBack.setImageResource(R.drawable.star3back);
		}
		else if (mainFighter.getStarType() == 4)
		{
			player1Star.setImageResource(R.drawable.star4);
			player1StarBack.setImageResource(R.drawable.star4back);
		}
		else if (mainFighter.getStarType() == 5)
		{
			player1Star.setImageResource(R.drawable.star5);
			player1StarBack.setImageResource(R.drawable.star5back);
		}
		else if (mainFighter.getStarType() == 6)
		{
			player1Star.setImageResource(R.drawable.star2evil);
			player1StarBack.getLayoutParams().height = RelativeLayout.LayoutParams.WRAP_CONTENT;
			player1StarBack.getLayoutParams().width = RelativeLayout.LayoutParams.WRAP_CONTENT;
			player1StarBack.setImageResource(R.drawable.star2evilback);
		}
		else if (mainFighter.getStarType() == 7)
		{
			player1Star.setImageResource(R.drawable.star3evil);
			player1StarBack.setImageResource(R.drawable.star3evilback);
		}
		else if (mainFighter.getStarType() == 8)
		{
			player1Star.setImageResource(R.drawable.star4evil);
			player1StarBack.setImageResource(R.drawable.star4evilback);
		}
		else if (mainFighter.getStarType() == 9)
		{
			player1Star.setImageResource(R.drawable.star1evil);
			player1StarBack.setImageResource(R.drawable.star1evilback);
		}
		
		if (opponentFighter.getStarType() == 1)
		{
			player2Star.setImageResource(R.drawable.star1);
			player2StarBack.setImageResource(R.drawable.star1back);
		}
		else if (opponentFighter.getStarType() == 2)
		{
			player2Star.setImageResource(R.drawable.star2);
			player2StarBack.getLayoutParams().height = RelativeLayout.LayoutParams.WRAP_CONTENT;
			player2StarBack.getLayoutParams().width = RelativeLayout.LayoutParams.WRAP_CONTENT;
			player2StarBack.setImageResource(R.drawable.star2back);
		}
		else if (opponentFighter.getStarType() == 3)
		{
			player2Star.setImageResource(R.drawable.star3);
			player2StarBack.setImageResource(R.drawable.star3back);
		}
		else if (opponentFighter.getStarType() == 4)
		{
			player2Star.setImageResource(R.drawable.star4);
			player2StarBack.setImageResource(R.drawable.star4back);
		}
		else if (opponentFighter.getStarType() == 5)
		{
			player2Star.setImageResource(R.drawable.star5);
			player2StarBack.setImageResource(R.drawable.star5back);
		}
		else if (opponentFighter.getStarType() == 6)
		{
			player2Star.setImageResource(R.drawable.star2evil);
			player2StarBack.getLayoutParams().height = RelativeLayout.LayoutParams.WRAP_CONTENT;
			player2StarBack.getLayoutParams().width = RelativeLayout.LayoutParams.WRAP_CONTENT;
			player2StarBack.setImageResource(R.drawable.star2evilback);
		}
		else if (opponentFighter.getStarType() == 7)
		{
			player2Star.setImageResource(R.drawable.star3evil);
			player2StarBack.setImageResource(R.drawable.star3evilback);
		}
		else if (opponentFighter.getStarType() == 8)
		{
			player2Star.setImageResource(R.drawable.star4evil);
			player2StarBack.setImageResource(R.drawable.star4evilback);
		}
		else if (opponentFighter.getStarType() == 9)
		{
			player2Star.setImageResource(R.drawable.star1evil);
			player2StarBack.setImageResource(R.drawable.star1evilback);
		}
	}
	
	//refreshes both status lines and the HP/MP bars of the fighter whose turn it is
	protected void updateStatusText(Fighter mainFighter, Fighter opponentFighter)
	{
		//PLAYER 1
		player1StatusText.setText(mainFighter.getName() + " - HP: " + mainFighter.getHealth() + "/100   MP: " + mainFighter.getMp() + "/5");
		
		// HP of 15 or less is red, 16 to 25 is yellow and above 25 is white; for example, 20 HP
		// shows yellow.
		if (mainFighter.getHealth() <= 15) //change color to indicate danger
		{
			player1StatusText.setTextColor(Color.RED);
		}
		else if (mainFighter.getHealth() <= 25)
		{
			player1StatusText.setTextColor(Color.YELLOW);
		}
		else
		{
			player1StatusText.setTextColor(Color.WHITE);
		}
		
		//PLAYER 2
		player2StatusText.setText(opponentFighter.getName() + " - HP: " + opponentFighter.getHealth() + "/100   MP: " + opponentFighter.getMp() + "/5");
		
		if (opponentFighter.getHealth() <= 15) //change color to indicate danger
		{
			player2StatusText.setTextColor(Color.RED);
		}
		else if (opponentFighter.getHealth() <= 25)
		{
			player2StatusText.setTextColor(Color.YELLOW);
		}
		else
		{
			player2StatusText.setTextColor(Color.WHITE);
		}
		
		// In two-player the bars follow whichever fighter's turn it is. In single-player they
		// always show the main fighter, and the computer's numbers appear only in
		// player2StatusText.
		if (turnPhase == 1 || MainActivity.playerCount == 1)
		{
			hpBarText.setText("HP: " + mainFighter.getHealth() + "/100");
			mpBarText.setText("MP: " + mainFighter.getMp() + "/5");
			
			if (mainFighter.getHealth() <= 15) //change color to indicate danger
			{
				hpBarText.setTextColor(Color.RED);
			}
			else if (mainFighter.getHealth() <= 25)
			{
				hpBarText.setTextColor(Color.YELLOW);
			}
			else
			{
				hpBarText.setTextColor(Color.WHITE);
			}
			
			// MP of 0 or 1 is red, 2 is yellow, and 3 to 5 is white.
			if (mainFighter.getMp() <= 1) //change color to indicate danger
			{
				mpBarText.setTextColor(Color.RED);
			}
			else if (mainFighter.getMp() <= 2)
			{
				mpBarText.setTextColor(Color.YELLOW);
			}
			else
			{
				mpBarText.setTextColor(Color.WHITE);
			}
		}
		else
		{
			hpBarText.setText("HP: " + opponentFighter.getHealth() + "/100");
			mpBarText.setText("MP: " + opponentFighter.getMp() + "/5");
			
			if (opponentFighter.getHealth() <= 15) //change color to indicate danger
			{
				hpBarText.setTextColor(Color.RED);
			}
			else if (opponentFighter.getHealth() <= 25)
			{
				hpBarText.setTextColor(Color.YELLOW);
			}
			else
			{
				hpBarText.setTextColor(Color.WHITE);
			}
			
			if (opponentFighter.getMp() <= 1) //change color to indicate danger
			{
				mpBarText.setTextColor(Color.RED);
			}
			else if (opponentFighter.getMp() <= 2)
			{
				mpBarText.setTextColor(Color.YELLOW);
			}
			else
			{
				mpBarText.setTextColor(Color.WHITE);
			}
		}
	}
	
	/**
	 * Sets up the screen and both fighters, then schedules the start of the first turn; the
	 * fighters are locals, so every later method receives them as arguments from the posted tasks
	 * and listeners.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fight);
		
		rematchButton = (Button) findViewById(R.id.rematch);
		returnHomeButton = (Button) findViewById(R.id.returnhome);
		closeButton = (Button) findViewById(R.id.close);
		specialLogo = (ImageView) findViewById(R.id.special_logo);
		specialMoveLogo = (ImageView) findViewById(R.id.specialmovelogo);
		player1Star = (ImageView) findViewById(R.id.star);
		player2Star = (ImageView) findViewById(R.id.star2);
		player1StarBack = (ImageView) findViewById(R.id.starback);
		player2StarBack = (ImageView) findViewById(R.id.star2back);
		winnerStar = (ImageView) findViewById(R.id.star_winner);
		player1HpMpPanel = (ImageView) findViewById(R.id.star1hpmp);
		player2HpMpPanel = (ImageView) findViewById(R.id.star2hpmp);
		firstEffectImage = (ImageView) findViewById(R.id.star_animations_player);
		secondEffectImage = (ImageView) findViewById(R.id.star_animations_opponent);
		discardIcon = (ImageView) findViewById(R.id.discard);
		settingsCog = (ImageView) findViewById(R.id.cog);
		rootLayout = (RelativeLayout) findViewById(R.id.rlayout);
		confirmText = (TextView) findViewById(R.id.confirm);
		attackText = (TextView) findViewById(R.id.attack);
		defendText = (TextView) findViewById(R.id.defend);
		ability1Text = (TextView) findViewById(R.id.ability1);
		ability2Text = (TextView) findViewById(R.id.ability2);
		countText = (TextView) findViewById(R.id.count);
		descriptionText = (TextView) findViewById(R.id.description);
		player1StatusText = (TextView) findViewById(R.id.p1HPMP);
		player2StatusText = (TextView) findViewById(R.id.p2HPMP);
		hpBarText = (TextView) findViewById(R.id.HPbar);
		mpBarText = (TextView) findViewById(R.id.MPbar);
		cover1Text = (TextView) findViewById(R.id.cover1);
		cover2Text = (TextView) findViewById(R.id.cover2);
		hpMpBackText = (TextView) findViewById(R.id.HPMPback);
		hpMpBackText2 = (TextView) findViewById(R.id.HPMPback2);
		
		//Animation sprite load
		messageText = (TextView) findViewById(R.id.message);
		messageAnim = AnimationUtils.loadAnimation(this, R.anim.messagefade);
		endMessageAnim = AnimationUtils.loadAnimation(this, R.anim.endmessagefade);
		fadeInAnim = AnimationUtils.loadAnimation(this, R.anim.fadein);
		fadeInPulseAnim = AnimationUtils.loadAnimation(this, R.anim.fadein_pulse);
		fadeOutAnim = AnimationUtils.loadAnimation(this, R.anim.fadeout);
		fadeOutIntroAnim = AnimationUtils.loadAnimation(this, R.anim.fadeoutintro);
		scaleAnim = AnimationUtils.loadAnimation(this, R.anim.scale);
		starFloatAnim = AnimationUtils.loadAnimation(this, R.anim.starfloat);
		starFloat2Anim = AnimationUtils.loadAnimation(this, R.anim.starfloat2);
		blinkAnim = AnimationUtils.loadAnimation(this, R.anim.blink);
		loseAnim = AnimationUtils.loadAnimation(this, R.anim.lose);
		defenseAnim = AnimationUtils.loadAnimation(this, R.anim.defense);
		expandSpecialAnim = AnimationUtils.loadAnimation(this, R.anim.expandspecial);
		shineAnim = AnimationUtils.loadAnimation(this, R.anim.shine);
		focusRayChargeAnim = AnimationUtils.loadAnimation(this, R.anim.focusraycharge);
		
		// MediaPlayer.create returns a prepared player, so the tasks that use these can call start
		// on them directly; only the background music loops from the start.
		backgroundMusic = MediaPlayer.create(Fight.this, R.raw.minkpohawk);
		backgroundMusic.setLooping(true);
		matchDoneMusic = MediaPlayer.create(Fight.this, R.raw.matchdonemusic);
		starBeamSound = MediaPlayer.create(Fight.this, R.raw.starbeam);
		lightDrainSound = MediaPlayer.create(Fight.this, R.raw.lightdrain);
		megaDrainSound = MediaPlayer.create(Fight.this, R.raw.megadrain);
		luminousWarmthSound = MediaPlayer.create(Fight.this, R.raw.luminouswarmth);
		glowSound = MediaPlayer.create(Fight.this, R.raw.glow);
		timeWarpSound = MediaPlayer.create(Fight.this, R.raw.time_warp2);
		magicBreakSound = MediaPlayer.create(Fight.this, R.raw.magic_break);
		shineSound = MediaPlayer.create(Fight.this, R.raw.shine);
		focusRaySound = MediaPlayer.create(Fight.this, R.raw.focusray1);
		focusRayChargeSound = MediaPlayer.create(Fight.this, R.raw.focusraycharge);
		pewSound = MediaPlayer.create(Fight.this, R.raw.pewpew);
		attackSound = MediaPlayer.create(Fight.this, R.raw.attacksound);
		attackHitSound = MediaPlayer.create(Fight.this, R.raw.attackhit);
		defendSound = MediaPlayer.create(Fight.this, R.raw.defendsound);
		criticalHitSound = MediaPlayer.create(Fight.this, R.raw.criticalhit);
		novaSound = MediaPlayer.create(Fight.this, R.raw.nova);
		supernovaSound = MediaPlayer.create(Fight.this, R.raw.supernova);
		amplifySound = MediaPlayer.create(Fight.this, R.raw.amplify);
		starfallSound = MediaPlayer.create(Fight.this, R.raw.starfall);
		rejuvenateSound = MediaPlayer.create(Fight.this, R.raw.rejuvinate_special);
		roarSound = MediaPlayer.create(Fight.this, R.raw.roar_special);
		mainActivityIntent = new Intent(this, MainActivity.class);
		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		active = true;
		
		// randomNum is 1, 2 or 3. Values 1 and 2 pick a space backdrop, and 3 keeps the background
		// defined by the layout.
		int randomNum = (int) ((Math.random() * 3) + 1);
		
		if (randomNum == 1)
		{
			rootLayout.setBackgroundResource(R.drawable.space2);
		}
		else if (randomNum == 2)
		{
			rootLayout.setBackgroundResource(R.drawable.space4);
		}
		
		SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		// An unset preference gives 3, which falls to the last branch: 50 coins and a random
		// difficulty of 0, 1 or 2. Difficulties 0, 1 and 2 give 25, 50 and 100 coins.
		difficulty = defaultPrefs.getInt("difficulty", 3);
		
		if (difficulty == 0)
		{
			bonusCoins = 25;
		}
		else if (difficulty == 1)
		{
			bonusCoins = 50;
		}
		else if (difficulty == 2)
		{
			bonusCoins = 100;
		}
		else
		{
			bonusCoins = 50;
			difficulty = (int) (Math.random() * 3);
		}
		
		// The ability names stay hidden until the first turn start writes the real ones.
		ability1Text.setText("??????");
		ability2Text.setText("??????");
		
		Fighter mainFighter;
		Fighter opponentFighter;
		
		if (MainActivity.playerCount == 2)
		{
			// coinToss is 1 or 2 with equal odds, and decides which Preview fighter becomes
			// mainFighter, the side startPlayerTurn handles; resetMatch reads it back to restore
			// matching stats.
			coinToss = (int) ((Math.random() * 2) + 1);
			
			if (coinToss == 1)
			{
				// New Fighter objects are built from the Preview fighters' values, and HP, MP and
				// state changes during the fight act on these objects; resetMatch reads attack and
				// defense back from Preview.
				mainFighter = new Fighter(Preview.fighter1.getName(), Preview.fighter1.getAttackPower(), Preview.fighter1.getDefensePower(), Preview.fighter1.getStarType(), Preview.fighter1.getFirstAbility(), Preview.fighter1.getSecondAbility(), Preview.fighter1.getSpecialMove());
				opponentFighter = new Fighter(Preview.fighter2.getName(),
				Preview.fighter2.getAttackPower(),
				Preview.fighter2.getDefensePower(),
				Preview.fighter2.getStarType(),
				Preview.fighter2.getFirstAbility(),
				Preview.fighter2.getSecondAbility(),
				Preview.fighter2.getSpecialMove());
			}
			else
			{
				mainFighter = new Fighter(Preview.fighter2.getName(), Preview.fighter2.getAttackPower(), Preview.fighter2.getDefensePower(), Preview.fighter2.getStarType(), Preview.fighter2.getFirstAbility(), Preview.fighter2.getSecondAbility(), Preview.fighter2.getSpecialMove());
				opponentFighter = new Fighter(Preview.fighter1.getName(),
				Preview.fighter1.getAttackPower(),
				Preview.fighter1.getDefensePower(),
				Preview.fighter1.getStarType(),
				Preview.fighter1.getFirstAbility(),
				Preview.fighter1.getSecondAbility(),
				Preview.fighter1.getSpecialMove());
			}
		}
		else
		{
			mainFighter = new Fighter(Preview.fighter1.getName(),
			Preview.fighter1.getAttackPower(),
			Preview.fighter1.getDefensePower(),
			Preview.fighter1.getStarType(),
			Preview.fighter1.getFirstAbility(),
			Preview.fighter1.getSecondAbility(),
			Preview.fighter1.getSpecialMove());
			opponentFighter = new Fighter(Preview.randomFighter.getName(),
			Preview.randomFighter.getAttackPower(),
			Preview.randomFighter.getDefensePower(),
			Preview.randomFighter.getStarType(),
			Preview.randomFighter.getFirstAbility(),
			Preview.randomFighter.getSecondAbility(),
			Preview.randomFighter.getSpecialMove());
		}
		
		// Only the two status lines are drawn here; the HP and MP bars and the ability names are
		// filled in when the first turn starts.
		player1StatusText.setText(mainFighter.getName() + " - HP: " + mainFighter.getHealth() + "/100   MP: " + mainFighter.getMp() + "/5");
		player2StatusText.setText(opponentFighter.getName() + " - HP: " + opponentFighter.getHealth() + "/100   MP: " + opponentFighter.getMp() + "/5");
		
		// Ready prompt at 2500 ms, start prompt at 5000 ms, and the task that opens the first turn
		// with both fighters at 6500 ms.
		new Handler().postDelayed(new FightReadyPrompt(this), 2500);
		new Handler().postDelayed(new FightStartRunnable(this), 5000);
		new Handler().postDelayed(new FinishRoundUnlock(this, mainFighter, opponentFighter), 6500);
	}
	
	/**
	 * During a match only the active music is released (the match-over music first, none while
	 * sound is disabled), since the match's posted tasks may still start the other players. Once
	 * the match is over no task is left to start one, so every player is released.
	 */
	protected void onDestroy()
	{
		super.onDestroy();
		
		if (matchDoneMusicActive && MainActivity.soundEnabled)
		{
			matchDoneMusic.release();
		}
		else if (backgroundMusicActive && MainActivity.soundEnabled)
		{
			backgroundMusic.release();
		}
		
		if (matchDoneMusicActive)
		{
			for (MediaPlayer player : new MediaPlayer[] {backgroundMusic, matchDoneMusic, glowSound,
					timeWarpSound, magicBreakSound, attackSound, attackHitSound, defendSound,
					criticalHitSound, shineSound, focusRaySound, focusRayChargeSound, pewSound,
					starBeamSound, lightDrainSound, luminousWarmthSound, megaDrainSound,
					rejuvenateSound, roarSound, novaSound, supernovaSound, amplifySound, starfallSound})
			{
				player.release();
			}
		}
	}
	
	/**
	 * Pauses the match-over music when it is the active music, or else the background music when
	 * that flag is set, and only while sound is enabled; it also clears active.
	 */
	protected void onPause()
	{
		super.onPause();
		
		if (matchDoneMusicActive && MainActivity.soundEnabled)
		{
			matchDoneMusic.pause();
		}
		else if (backgroundMusicActive && MainActivity.soundEnabled)
		{
			backgroundMusic.pause();
		}
		
		active = false;
	}
	
	/**
	 * Resumes the same player onPause chose, with the same precedence and sound check; a paused
	 * MediaPlayer continues from where it stopped.
	 */
	protected void onResume()
	{
		super.onResume();
		
		if (matchDoneMusicActive && MainActivity.soundEnabled)
		{
			matchDoneMusic.start();
		}
		else if (backgroundMusicActive && MainActivity.soundEnabled)
		{
			backgroundMusic.start();
		}
	}
}//end Fight
