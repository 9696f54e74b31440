package com.sysara.starfight;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The rules a fight rests on, as Fighter's moves apply them. A real Fight runs for its static
 * views and sounds; the fighters are our own. Random outcomes are checked as ranges, or by
 * repeating a move until every allowed outcome has shown (the chance of missing one is below
 * 1e-9).
 */
@RunWith(RobolectricTestRunner.class)
public class FighterRulesTest {

	// Ability indexes and special move indexes, as Fighter numbers them.
	static final int GLOW = 0, SHINE = 1, PEW_PEW = 2, LIGHT_DRAIN = 3, STAR_BEAM = 4, FOCUS_RAY = 5,
			TIME_WARP = 6, MAGIC_BREAK = 7;
	static final int REJUVINATE = 0, NOVA = 1, STARFALL = 2, SUPERNOVA = 3, MEGA_DRAIN = 4, AMPLIFY = 5,
			REGENERATE = 6, ROAR = 7;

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
		Robolectric.buildActivity(Fight.class).setup();
		// The main fighter's turn; nothing posted by the fight's intro is ever reached.
		Fight.turnPhase = 1;
	}

	/** Attack 8, defense 3, star 1, abilities Star Beam and Glow, the given special move. */
	private static Fighter fighter(String name, int special) {
		return new Fighter(name, 8, 3, 1, STAR_BEAM, GLOW, special);
	}

	private static Fighter target(int hp) {
		Fighter t = fighter("B", NOVA);
		t.setHp(hp);
		return t;
	}

	/** The target's HP after A uses the ability on it. */
	private static int afterAbility(int move, int hp) {
		Fighter t = target(hp);
		fighter("A", NOVA).useAbility(move, t);
		return t.getHealth();
	}

	/** The target's HP after A fires the special move at it. */
	private static int afterSpecial(int special, int hp) {
		Fighter t = target(hp);
		fighter("A", special).useSpecialMove(t);
		return t.getHealth();
	}

	private static String message() {
		return Fight.messageText.getText().toString();
	}

	@Test
	public void damageIsExactOrInItsRangeAndNeverTakesHealthBelowZero() {
		assertEquals(90, afterAbility(STAR_BEAM, 100));
		assertEquals(0, afterAbility(STAR_BEAM, 9));
		assertEquals(95, afterAbility(LIGHT_DRAIN, 100));
		assertEquals(0, afterAbility(LIGHT_DRAIN, 4));
		assertEquals(0, afterAbility(PEW_PEW, 4));
		for (int i = 0; i < 50; i++) {
			int hp = afterAbility(PEW_PEW, 100);
			assertTrue("Pew Pew deals 5 to 14, left " + hp, hp >= 86 && hp <= 95);
		}

		assertEquals(80, afterSpecial(NOVA, 100));
		assertEquals(0, afterSpecial(NOVA, 19));
		assertEquals(95, afterSpecial(MEGA_DRAIN, 100));
		assertEquals(0, afterSpecial(MEGA_DRAIN, 4));
		assertEquals(0, afterSpecial(STARFALL, 14));
		for (int i = 0; i < 50; i++) {
			int hp = afterSpecial(STARFALL, 100);
			assertTrue("Starfall deals 15 to 30 in fives, left " + hp, hp >= 70 && hp <= 85 && hp % 5 == 0);
			hp = afterSpecial(STARFALL, 20);
			assertTrue("Starfall from 20 leaves 5 or 0, left " + hp, hp == 5 || hp == 0);
		}
		// Supernova deals 15 and leaves the target no defense.
		Fighter a = fighter("A", SUPERNOVA), b = target(100);
		a.useSpecialMove(b);
		assertEquals(85, b.getHealth());
		assertEquals(0, b.getDefensePower());
		assertEquals(0, afterSpecial(SUPERNOVA, 14));
		// Amplify deals three times the attack; Roar deals nothing but adds 7 to the attack.
		assertEquals(76, afterSpecial(AMPLIFY, 100));
		assertEquals(0, afterSpecial(AMPLIFY, 23));
		Fighter roarer = fighter("A", ROAR);
		roarer.useSpecialMove(b);
		assertEquals(85, b.getHealth());
		assertEquals(15, roarer.getAttackPower());

		// A released Focus Ray deals attack + 10 and spends the focus.
		Fighter focuser = fighter("A", NOVA);
		Fighter t = target(100);
		focuser.useAbility(FOCUS_RAY, t);
		assertTrue(focuser.isFocusing());
		assertEquals(100, t.getHealth());
		focuser.applyMove(t);
		assertEquals(82, t.getHealth());
		assertFalse(focuser.isFocusing());
		t.setHp(17);
		focuser.applyMove(t);
		assertEquals(0, t.getHealth());

		// Melee: attack minus defense (5), a critical adds 4, a miss leaves the HP; no charge spent.
		Set<Integer> seen = new HashSet<>();
		for (int i = 0; i < 150; i++) {
			Fighter m = fighter("A", NOVA);
			Fighter d = target(100);
			m.attack(d);
			assertEquals(5, m.getMp());
			seen.add(d.getHealth());
			Fighter low = target(4);
			m.attack(low);
			assertTrue(low.getHealth() == 0 || low.getHealth() == 4);
		}
		assertEquals(Set.of(95, 91, 100), seen);
	}

	@Test
	public void aShieldBlocksOnlyDamagingMovesAndOnlySomeOfTheTime() {
		Set<Integer> ability = new HashSet<>(), special = new HashSet<>(), ray = new HashSet<>(), melee = new HashSet<>();
		for (int i = 0; i < 300; i++) {
			Fighter a = fighter("A", NOVA);
			Fighter t = target(100);
			t.defend();
			assertTrue(t.isShielded());

			// Star Beam: blocked (one in three) or 10 damage; a charge is spent either way.
			a.useAbility(STAR_BEAM, t);
			assertEquals(4, a.getMp());
			ability.add(t.getHealth());
			if (t.getHealth() == 100)
				assertEquals("The attack was blocked!", message());
			t.setHp(100);

			// Nova: blocked (one in four) or 20 damage, and the special is spent either way.
			a.useSpecialMove(t);
			assertEquals(4, a.getSpecialCountdown());
			special.add(t.getHealth());
			if (t.getHealth() == 100)
				assertEquals("B blocked the attack!", message());
			t.setHp(100);

			// A released Focus Ray: blocked (one in three) or 18 damage.
			a.useAbility(FOCUS_RAY, t);
			a.applyMove(t);
			ray.add(t.getHealth());
			if (t.getHealth() == 100)
				assertEquals("Focus Ray was blocked!", message());
			t.setHp(100);

			// Melee: blocked half the time, otherwise a hit, critical or miss.
			a.attack(t);
			if (message().equals("A's attack was blocked!")) {
				melee.add(-1);
				assertEquals(100, t.getHealth());
			} else
				melee.add(t.getHealth());

			// Shine and Rejuvinate are never blocked.
			a.useAbility(SHINE, t);
			assertTrue(t.isBlinded());
			Fighter healer = fighter("H", REJUVINATE);
			healer.setHp(50);
			healer.useSpecialMove(t);
			assertEquals(80, healer.getHealth());
		}
		assertEquals(Set.of(100, 90), ability);
		assertEquals(Set.of(100, 80), special);
		assertEquals(Set.of(100, 82), ray);
		assertEquals(Set.of(-1, 95, 91, 100), melee);
	}

	@Test
	public void blindnessSpoilsOneActionExceptForTheMovesThatIgnoreIt() {
		Fighter a = fighter("A", NOVA);
		Fighter t = target(100);

		// Shine blinds the target.
		a.useAbility(SHINE, t);
		assertTrue(t.isBlinded());
		assertEquals(4, a.getMp());

		// A damaging ability misses but costs its charge, and the blindness is then gone.
		a.setBlinded(true);
		a.useAbility(STAR_BEAM, t);
		assertEquals(100, t.getHealth());
		assertEquals("A can't see! The attack missed!", message());
		assertEquals(3, a.getMp());
		assertFalse(a.isBlinded());
		a.useAbility(STAR_BEAM, t);
		assertEquals(90, t.getHealth());

		// Melee misses.
		a.setBlinded(true);
		a.attack(t);
		assertEquals(90, t.getHealth());
		assertEquals("A can't see! The attack missed!", message());
		assertFalse(a.isBlinded());

		// Glow and Focus Ray's charge ignore blindness; the released ray does not, but is spent.
		a.setHp(50);
		a.setBlinded(true);
		a.useAbility(GLOW, t);
		assertEquals(65, a.getHealth());
		a.setBlinded(true);
		a.useAbility(FOCUS_RAY, t);
		assertTrue(a.isFocusing());
		a.setBlinded(true);
		a.applyMove(t);
		assertEquals(90, t.getHealth());
		assertFalse(a.isFocusing());
		assertFalse(a.isBlinded());

		// A blinded special misses yet is spent; Rejuvinate, Regenerate and Roar ignore blindness.
		a.setBlinded(true);
		a.useSpecialMove(t);
		assertEquals(90, t.getHealth());
		assertEquals("A can't see! The attack missed!", message());
		assertEquals(4, a.getSpecialCountdown());
		Fighter healer = fighter("H", REJUVINATE);
		healer.setHp(50);
		healer.setBlinded(true);
		healer.useSpecialMove(t);
		assertEquals(80, healer.getHealth());
		Fighter roarer = fighter("R", ROAR);
		roarer.setBlinded(true);
		roarer.useSpecialMove(t);
		assertEquals(15, roarer.getAttackPower());

		// Raising a shield also clears blindness.
		a.setBlinded(true);
		a.defend();
		assertFalse(a.isBlinded());
	}

	@Test
	public void drainTicksCostFiveHpAPerTurnForTheTurnsSet() {
		Fighter a = fighter("A", MEGA_DRAIN);
		Fighter t = target(100);

		// Light Drain sets at least 2 turns; it never shortens a longer drain.
		a.useAbility(LIGHT_DRAIN, t);
		assertEquals(2, t.getDrainTurns());
		t.setDrainTurns(4);
		a.useAbility(LIGHT_DRAIN, t);
		assertEquals(4, t.getDrainTurns());
		// Mega Drain sets 4 whatever was left.
		t.setDrainTurns(1);
		a.useSpecialMove(t);
		assertEquals(4, t.getDrainTurns());

		// Each turn start costs 5 HP and one turn, until none are left.
		t.setHp(50);
		for (int turns = 3; turns >= 0; turns--) {
			t.startTurn();
			assertEquals(turns, t.getDrainTurns());
		}
		assertEquals(30, t.getHealth());
		assertEquals("B had 5HP drained!", message());
		t.startTurn();
		assertEquals(30, t.getHealth());
		assertEquals(0, t.getDrainTurns());

		// The tick never takes HP below zero.
		t.setHp(3);
		t.setDrainTurns(2);
		t.startTurn();
		assertEquals(0, t.getHealth());
	}

	@Test
	public void healsStopAtFullHealthAndRegenerateRestoresAllCharges() {
		Fighter a = fighter("A", REJUVINATE);
		Fighter t = target(100);
		a.setHp(80);
		a.useAbility(GLOW, t);
		assertEquals(95, a.getHealth());
		a.useAbility(GLOW, t);
		assertEquals(100, a.getHealth());

		a.setHp(50);
		a.useSpecialMove(t);
		assertEquals(80, a.getHealth());
		Fighter b = fighter("A", REJUVINATE);
		b.setHp(85);
		b.useSpecialMove(t);
		assertEquals(100, b.getHealth());

		Fighter c = fighter("C", REGENERATE);
		c.setMp(1);
		c.useSpecialMove(t);
		assertEquals(5, c.getMp());
	}

	@Test
	public void countdownFallsByOneToAFloorOfZeroAndResetsWhenTheSpecialIsUsedOrDiscarded() {
		Fighter a = fighter("A", NOVA);
		Fighter t = target(100);
		a.setSpecialCountdown(1);
		a.decrementCountdown();
		assertEquals(0, a.getSpecialCountdown());
		a.decrementCountdown();
		assertEquals(0, a.getSpecialCountdown());

		// Time Warp on the main fighter's turn shows the countdown, then lowers it 550 ms later;
		// a second one at zero leaves it at zero.
		a.setSpecialCountdown(3);
		a.useAbility(TIME_WARP, t);
		assertEquals(4, a.getMp());
		assertEquals(3, a.getSpecialCountdown());
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
		assertEquals(2, a.getSpecialCountdown());
		assertEquals("*3*", Fight.countText.getText().toString());
		a.setSpecialCountdown(0);
		a.useAbility(TIME_WARP, t);
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
		assertEquals(0, a.getSpecialCountdown());

		// Firing the special resets the countdown to 4 and draws a move from the star's pool.
		a.setSpecialCountdown(0);
		a.useSpecialMove(t);
		assertEquals(4, a.getSpecialCountdown());
		assertTrue(a.getSpecialMove() >= 0 && a.getSpecialMove() <= 6);

		// Discarding sets it to 1 and always brings a different move from the star's pool.
		for (int i = 0; i < 30; i++) {
			Fighter low = fighter("L", NOVA), high = new Fighter("H", 8, 3, 7, STAR_BEAM, MAGIC_BREAK, ROAR);
			low.chooseNewMove();
			high.chooseNewMove();
			assertEquals(1, low.getSpecialCountdown());
			assertNotEquals(NOVA, low.getSpecialMove());
			assertTrue(low.getSpecialMove() >= 0 && low.getSpecialMove() <= 6);
			assertNotEquals(ROAR, high.getSpecialMove());
			assertTrue(high.getSpecialMove() >= 1 && high.getSpecialMove() <= 7);
		}
	}

	@Test
	public void magicBreakTakesOneOfTheTargetsChargesWhileItHasAny() {
		Fighter a = fighter("A", NOVA);
		Fighter t = target(100);
		t.setMp(3);
		a.useAbility(MAGIC_BREAK, t);
		assertEquals(2, t.getMp());
		assertEquals(95, t.getHealth());
		assertEquals(4, a.getMp());

		t.setMp(0);
		t.setHp(4);
		a.useAbility(MAGIC_BREAK, t);
		assertEquals(0, t.getMp());
		assertEquals(0, t.getHealth());
		assertEquals(3, a.getMp());
	}
}
