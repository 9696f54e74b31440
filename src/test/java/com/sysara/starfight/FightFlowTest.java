package com.sysara.starfight;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;
import android.view.View;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The fight as the program joins it: MainActivity's statics, the preview, then the fight started
 * from the preview's intent, played by tapping the real views while time runs on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("deprecation")
public class FightFlowTest {

	// Ability and special indexes as Fight's arrays hold them.
	private static final int GLOW = 0, FOCUS_RAY = 5, MAGIC_BREAK = 7, STAR_BEAM = 4, PEW_PEW = 2,
			LIGHT_DRAIN = 3, NOVA = 1;

	@Before
	public void setUp() {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(600000, 0));
		// The statics outlive an activity, so each test starts them as a fresh process would.
		MainActivity.playerCount = 0;
		MainActivity.playerOneName = null;
		MainActivity.playerTwoName = null;
		MainActivity.menuMusicPlay = true;
		MainActivity.soundEnabled = true;
		MainActivity.vibrationOn = true;
		MainActivity.selectedStar = 1;
		MainActivity.howToPage = 1;
		Fight.playerWon = false;
		Fight.turnPhase = 1;
		Fight.turnDelayMs = 3000;
		Fight.vibrationSuppressed = false;
	}

	/** The last fight screen that startFight made, to end its life as Android would. */
	private static ActivityController<Fight> fightScreen;

	private static void idle(long ms) {
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Runs time in small steps until the condition holds; false if it never did. */
	private static boolean waitFor(BooleanSupplier condition, long maxMs) {
		for (long t = 0; t < maxMs && !condition.getAsBoolean(); t += 100) {
			idle(100);
		}
		return condition.getAsBoolean();
	}

	private static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	private static boolean shown(View v) {
		return v.getVisibility() == View.VISIBLE;
	}

	private static String text(android.widget.TextView v) {
		return v.getText().toString();
	}

	/**
	 * Starts the program's screens up to the first turn: MainActivity loads its statics and coins,
	 * the preview is made for one or two players, its fighters are replaced by the given ones
	 * (built as Fight builds its own), and the fight starts from the preview's intent.
	 */
	private static Fight startFight(int players, Fighter one, Fighter two, int difficulty) {
		prefs().edit().putInt("difficulty", difficulty).putInt("starCoins", 40).commit();
		Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity.playerCount = players;
		MainActivity.playerOneName = one.getName();
		MainActivity.playerTwoName = two.getName();
		MainActivity.selectedStar = one.getStarType();
		Preview preview = Robolectric.buildActivity(Preview.class).setup().get();
		Preview.fighter1 = one;
		if (players == 2) {
			Preview.fighter2 = two;
		} else {
			Preview.randomFighter = two;
		}
		idle(7000);
		preview.actionButton.performClick();
		Intent started = shadowOf(preview).getNextStartedActivity();
		assertNotNull("the preview started nothing", started);
		assertEquals(Fight.class.getName(), started.getComponent().getClassName());
		assertTrue(preview.isFinishing());

		fightScreen = Robolectric.buildActivity(Fight.class, started).setup();
		Fight f = fightScreen.get();
		assertFalse(f.attackText.isEnabled());
		idle(6500);
		assertTrue(f.attackText.isEnabled());
		assertTrue(f.settingsCog.isEnabled());
		return f;
	}

	/** The player's side, with defense 5 and the given attack, abilities and special. */
	private static Fighter vega(int attack, int ability1, int ability2, int special) {
		return new Fighter("Vega", attack, 5, 1, ability1, ability2, special);
	}

	/** The computer's side; with Magic Break the easy computer casts it while both have MP. */
	private static Fighter luna() {
		return new Fighter("Luna", 8, 0, 6, MAGIC_BREAK, STAR_BEAM, NOVA);
	}

	/**
	 * Picks an option, confirms it and runs time until a side may choose again or the end buttons
	 * show. Returns true while the fight goes on.
	 */
	private static boolean playTurn(Fight f, View option) {
		option.performClick();
		assertTrue(shown(f.confirmText));
		f.confirmText.performClick();
		assertFalse(shown(f.confirmText));
		assertFalse(f.attackText.isEnabled());
		assertFalse(f.settingsCog.isEnabled());
		assertTrue("no turn or end followed",
				waitFor(() -> f.attackText.isEnabled() || f.rematchButton.isEnabled(), 20000));
		return !f.rematchButton.isEnabled();
	}

	private static String status(String name, int hp, int mp) {
		return name + " - HP: " + hp + "/100   MP: " + mp + "/5";
	}

	private static int hp(android.widget.TextView status) {
		String s = text(status);
		return Integer.parseInt(s.substring(s.indexOf("HP: ") + 4, s.indexOf("/100")));
	}

	@Test
	public void onePlayerFightPlaysToItsEndAndSavesTheCoins() {
		Fight f = startFight(1, vega(60, GLOW, PEW_PEW, NOVA), luna(), 0);
		assertEquals(status("Vega", 100, 5), text(f.player1StatusText));
		assertEquals(status("Luna", 100, 5), text(f.player2StatusText));

		int round = 0;
		int lunaHp = 100;
		boolean goesOn = true;
		while (goesOn) {
			assertTrue("the fight did not end", ++round <= 30);
			f.attackText.performClick();
			assertEquals(Color.YELLOW, f.attackText.getCurrentTextColor());
			assertEquals("Attack your opponent", text(f.descriptionText));
			goesOn = playTurn(f, f.attackText); // a second tap keeps the same pick
			if (goesOn && round <= 3) {
				// the computer answered with Magic Break: 5 HP and one MP
				assertEquals(status("Vega", 100 - 5 * round, 5 - round), text(f.player1StatusText));
			}
			assertTrue(hp(f.player2StatusText) <= lunaHp);
			lunaHp = hp(f.player2StatusText);
		}
		assertEquals(0, lunaHp);
		int vegaHp = hp(f.player1StatusText);
		// the easy level's 25 plus the winner's HP left
		int coins = 25 + vegaHp;
		assertEquals("You won! You got " + coins + " Star Coins!", text(Fight.messageText));
		assertTrue(shown(f.rematchButton));
		assertTrue(shown(f.returnHomeButton) && f.returnHomeButton.isEnabled());
		assertTrue(shown(f.winnerStar));
		assertFalse(f.attackText.isEnabled());
		assertEquals(40 + coins, prefs().getInt("starCoins", -1));
	}

	/** Plays attack turns until the end buttons show; fails if the fight never ends. */
	private static void attackToTheEnd(Fight f) {
		for (int round = 1; playTurn(f, f.attackText); round++) {
			assertTrue("the fight did not end", round < 30);
		}
	}

	@Test
	public void twoPlayerFightTakesTurnsToItsEnd() {
		Fighter vega = new Fighter("Vega", 60, 0, 1, PEW_PEW, LIGHT_DRAIN, NOVA);
		Fighter rigel = new Fighter("Rigel", 60, 0, 3, STAR_BEAM, MAGIC_BREAK, NOVA);
		Fight f = startFight(2, vega, rigel, 1);
		// a coin toss picks who goes first; the first one's line is the top status line
		String first = text(f.player1StatusText).startsWith("Vega") ? "Vega" : "Rigel";
		String second = first.equals("Vega") ? "Rigel" : "Vega";
		assertTrue(text(f.player2StatusText).startsWith(second));

		String chooser = first;
		boolean goesOn = true;
		for (int turn = 1; goesOn; turn++) {
			assertTrue("the fight did not end", turn < 30);
			// each side chooses from its own abilities, the second one behind the covers
			String ability = Fighter.abilityNames[chooser.equals("Vega") ? PEW_PEW : STAR_BEAM];
			assertEquals(ability, text(f.ability1Text));
			assertEquals(chooser.equals(second), shown(f.cover1Text));
			int before = hp(chooser.equals(first) ? f.player2StatusText : f.player1StatusText);
			goesOn = playTurn(f, f.attackText);
			int after = hp(chooser.equals(first) ? f.player2StatusText : f.player1StatusText);
			assertTrue(after <= before);
			chooser = chooser.equals(first) ? second : first;
		}
		String winner = hp(f.player1StatusText) > 0 ? first : second;
		assertEquals(0, hp(winner.equals(first) ? f.player2StatusText : f.player1StatusText));
		assertEquals("Congratulations " + winner + ", you win!", text(Fight.messageText));
		assertTrue(shown(f.rematchButton));
		assertTrue(shown(f.returnHomeButton));
		assertFalse(f.attackText.isEnabled());
	}

	@Test
	public void twoPlayerFighterOutAtItsTurnStartLosesAndRematchesKeepEachOnesStats() {
		Fighter vega = new Fighter("Vega", 60, 0, 1, PEW_PEW, LIGHT_DRAIN, NOVA);
		Fighter rigel = new Fighter("Rigel", 9, 4, 3, STAR_BEAM, MAGIC_BREAK, NOVA);
		Fight f = startFight(2, vega, rigel, 1);
		boolean vegaFirst = text(f.player1StatusText).startsWith("Vega");
		Fighter first = vegaFirst ? vega : rigel, second = vegaFirst ? rigel : vega;
		// the second fighter drained out as its turn starts gets no moves and loses
		Fighter one = new Fighter(first.getName(), 9, 4, 1, GLOW, GLOW, NOVA);
		Fighter two = new Fighter(second.getName(), 9, 4, 3, GLOW, GLOW, NOVA);
		two.setHp(5);
		two.setDrainTurns(2);
		f.settingsCog.performClick(); // the open menu leaves every option off
		f.startOpponentTurn(one, two);
		assertEquals(0, two.getHealth());
		assertFalse(f.attackText.isEnabled());
		assertFalse(f.defendText.isEnabled());
		assertFalse(f.ability1Text.isEnabled());
		assertFalse(f.settingsCog.isEnabled());
		idle(2500);
		assertEquals("Congratulations " + first.getName() + ", you win!", text(Fight.messageText));
		// then every rematch gives each fighter its own attack and defense back
		for (int i = 0; i < 20; i++) {
			Fighter main = new Fighter(first.getName(), 1, 1, 1, GLOW, GLOW, NOVA);
			Fighter other = new Fighter(second.getName(), 1, 1, 3, GLOW, GLOW, NOVA);
			f.resetMatch(main, other);
			assertEquals(first.getAttackPower(), main.getAttackPower());
			assertEquals(first.getDefensePower(), main.getDefensePower());
			assertEquals(second.getAttackPower(), other.getAttackPower());
			assertEquals(second.getDefensePower(), other.getDefensePower());
		}
	}

	@Test
	public void cogMenuOpensClosesAndItsRematchRestoresBothFighters() {
		Fight f = startFight(1, vega(60, STAR_BEAM, PEW_PEW, NOVA), luna(), 0);
		f.settingsCog.performClick();
		assertTrue(shown(f.rematchButton) && f.rematchButton.isEnabled());
		assertTrue(shown(f.returnHomeButton) && f.returnHomeButton.isEnabled());
		assertTrue(shown(f.closeButton) && f.closeButton.isEnabled());
		assertFalse(f.attackText.isEnabled());
		assertFalse(f.defendText.isEnabled());
		assertFalse(f.ability1Text.isEnabled());
		assertFalse(f.settingsCog.isEnabled());

		f.closeButton.performClick();
		assertFalse(shown(f.rematchButton));
		assertFalse(shown(f.closeButton));
		assertFalse(f.rematchButton.isEnabled());
		assertTrue(f.attackText.isEnabled());
		assertTrue(f.defendText.isEnabled());
		assertTrue(f.ability1Text.isEnabled());
		assertTrue(f.ability2Text.isEnabled());
		assertTrue(f.settingsCog.isEnabled());

		// one round of Star Beam and Magic Break leaves marks on both sides
		assertTrue(playTurn(f, f.ability1Text));
		assertEquals(status("Vega", 95, 3), text(f.player1StatusText));
		assertEquals(status("Luna", 90, 4), text(f.player2StatusText));

		f.settingsCog.performClick();
		f.rematchButton.performClick();
		assertEquals(status("Vega", 100, 5), text(f.player1StatusText));
		assertEquals(status("Luna", 100, 5), text(f.player2StatusText));
		assertFalse(shown(f.rematchButton));
		assertFalse(shown(f.returnHomeButton));
		assertFalse(shown(f.closeButton));
		assertEquals("*3*", text(Fight.countText));
		idle(6500);
		assertTrue(f.attackText.isEnabled());
		assertTrue(f.settingsCog.isEnabled());
		assertTrue(playTurn(f, f.ability1Text));
		assertEquals(status("Luna", 90, 4), text(f.player2StatusText));
	}

	@Test
	public void endOfMatchRematchAndReturnHome() {
		Fight f = startFight(1, vega(60, GLOW, PEW_PEW, NOVA), luna(), 0);
		MediaPlayer music = Fight.backgroundMusic;
		attackToTheEnd(f);
		assertTrue(f.rematchButton.isEnabled());
		// each background player that is replaced is released
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(music).getState());
		music = Fight.backgroundMusic;

		assertTrue(Fight.matchDoneMusic.isPlaying());
		f.rematchButton.performClick();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(music).getState());
		assertFalse(Fight.matchDoneMusic.isPlaying());
		assertFalse(shown(f.winnerStar));
		assertFalse(shown(f.rematchButton));
		assertFalse(shown(f.returnHomeButton));
		assertFalse(f.rematchButton.isEnabled());
		assertEquals(status("Vega", 100, 5), text(f.player1StatusText));
		assertEquals(status("Luna", 100, 5), text(f.player2StatusText));
		idle(6500);
		assertTrue(f.attackText.isEnabled());

		// the rematch plays to its own end, and from there the player goes home
		attackToTheEnd(f);
		assertTrue(text(Fight.messageText).startsWith("You won!"));
		f.returnHomeButton.performClick();
		Intent home = shadowOf(f).getNextStartedActivity();
		assertNotNull("return home started nothing", home);
		assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
		assertTrue(f.isFinishing());
		// the finished screen releases its sounds with its music
		fightScreen.pause().stop().destroy();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(Fight.matchDoneMusic).getState());
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(Fight.novaSound).getState());
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(Fight.backgroundMusic).getState());
	}

	@Test
	public void chargedFocusRayPlaysTheNextTurnByItself() {
		Fight f = startFight(1, vega(8, FOCUS_RAY, GLOW, NOVA), luna(), 0);
		assertEquals("Focus Ray", text(f.ability1Text));
		f.ability1Text.performClick();
		assertEquals(Color.YELLOW, f.ability1Text.getCurrentTextColor());
		assertEquals(Fight.abilityDescriptions[FOCUS_RAY], text(f.descriptionText));
		f.confirmText.performClick();
		assertEquals("Vega is focusing its energy", text(Fight.messageText));
		assertEquals(status("Vega", 100, 4), text(f.player1StatusText));

		// the computer answers, then the charged ray goes off with no input: 8 + 10 damage
		for (int t = 0; t < 15000 && hp(f.player2StatusText) == 100; t += 100) {
			assertFalse(f.attackText.isEnabled());
			idle(100);
		}
		assertEquals(status("Luna", 82, 4), text(f.player2StatusText));
		assertEquals("Vega used Focus Ray!", text(Fight.messageText));
		assertEquals(status("Vega", 95, 3), text(f.player1StatusText));
		assertFalse(f.attackText.isEnabled());
		assertFalse(shown(f.confirmText));

		// after the computer's next answer the player chooses again
		assertTrue(waitFor(() -> f.attackText.isEnabled(), 15000));
		assertEquals(status("Vega", 90, 2), text(f.player1StatusText));
		assertEquals(82, hp(f.player2StatusText));
	}

	/** Three attack rounds count the special down from 3; the fourth turn offers it. */
	private static void countDownTheSpecial(Fight f) {
		for (int round = 1; round <= 3; round++) {
			assertEquals("*" + (4 - round) + "*", text(Fight.countText));
			assertEquals(Color.RED, Fight.countText.getCurrentTextColor());
			assertFalse(shown(Fight.discardIcon));
			assertFalse(shown(f.specialLogo));
			assertTrue(playTurn(f, f.attackText));
		}
		assertTrue(shown(Fight.discardIcon));
		assertTrue(shown(f.specialLogo));
		assertTrue(Fight.countText.isEnabled());
		assertEquals(Color.WHITE, Fight.countText.getCurrentTextColor());
	}

	@Test
	public void specialCountedDownToZeroIsPickedAndFired() {
		Fight f = startFight(1, vega(5, GLOW, PEW_PEW, NOVA), luna(), 0);
		countDownTheSpecial(f);
		assertEquals("Nova", text(Fight.countText));

		Fight.countText.performClick();
		assertEquals(Color.YELLOW, Fight.countText.getCurrentTextColor());
		assertEquals(Fight.specialDescriptions[NOVA], text(f.descriptionText));
		assertTrue(shown(f.confirmText));
		int lunaHp = hp(f.player2StatusText);
		f.confirmText.performClick();
		assertEquals("Vega used Nova!", text(Fight.messageText));
		assertEquals(lunaHp - 20, hp(f.player2StatusText));
		assertEquals(Color.RED, Fight.countText.getCurrentTextColor());
		assertFalse(shown(Fight.discardIcon));
		// the special starts counting again
		assertTrue(waitFor(() -> f.attackText.isEnabled(), 15000));
		assertEquals("*3*", text(Fight.countText));
		assertFalse(shown(Fight.discardIcon));
	}

	@Test
	public void discardedSpecialGivesAnotherForTheNextTurn() {
		Fight f = startFight(1, vega(5, GLOW, PEW_PEW, NOVA), luna(), 0);
		countDownTheSpecial(f);
		assertEquals("Nova", text(Fight.countText));

		Fight.discardIcon.performClick();
		assertEquals("Discard your special and get another one next turn", text(f.descriptionText));
		assertTrue(shown(f.confirmText));
		int lunaHp = hp(f.player2StatusText);
		f.confirmText.performClick();
		assertFalse(shown(Fight.discardIcon));
		assertEquals(lunaHp, hp(f.player2StatusText));

		assertTrue(waitFor(() -> f.attackText.isEnabled(), 15000));
		String next = text(Fight.countText);
		assertNotEquals("Nova", next);
		assertTrue(java.util.Arrays.asList(Fighter.specialNames).contains(next));
		assertTrue(shown(Fight.discardIcon));
		assertTrue(Fight.countText.isEnabled());
		Fight.countText.performClick();
		assertEquals(Color.YELLOW, Fight.countText.getCurrentTextColor());
		assertTrue(shown(f.confirmText));
	}

	@Test
	public void abilityWithNoMpLeftIsRefused() {
		Fight f = startFight(1, vega(5, GLOW, PEW_PEW, NOVA), luna(), 0);
		// Glow costs one MP and each Magic Break of the computer another
		for (int round = 1; round <= 3; round++) {
			assertTrue(playTurn(f, f.ability1Text));
		}
		assertEquals("MP: 0/5", text(f.mpBarText));
		assertTrue(text(f.player1StatusText).endsWith("MP: 0/5"));

		f.ability1Text.performClick();
		assertEquals("You don't have enough MP!", text(Fight.messageText));
		assertEquals(Color.WHITE, f.ability1Text.getCurrentTextColor());
		assertFalse(shown(f.confirmText));
		Fight.messageText.setText("");
		f.ability2Text.performClick();
		assertEquals("You don't have enough MP!", text(Fight.messageText));
		assertEquals(Color.WHITE, f.ability2Text.getCurrentTextColor());
		assertFalse(shown(f.confirmText));
		// the plain options still work
		assertTrue(playTurn(f, f.attackText));
	}
}
