package com.sysara.starfight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The computer's choice of move at each difficulty, where the state decides it. Each case runs
 * one AiTurnTask as Fight posts it on the computer's turn, then reads the choice off both
 * fighters and the message.
 */
@RunWith(RobolectricTestRunner.class)
public class AiTurnTaskTest {

	static final int EASY = 0, NORMAL = 1, HARD = 2;
	// Ability and special move indexes, as Fighter numbers them.
	static final int GLOW = 0, SHINE = 1, PEW_PEW = 2, LIGHT_DRAIN = 3, STAR_BEAM = 4, FOCUS_RAY = 5,
			TIME_WARP = 6, MAGIC_BREAK = 7;
	static final int REJUVINATE = 0, NOVA = 1;

	private Fight fight;
	private Fighter me;

	@Before
	public void setUp() {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(600000, 0));
		MainActivity.playerCount = 1;
		MainActivity.playerOneName = "Me";
		MainActivity.selectedStar = 1;
		MainActivity.soundEnabled = true;
		MainActivity.vibrationOn = true;
		Preview.fighter1 = new Fighter("Me", 8, 3, 1, 4, 0, 1);
		Preview.randomFighter = new Fighter("Comp", 8, 3, 6, 5, 7, 2);
		fight = Robolectric.buildActivity(Fight.class).setup().get();
		me = player();
	}

	/** The player: attack 8, defense 3, 100 HP, 5 charges, countdown 3. */
	private static Fighter player() {
		return new Fighter("Me", 8, 3, 1, STAR_BEAM, GLOW, NOVA);
	}

	/** The computer: attack 8, defense 3, the two abilities and pending special given. */
	private static Fighter ai(int first, int second, int special) {
		return new Fighter("Comp", 8, 3, 1, first, second, special);
	}

	/** Runs the computer's turn at the level, as playDefense posts it, and returns the message. */
	private String turn(int level, Fighter ai) {
		return turn(level, ai, me);
	}

	private String turn(int level, Fighter ai, Fighter player) {
		fight.difficulty = level;
		Fight.turnPhase = 2;
		Fight.hitLanded = false;
		Fight.messageText.setText("");
		new AiTurnTask(fight, ai, player).run();
		return Fight.messageText.getText().toString();
	}

	/** The player charges a Focus Ray, which makes it the focusing opponent. */
	private Fighter chargingPlayer() {
		Fighter p = player();
		Fight.turnPhase = 1;
		p.useAbility(FOCUS_RAY, ai(STAR_BEAM, GLOW, NOVA));
		assertTrue(p.isFocusing());
		return p;
	}

	/** Melee took the turn: no charge spent, no shield, and the player's HP moved as melee moves it. */
	private static void assertMelee(Fighter ai, int charges, Fighter player, int hpBefore) {
		assertEquals(charges, ai.getMp());
		assertFalse(ai.isShielded());
		int lost = hpBefore - player.getHealth();
		assertTrue("melee takes 0, 5 or 9, took " + lost,
				lost == 0 || lost == 5 || lost == 9 || player.getHealth() == 0);
	}

	@Test
	public void aCountdownOfZeroFiresTheSpecialAtNormalAndHardAndOneTimeInThreeAtEasy() {
		// Normal: the special comes before Shine and before shielding against a charging player.
		Fighter comp = ai(STAR_BEAM, SHINE, NOVA);
		comp.setSpecialCountdown(0);
		Fighter charger = chargingPlayer();
		charger.setSpecialCountdown(0);
		assertEquals("Comp used Nova!", turn(NORMAL, comp, charger));
		assertEquals(80, charger.getHealth());
		assertFalse(charger.isBlinded());
		assertFalse(comp.isShielded());
		// Reset to 4 by the special, then lowered by one at the turn's end.
		assertEquals(3, comp.getSpecialCountdown());

		// Hard: fires whether the player is charging or not.
		comp = ai(STAR_BEAM, SHINE, NOVA);
		comp.setSpecialCountdown(0);
		charger = chargingPlayer();
		assertEquals("Comp used Nova!", turn(HARD, comp, charger));
		assertEquals(80, charger.getHealth());
		comp = ai(STAR_BEAM, SHINE, NOVA);
		comp.setSpecialCountdown(0);
		me.setSpecialCountdown(0);
		assertEquals("Comp used Nova!", turn(HARD, comp));
		assertFalse(me.isBlinded());

		// Easy: a roll of one in three fires it; otherwise Star Beam goes next in the list.
		int fired = 0;
		for (int i = 0; i < 60; i++) {
			comp = ai(STAR_BEAM, GLOW, NOVA);
			comp.setSpecialCountdown(0);
			Fighter p = player();
			String msg = turn(EASY, comp, p);
			if (msg.equals("Comp used Nova!")) {
				fired++;
				assertEquals(80, p.getHealth());
			} else {
				assertEquals("Comp used Star Beam!", msg);
				assertEquals(0, comp.getSpecialCountdown());
			}
		}
		assertTrue("fired " + fired + " of 60", fired > 0 && fired < 60);
	}

	@Test
	public void atNormalLevelAChargingPlayerIsMetWithShineOrElseAShield() {
		Fighter comp = ai(STAR_BEAM, GLOW, NOVA);
		Fighter charger = chargingPlayer();
		turn(NORMAL, comp, charger);
		assertTrue(comp.isShielded());
		assertEquals(100, charger.getHealth());
		assertEquals(5, comp.getMp());
		assertEquals(2, comp.getSpecialCountdown());

		// Shine, while a charge is left, blinds the charging player instead.
		comp = ai(STAR_BEAM, SHINE, NOVA);
		charger = chargingPlayer();
		turn(NORMAL, comp, charger);
		assertTrue(charger.isBlinded());
		assertFalse(comp.isShielded());
		assertEquals(4, comp.getMp());
		comp = ai(STAR_BEAM, SHINE, NOVA);
		comp.setMp(0);
		charger = chargingPlayer();
		turn(NORMAL, comp, charger);
		assertTrue(comp.isShielded());
		assertFalse(charger.isBlinded());
	}

	@Test
	public void atNormalLevelEachAbilityWaitsForTheStateThatCallsForIt() {
		// Shine: only when the player's special is ready or the computer has 30 HP or less.
		Fighter comp = ai(STAR_BEAM, SHINE, NOVA);
		assertEquals("Comp used Star Beam!", turn(NORMAL, comp));
		me = player();
		me.setSpecialCountdown(0);
		turn(NORMAL, ai(STAR_BEAM, SHINE, NOVA));
		assertTrue(me.isBlinded());
		me = player();
		comp = ai(STAR_BEAM, SHINE, NOVA);
		comp.setHp(30);
		turn(NORMAL, comp);
		assertTrue(me.isBlinded());

		// Time Warp: only while the countdown is above 2.
		me = player();
		comp = ai(STAR_BEAM, TIME_WARP, NOVA);
		assertEquals("", turn(NORMAL, comp));
		assertEquals(4, comp.getMp());
		assertEquals(100, me.getHealth());
		comp = ai(STAR_BEAM, TIME_WARP, NOVA);
		comp.setSpecialCountdown(2);
		assertEquals("Comp used Star Beam!", turn(NORMAL, comp));

		// Magic Break: only while the player has a charge to take.
		me = player();
		me.setMp(3);
		assertEquals("Comp used Magic Break!", turn(NORMAL, ai(STAR_BEAM, MAGIC_BREAK, NOVA)));
		assertEquals(2, me.getMp());
		me.setMp(0);
		assertEquals("Comp used Star Beam!", turn(NORMAL, ai(STAR_BEAM, MAGIC_BREAK, NOVA)));

		// Glow: below 50 HP, or when the player leads by more than 25.
		me = player();
		comp = ai(STAR_BEAM, GLOW, NOVA);
		comp.setHp(60);
		assertEquals("Comp is glowing", turn(NORMAL, comp));
		assertEquals(75, comp.getHealth());
		me.setHp(85);
		comp = ai(STAR_BEAM, GLOW, NOVA);
		comp.setHp(60);
		assertEquals("Comp used Star Beam!", turn(NORMAL, comp));

		// Light Drain: only on a player not already drained; else melee (attack 8 - defense 3 = 5).
		me = player();
		assertEquals("Comp used Light Drain!", turn(NORMAL, ai(LIGHT_DRAIN, GLOW, NOVA)));
		assertEquals(2, me.getDrainTurns());
		me = player();
		me.setDrainTurns(1);
		comp = ai(LIGHT_DRAIN, GLOW, NOVA);
		turn(NORMAL, comp);
		assertEquals(1, me.getDrainTurns());
		assertMelee(comp, 5, me, 100);

		// Focus Ray: not when the countdown is 1, as the special would then come first.
		me = player();
		comp = ai(FOCUS_RAY, GLOW, NOVA);
		turn(NORMAL, comp);
		assertTrue(comp.isFocusing());
		comp = ai(FOCUS_RAY, GLOW, NOVA);
		comp.setSpecialCountdown(1);
		turn(NORMAL, comp);
		assertFalse(comp.isFocusing());
		assertMelee(comp, 5, me, 100);

		// Pew Pew is used while a charge is left; with none, melee.
		me = player();
		assertEquals("Pew Pew! Pew Pew!", turn(NORMAL, ai(PEW_PEW, GLOW, NOVA)));
		me = player();
		comp = ai(PEW_PEW, GLOW, NOVA);
		comp.setMp(0);
		turn(NORMAL, comp);
		assertMelee(comp, 0, me, 100);
	}

	@Test
	public void atHardLevelAChargingPlayerIsBlindedFinishedOffOrShieldedAgainst() {
		Fighter comp = ai(STAR_BEAM, SHINE, NOVA);
		Fighter charger = chargingPlayer();
		turn(HARD, comp, charger);
		assertTrue(charger.isBlinded());

		// Without Shine: melee a player under 10 HP when above 30 HP, otherwise a shield.
		comp = ai(STAR_BEAM, GLOW, NOVA);
		comp.setHp(31);
		charger = chargingPlayer();
		charger.setHp(9);
		turn(HARD, comp, charger);
		assertMelee(comp, 5, charger, 9);
		comp = ai(STAR_BEAM, GLOW, NOVA);
		charger = chargingPlayer();
		charger.setHp(10);
		turn(HARD, comp, charger);
		assertTrue(comp.isShielded());
		assertEquals(10, charger.getHealth());
		comp = ai(STAR_BEAM, GLOW, NOVA);
		comp.setHp(30);
		charger = chargingPlayer();
		charger.setHp(9);
		turn(HARD, comp, charger);
		assertTrue(comp.isShielded());
	}

	@Test
	public void aBlindedComputerAtHardLevelUsesOnlyMovesThatIgnoreBlindness() {
		// Sighted, it would use Star Beam; blinded, with Nova pending and 95 HP, it shields.
		Fighter comp = ai(STAR_BEAM, GLOW, NOVA);
		comp.setHp(95);
		comp.setSpecialCountdown(2);
		assertEquals("Comp used Star Beam!", turn(HARD, comp));
		me = player();
		comp = ai(STAR_BEAM, GLOW, NOVA);
		comp.setHp(95);
		comp.setSpecialCountdown(0);
		comp.setBlinded(true);
		turn(HARD, comp);
		assertTrue(comp.isShielded());
		assertEquals(100, me.getHealth());
		assertEquals(5, comp.getMp());
		assertEquals(0, comp.getSpecialCountdown());

		// A ready special that ignores blindness still fires.
		comp = ai(STAR_BEAM, GLOW, REJUVINATE);
		comp.setHp(50);
		comp.setSpecialCountdown(0);
		comp.setBlinded(true);
		assertEquals("Comp used Rejuvinate!", turn(HARD, comp));
		assertEquals(80, comp.getHealth());

		// Shine, when the player's special is ready.
		me.setSpecialCountdown(0);
		comp = ai(STAR_BEAM, SHINE, NOVA);
		comp.setBlinded(true);
		turn(HARD, comp);
		assertTrue(me.isBlinded());

		// Time Warp while the countdown is above 2.
		me = player();
		comp = ai(STAR_BEAM, TIME_WARP, NOVA);
		comp.setBlinded(true);
		assertEquals("", turn(HARD, comp));
		assertEquals(4, comp.getMp());
		assertEquals(100, me.getHealth());

		// Focus Ray's charge, when the countdown is not 1.
		comp = ai(FOCUS_RAY, GLOW, NOVA);
		comp.setSpecialCountdown(2);
		comp.setBlinded(true);
		turn(HARD, comp);
		assertTrue(comp.isFocusing());

		// Glow below 90 HP.
		comp = ai(STAR_BEAM, GLOW, NOVA);
		comp.setHp(89);
		comp.setBlinded(true);
		assertEquals("Comp is glowing", turn(HARD, comp));
		assertEquals(100, comp.getHealth());
	}

	@Test
	public void atHardLevelWithNothingLeftToCastItShieldsOnlyWhenOutmatched() {
		// Light Drain is skipped on a drained player; attack 8 - defense 3 is at least 4: melee.
		me.setDrainTurns(2);
		Fighter comp = ai(LIGHT_DRAIN, GLOW, NOVA);
		turn(HARD, comp);
		assertMelee(comp, 5, me, 100);

		// Attack 6 - defense 3 is under 4, and the player is not 20 HP behind: a shield.
		comp = new Fighter("Comp", 6, 3, 1, LIGHT_DRAIN, GLOW, NOVA);
		turn(HARD, comp);
		assertTrue(comp.isShielded());
		// The player is 20 HP behind: melee after all.
		me = player();
		me.setDrainTurns(2);
		me.setHp(80);
		comp = new Fighter("Comp", 6, 3, 1, LIGHT_DRAIN, GLOW, NOVA);
		turn(HARD, comp);
		assertFalse(comp.isShielded());
		int lost = 80 - me.getHealth();
		assertTrue("melee takes 0, 3 or 7, took " + lost, lost == 0 || lost == 3 || lost == 7);
	}

	@Test
	public void atEasyLevelTimeWarpAndMagicBreakComeFirstAndNoChargesMeansMeleeOrAShield() {
		Fighter comp = ai(STAR_BEAM, TIME_WARP, NOVA);
		comp.setSpecialCountdown(1);
		assertEquals("", turn(EASY, comp));
		assertEquals(4, comp.getMp());
		assertEquals(100, me.getHealth());
		me.setMp(2);
		assertEquals("Comp used Magic Break!", turn(EASY, ai(STAR_BEAM, MAGIC_BREAK, NOVA)));
		assertEquals(1, me.getMp());

		// Glow below 50 HP.
		comp = ai(STAR_BEAM, GLOW, NOVA);
		comp.setHp(49);
		assertEquals("Comp is glowing", turn(EASY, comp));

		// With no charges: a shield about one time in three, melee otherwise.
		int shields = 0;
		for (int i = 0; i < 60; i++) {
			me = player();
			comp = ai(STAR_BEAM, GLOW, NOVA);
			comp.setMp(0);
			turn(EASY, comp);
			if (comp.isShielded()) {
				shields++;
				assertEquals(100, me.getHealth());
			} else
				assertMelee(comp, 0, me, 100);
		}
		assertTrue("shielded " + shields + " of 60", shields > 0 && shields < 60);
	}
}
