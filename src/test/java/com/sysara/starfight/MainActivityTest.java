/*
 * Robolectric tests that drive MainActivity through its own click handlers, from the title through
 * the main menu, how-to pages, settings, player count, star choice or shop, and name entry to the
 * Preview launch. The activity enables its controls on delayed posts, so the idle helper advances
 * the paused main-looper clock between taps, and toMainMenu must run before toStartScreen. State
 * moves between screens through MainActivity's static fields, which setUp resets, and through
 * default SharedPreferences, which tests seed and read back.
 */
package com.sysara.starfight;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * MainActivity as the launcher starts it: from the title through the menus to the match preview.
 */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("deprecation")
public class MainActivityTest {

	@Before
	public void setUp() {
		// Gives every data source a 600000 ms duration and no preparation delay, so the shadow
		// media players can prepare and report isPlaying.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(600000, 0));
		// The statics outlive an activity, so each test starts them as a fresh process would.
		MainActivity.playerCount = 0;
		MainActivity.playerOneName = null;
		MainActivity.playerTwoName = null;
		MainActivity.menuMusicPlay = true;
		MainActivity.soundEnabled = true;
		MainActivity.vibrationOn = true;
		// Star 1 and how-to page 1 are the start values the star and page assertions count from.
		MainActivity.selectedStar = 1;
		MainActivity.howToPage = 1;
	}

	private static void idle(long ms) {
		// Runs every runnable posted on the main looper whose delay falls within ms, so a timed
		// reveal only happens after enough idling.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	private static SharedPreferences prefs() {
		// The same default store the activity uses for difficulty, unlocks, coins and firstTime,
		// as the preference assertions show.
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	private static boolean shown(View v) {
		// INVISIBLE and GONE both count as not shown.
		return v.getVisibility() == View.VISIBLE;
	}

	/** Starts the activity as the launcher does. */
	private static ActivityController<MainActivity> launch() {
		// setup() takes the activity through create, start and resume and makes it visible, as the
		// launcher would.
		return Robolectric.buildActivity(MainActivity.class).setup();
	}

	/** Taps through the title to an enabled main menu. */
	private static MainActivity toMainMenu(ActivityController<MainActivity> controller) {
		MainActivity a = controller.get();
		// 2500 ms covers the title delay that reveals the tap-to-start text and enables
		// startButton; 1500 ms after the tap covers the menu buttons' enable delay.
		idle(2500);
		a.startButton.performClick();
		idle(1500);
		return a;
	}

	/** From the main menu to the start screen for one or two players. */
	private static void toStartScreen(MainActivity a, boolean onePlayer) {
		// Needs an enabled main menu; each tap is followed by 1500 ms so the next screen's buttons
		// become enabled.
		a.oneVsOneButton.performClick();
		idle(1500);
		(onePlayer ? a.onePlayerButton : a.twoPlayerButton).performClick();
		idle(1500);
	}

	@Test
	public void startUpShowsTapToStartThenTheMenu() {
		MainActivity a = launch().get();
		assertTrue(shown(a.titleImage));
		assertFalse(shown(a.clickToStartText));
		assertFalse(a.startButton.isEnabled());
		assertTrue(MainActivity.openingMusic.isPlaying());

		idle(2500);
		assertTrue(shown(a.clickToStartText));
		assertTrue(a.startButton.isEnabled());

		a.startButton.performClick();
		assertFalse(shown(a.titleImage));
		assertTrue(shown(a.oneVsOneButton));
		assertTrue(shown(a.settingsButton));
		// The menu appears at once but stays disabled until its 1500 ms delay passes.
		assertFalse(a.oneVsOneButton.isEnabled());
		idle(1500);
		assertTrue(a.oneVsOneButton.isEnabled());
		assertTrue(a.storyButton.isEnabled());
		assertTrue(a.tournamentButton.isEnabled());
		assertTrue(a.howToPlayButton.isEnabled());
	}

	@Test
	public void howToPlayTurnsFourPagesThenGivesTheMenuBack() {
		MainActivity a = toMainMenu(launch());
		a.howToPlayButton.performClick();
		assertTrue(shown(a.howToImage));
		// The guide covers the menu, so the menu buttons are disabled until the last page closes.
		assertFalse(a.oneVsOneButton.isEnabled());

		Drawable page = a.howToImage.getDrawable();
		// The tap on howToPlayButton showed page 1, so taps two to four must each bring a
		// different drawable and advance howToPage.
		for (int turn = 2; turn <= 4; turn++) {
			a.howToImage.performClick();
			assertEquals(turn, MainActivity.howToPage);
			assertTrue(shown(a.howToImage));
			assertNotSame(page, a.howToImage.getDrawable());
			page = a.howToImage.getDrawable();
		}
		// A fifth tap closes the guide rather than turning a page.
		a.howToImage.performClick();
		assertFalse(shown(a.howToImage));
		assertTrue(shown(a.howToPlayButton));
		assertTrue(a.oneVsOneButton.isEnabled());
		assertTrue(a.settingsButton.isEnabled());
	}

	@Test
	public void settingsTogglesCreditsAndReturn() {
		MainActivity a = toMainMenu(launch());
		a.settingsButton.performClick();
		assertFalse(a.oneVsOneButton.isEnabled());
		assertTrue(shown(a.settingsMenuText));
		// The settings title shows at once, but the labels and toggles only appear 1500 ms later.
		idle(1500);
		assertTrue(shown(a.menuMusicLabel));
		assertTrue(shown(a.vibrationsToggle));
		assertTrue(a.menuMusicToggle.isChecked());

		// Turning menu music off must pause the opening music, and turning it back on must resume
		// it.
		a.menuMusicToggle.performClick();
		assertFalse(MainActivity.menuMusicPlay);
		assertFalse(a.menuMusicToggle.isChecked());
		assertFalse(MainActivity.openingMusic.isPlaying());
		a.menuMusicToggle.performClick();
		assertTrue(MainActivity.menuMusicPlay);
		assertTrue(MainActivity.openingMusic.isPlaying());

		a.battleMusicToggle.performClick();
		assertFalse(MainActivity.soundEnabled);
		assertFalse(a.battleMusicToggle.isChecked());
		a.vibrationsToggle.performClick();
		assertFalse(MainActivity.vibrationOn);
		assertFalse(a.vibrationsToggle.isChecked());

		// Credits hide the toggles; a second tap on the same button restores them.
		a.creditsButton.performClick();
		assertTrue(shown(a.creditsText));
		assertFalse(shown(a.menuMusicToggle));
		a.creditsButton.performClick();
		assertFalse(shown(a.creditsText));
		assertTrue(shown(a.menuMusicToggle));

		a.returnFromSettingsButton.performClick();
		assertFalse(shown(a.settingsMenuText));
		assertFalse(shown(a.menuMusicLabel));
		assertFalse(shown(a.returnFromSettingsButton));
		assertTrue(a.oneVsOneButton.isEnabled());
		assertTrue(a.settingsButton.isEnabled());
	}

	@Test
	public void onePlayerFirstTimeReachesPreviewWithNameAndStar() {
		// The controller is kept so the activity can be paused after it finishes.
		ActivityController<MainActivity> controller = launch();
		MainActivity a = toMainMenu(controller);
		toStartScreen(a, true);
		assertEquals(1, MainActivity.playerCount);
		// With no firstTime preference set, play offers the two starter stars instead of the shop.
		a.playButton.performClick();
		assertTrue(shown(a.starter1Image));
		assertTrue(shown(a.starter2Image));

		a.starter2Image.performClick();
		assertTrue(shown(a.confirmStarButton));
		a.confirmStarButton.performClick();
		assertFalse(shown(a.starter2Image));
		assertTrue(shown(a.hardModeButton));

		// Hard mode followed by confirm stores difficulty 2 and closes the difficulty choice.
		a.hardModeButton.performClick();
		a.confirmStarButton.performClick();
		assertEquals(2, prefs().getInt("difficulty", -1));
		assertFalse(shown(a.hardModeButton));

		// The name field appears only after 1000 ms.
		idle(1000);
		assertTrue(shown(a.player1NameField));
		assertTrue(shown(a.playerNameText));
		a.player1NameField.setText("Vega");
		// Sending IME_ACTION_DONE submits the typed name as the keyboard would.
		a.player1NameField.onEditorAction(EditorInfo.IME_ACTION_DONE);
		assertTrue(shown(a.clickToContinueText));
		assertTrue(shown(a.logoImage));

		a.clickToContinueText.performClick();
		Intent started = shadowOf(a).getNextStartedActivity();
		assertEquals(Preview.class.getName(), started.getComponent().getClassName());
		assertEquals("Vega", MainActivity.playerOneName);
		assertEquals(9, MainActivity.selectedStar);
		assertTrue(a.isFinishing());
		// The preference checks follow pause because the test expects them saved by then.
		controller.pause();
		assertTrue(prefs().getBoolean("star1EvilUnlocked", false));
		assertFalse(prefs().getBoolean("firstTime", true));
	}

	@Test
	public void starShopWrapsBuysAndRefuses() {
		// commit writes synchronously, so launch already reads a returning player with star 1 and
		// 500 coins.
		prefs().edit().putBoolean("firstTime", false).putBoolean("star1Unlocked", true)
				.putInt("starCoins", 500).commit();
		ActivityController<MainActivity> controller = launch();
		MainActivity a = toMainMenu(controller);
		toStartScreen(a, true);
		a.playButton.performClick();
		assertTrue(shown(a.selectedStarImage));
		assertEquals("Star Coins: 500", a.coinCountText.getText().toString());
		assertTrue(MainActivity.canConfirm);

		// Left from star 1 wraps to star 9, which is locked at 900 coins and cannot be confirmed.
		a.arrowLeftImage.performClick();
		assertEquals(9, MainActivity.selectedStar);
		assertFalse(MainActivity.canConfirm);
		assertEquals(900, MainActivity.starCost);
		assertTrue(shown(a.unlockCostText));
		a.arrowRightImage.performClick();
		assertEquals(1, MainActivity.selectedStar);
		assertTrue(MainActivity.canConfirm);

		// star 2 costs 200 of the 500 coins
		a.arrowRightImage.performClick();
		assertEquals(200, MainActivity.starCost);
		a.confirmStarButton.performClick();
		assertEquals(300, MainActivity.starCoins);
		assertTrue(MainActivity.canConfirm);
		assertEquals("Star Coins: 300", a.coinCountText.getText().toString());
		assertTrue(shown(a.selectedStarImage));

		// star 4 costs 400: refused, nothing spent
		a.arrowRightImage.performClick();
		a.arrowRightImage.performClick();
		assertEquals(4, MainActivity.selectedStar);
		a.confirmStarButton.performClick();
		assertTrue(MainActivity.errorSound.isPlaying());
		assertEquals(300, MainActivity.starCoins);
		assertFalse(MainActivity.canConfirm);
		assertTrue(shown(a.selectedStarImage));

		// a restart reads the purchase back
		controller.pause().stop().destroy();
		// Clearing the statics means the new launch can only get the purchase back from
		// preferences.
		MainActivity.star2Unlocked = false;
		MainActivity.starCoins = 0;
		MainActivity.selectedStar = 2;
		launch();
		assertTrue(MainActivity.star2Unlocked);
		assertFalse(MainActivity.star4Unlocked);
		assertEquals(300, MainActivity.starCoins);
	}

	@Test
	public void twoPlayersBothNamesReachPreview() {
		MainActivity a = toMainMenu(launch());
		toStartScreen(a, false);
		assertEquals(2, MainActivity.playerCount);
		// Two players skip star choice; tapping logo2Image and idling 1000 ms opens name entry for
		// player one first.
		assertTrue(shown(a.twoPlayerMovedText));
		a.logo2Image.performClick();
		idle(1000);
		assertTrue(shown(a.player1NameText));
		assertFalse(shown(a.player2NameField));

		a.player1NameField.setText("Vega");
		a.player1NameField.onEditorAction(EditorInfo.IME_ACTION_DONE);
		// Submitting player one's name reveals player two's field and hides the logo until that
		// name is in too.
		assertTrue(shown(a.player2NameField));
		assertFalse(shown(a.logoImage));
		a.player2NameField.setText("Rigel");
		a.player2NameField.onEditorAction(EditorInfo.IME_ACTION_DONE);
		assertTrue(shown(a.logoImage));

		// Here the logo, not the continue text, starts Preview with both names stored.
		a.logoImage.performClick();
		Intent started = shadowOf(a).getNextStartedActivity();
		assertEquals(Preview.class.getName(), started.getComponent().getClassName());
		assertEquals("Vega", MainActivity.playerOneName);
		assertEquals("Rigel", MainActivity.playerTwoName);
	}

	@Test
	public void backFromStartScreenAndFromPlayerCountMenu() {
		MainActivity a = toMainMenu(launch());
		toStartScreen(a, true);
		assertTrue(shown(a.playButton));
		assertTrue(a.goBackButton.isEnabled());

		// Back from the start screen returns to the player-count menu, whose buttons stay disabled
		// for 1500 ms.
		a.goBackButton.performClick();
		assertFalse(shown(a.playButton));
		assertFalse(shown(a.onePlayerMovedText));
		assertTrue(shown(a.numPlayersText));
		assertTrue(shown(a.onePlayerButton));
		idle(1500);
		assertTrue(a.onePlayerButton.isEnabled());

		// A second back returns to the main menu, and oneVsOne must open the player-count menu
		// again.
		a.goBackButton.performClick();
		assertFalse(shown(a.numPlayersText));
		assertFalse(shown(a.goBackButton));
		assertTrue(shown(a.oneVsOneButton));
		idle(1500);
		assertTrue(a.oneVsOneButton.isEnabled());
		a.oneVsOneButton.performClick();
		assertTrue(shown(a.numPlayersText));
	}
}
