package com.sysara.starfight;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.jasonsdavis.testapp.R;

/**
 * Launcher activity: the title, the main menu with its settings and how-to pages, the player
 * count, star select with the star shop, difficulty select and name entry. All screens share one
 * layout; each screen fades its views in and the listeners fade them out again. The statics are
 * read by the listeners, Preview and Fight, and they outlive this activity when it leaves for
 * Preview.
 */
@SuppressWarnings("deprecation")
public class MainActivity extends Activity {

	//title screen
	Button startButton;
	ImageView titleImage;
	ImageView starShineImage;
	TextView clickToStartText;

	//main menu
	ImageView logoImage;
	TextView modeText;
	TextView oneVsOneButton;
	TextView lineText;
	TextView storyButton;
	TextView tournamentButton;
	TextView comingSoonText;
	TextView howToPlayButton;
	TextView settingsButton;
	ImageView howToImage;

	//settings panel
	TextView settingsMenuText;
	TextView menuMusicLabel;
	TextView battleMusicLabel;
	TextView vibrationsLabel;
	ToggleButton menuMusicToggle;
	ToggleButton battleMusicToggle;
	ToggleButton vibrationsToggle;
	TextView returnFromSettingsButton;
	TextView creditsButton;
	TextView creditsText;

	//player count menu and start screen
	TextView numPlayersText;
	TextView onePlayerButton;
	TextView twoPlayerButton;
	TextView goBackButton;
	TextView oneVsOneMovedText;
	TextView onePlayerMovedText;
	TextView twoPlayerMovedText;
	ImageView logo2Image;
	TextView playButton;

	//star select, star shop and difficulty select
	TextView chooseStarText;
	ImageView starter1Image;
	ImageView starter2Image;
	ImageView selectedStarImage;
	ImageView arrowLeftImage;
	ImageView arrowRightImage;
	TextView coinCountText;
	TextView unlockCostText;
	TextView confirmStarButton;
	TextView easyModeButton;
	TextView normalModeButton;
	TextView hardModeButton;
	TextView randomModeButton;

	//name entry and tournament size
	TextView playerNameText;
	TextView player1NameText;
	TextView player2NameText;
	EditText player1NameField;
	EditText player2NameField;
	TextView clickToContinueText;
	TextView tournament1Text;
	TextView fourButton;
	TextView sixButton;
	TextView eightButton;
	TextView tenButton;
	TextView twelveButton;

	Intent previewIntent;

	Animation expandAnimation;
	Animation introFadeOutAnimation;
	Animation logoLargeFadeInAnimation;
	Animation pulseOnceAnimation;
	Animation pulseQuickAnimation;
	Animation scaleAnimation;
	Animation starShineAnimation;
	static Animation fadeInAnimation;
	static Animation fadeOutAnimation;
	static Animation fadeInPulseAnimation;

	static MediaPlayer openingMusic;
	static MediaPlayer sparkleSound;
	static MediaPlayer unlockedSound;
	static MediaPlayer errorSound;

	//settings, all on at start
	static boolean menuMusicPlay = true;
	static boolean soundEnabled = true;		//battle music
	static boolean vibrationOn = true;
	/** True while the settings panel shows the credits. */
	static boolean showingCredits = false;

	/** 1 or 2 players. */
	static int playerCount;
	static String playerOneName;
	static String playerTwoName;
	/** The how-to page shown, 1 to 4. */
	static int howToPage = 1;
	/** The tournament size picked; the tournament menu shows only while showTournamentMenu is set. */
	static int tournamentSize;
	static boolean showTournamentMenu = false;

	//saved state
	static int starCoins;
	static boolean firstTime = true;
	/** Stars 1 to 5 are star1Unlocked to star5Unlocked; 6, 7, 8 and 9 are star2EvilUnlocked, star3EvilUnlocked, star4EvilUnlocked and star1EvilUnlocked. */
	static boolean star1Unlocked, star2Unlocked, star3Unlocked, star4Unlocked, star5Unlocked;
	static boolean star1EvilUnlocked, star2EvilUnlocked, star3EvilUnlocked, star4EvilUnlocked;

	//star shop
	static int selectedStar = 1;
	/** Set when the selected star is owned (or was just bought), so confirm goes on. */
	static boolean canConfirm;
	static int starCost;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		startButton = (Button)findViewById(R.id.startbutton);
		titleImage = (ImageView)findViewById(R.id.title);
		starShineImage = (ImageView)findViewById(R.id.starshine);
		clickToStartText = (TextView)findViewById(R.id.clicktostart);
		logoImage = (ImageView)findViewById(R.id.logo);
		modeText = (TextView)findViewById(R.id.modetext);
		oneVsOneButton = (TextView)findViewById(R.id.onevsone);
		lineText = (TextView)findViewById(R.id.line);
		storyButton = (TextView)findViewById(R.id.story);
		tournamentButton = (TextView)findViewById(R.id.tournament);
		comingSoonText = (TextView)findViewById(R.id.comingsoon);
		howToPlayButton = (TextView)findViewById(R.id.howtoplay);
		settingsButton = (TextView)findViewById(R.id.settings);
		howToImage = (ImageView)findViewById(R.id.howto);
		settingsMenuText = (TextView)findViewById(R.id.settingsmenu);
		menuMusicLabel = (TextView)findViewById(R.id.menumusiclabel);
		battleMusicLabel = (TextView)findViewById(R.id.battlemusiclabel);
		vibrationsLabel = (TextView)findViewById(R.id.vibrationslabel);
		menuMusicToggle = (ToggleButton)findViewById(R.id.menumusictoggle);
		battleMusicToggle = (ToggleButton)findViewById(R.id.battlemusictoggle);
		vibrationsToggle = (ToggleButton)findViewById(R.id.vibrationstoggle);
		returnFromSettingsButton = (TextView)findViewById(R.id.returnfromsettings);
		creditsButton = (TextView)findViewById(R.id.credits);
		creditsText = (TextView)findViewById(R.id.creditstext);
		numPlayersText = (TextView)findViewById(R.id.numplayers);
		onePlayerButton = (TextView)findViewById(R.id.oneplayer);
		twoPlayerButton = (TextView)findViewById(R.id.twoplayer);
		goBackButton = (TextView)findViewById(R.id.goback);
		oneVsOneMovedText = (TextView)findViewById(R.id.onevsonemoved);
		onePlayerMovedText = (TextView)findViewById(R.id.oneplayermoved);
		twoPlayerMovedText = (TextView)findViewById(R.id.twoplayermoved);
		logo2Image = (ImageView)findViewById(R.id.logo2);
		playButton = (TextView)findViewById(R.id.play);
		chooseStarText = (TextView)findViewById(R.id.choosestar);
		starter1Image = (ImageView)findViewById(R.id.starter1);
		starter2Image = (ImageView)findViewById(R.id.starter2);
		selectedStarImage = (ImageView)findViewById(R.id.selectedstar);
		arrowLeftImage = (ImageView)findViewById(R.id.arrowleft);
		arrowRightImage = (ImageView)findViewById(R.id.arrowright);
		coinCountText = (TextView)findViewById(R.id.coincount);
		unlockCostText = (TextView)findViewById(R.id.unlockcost);
		confirmStarButton = (TextView)findViewById(R.id.confirmstar);
		easyModeButton = (TextView)findViewById(R.id.easy);
		normalModeButton = (TextView)findViewById(R.id.normal);
		hardModeButton = (TextView)findViewById(R.id.hard);
		randomModeButton = (TextView)findViewById(R.id.random);
		playerNameText = (TextView)findViewById(R.id.playername);
		player1NameText = (TextView)findViewById(R.id.player1name);
		player2NameText = (TextView)findViewById(R.id.player2name);
		player1NameField = (EditText)findViewById(R.id.pname);
		player2NameField = (EditText)findViewById(R.id.pname2);
		clickToContinueText = (TextView)findViewById(R.id.clicktocontinue);
		tournament1Text = (TextView)findViewById(R.id.tournament1);
		fourButton = (TextView)findViewById(R.id.four);
		sixButton = (TextView)findViewById(R.id.six);
		eightButton = (TextView)findViewById(R.id.eight);
		tenButton = (TextView)findViewById(R.id.ten);
		twelveButton = (TextView)findViewById(R.id.twelve);

		fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fadein);
		fadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.fadeout);
		fadeInPulseAnimation = AnimationUtils.loadAnimation(this, R.anim.fadein_pulse);
		introFadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.fadeoutintro);
		expandAnimation = AnimationUtils.loadAnimation(this, R.anim.expand);
		logoLargeFadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.logofadein);
		pulseOnceAnimation = AnimationUtils.loadAnimation(this, R.anim.pulseonce);
		pulseQuickAnimation = AnimationUtils.loadAnimation(this, R.anim.pulsequick);
		scaleAnimation = AnimationUtils.loadAnimation(this, R.anim.scale);
		starShineAnimation = AnimationUtils.loadAnimation(this, R.anim.starshine);

		// The menu music loops; onResume starts it while menuMusicPlay is on.
		openingMusic = MediaPlayer.create(MainActivity.this, R.raw.openingmusic);
		openingMusic.setLooping(true);
		sparkleSound = MediaPlayer.create(MainActivity.this, R.raw.sparkle);
		unlockedSound = MediaPlayer.create(MainActivity.this, R.raw.unlocked);
		errorSound = MediaPlayer.create(MainActivity.this, R.raw.error);

		previewIntent = new Intent(this, Preview.class);

		// Fight.finishFight writes starCoins; the rest is written in onPause and markStarUnlocked.
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		starCoins = prefs.getInt("starCoins", 0);
		firstTime = prefs.getBoolean("firstTime", true);
		star1Unlocked = prefs.getBoolean("star1Unlocked", false);
		star2Unlocked = prefs.getBoolean("star2Unlocked", false);
		star3Unlocked = prefs.getBoolean("star3Unlocked", false);
		star4Unlocked = prefs.getBoolean("star4Unlocked", false);
		star5Unlocked = prefs.getBoolean("star5Unlocked", false);
		star1EvilUnlocked = prefs.getBoolean("star1EvilUnlocked", false);
		star2EvilUnlocked = prefs.getBoolean("star2EvilUnlocked", false);
		star3EvilUnlocked = prefs.getBoolean("star3EvilUnlocked", false);
		star4EvilUnlocked = prefs.getBoolean("star4EvilUnlocked", false);

		// The toggles show the settings, which outlive this activity.
		menuMusicToggle.setChecked(menuMusicPlay);
		battleMusicToggle.setChecked(soundEnabled);
		vibrationsToggle.setChecked(vibrationOn);
		// The settings panel opens on its options, not on the credits.
		showingCredits = false;

		// show the title, then "tap to start"
		titleImage.startAnimation(fadeInAnimation);
		titleImage.setVisibility(View.VISIBLE);
		starShineImage.startAnimation(starShineAnimation);
		startButton.setOnClickListener(new HideMenuClickListener(this));
		new Handler().postDelayed(new MainShowPanelRunnable(this), 2000);	//after the title has faded in
	}

	/**
	 * Fades in the main menu. Its buttons stay disabled until the fade is over; the settings
	 * button is left as it is, since EnableMenuButtonsRunnable does not cover it.
	 */
	protected void showMainMenu() {
		oneVsOneButton.setEnabled(false);
		storyButton.setEnabled(false);
		tournamentButton.setEnabled(false);
		howToPlayButton.setEnabled(false);
		howToPage = 1;

		logoImage.startAnimation(fadeInAnimation);
		logoImage.setVisibility(View.VISIBLE);
		modeText.startAnimation(fadeInAnimation);
		modeText.setVisibility(View.VISIBLE);
		oneVsOneButton.startAnimation(fadeInAnimation);
		oneVsOneButton.setVisibility(View.VISIBLE);
		lineText.startAnimation(fadeInAnimation);
		lineText.setVisibility(View.VISIBLE);
		storyButton.startAnimation(fadeInAnimation);
		storyButton.setVisibility(View.VISIBLE);
		tournamentButton.startAnimation(fadeInAnimation);
		tournamentButton.setVisibility(View.VISIBLE);
		comingSoonText.startAnimation(fadeInAnimation);
		comingSoonText.setVisibility(View.VISIBLE);
		howToPlayButton.startAnimation(fadeInAnimation);
		howToPlayButton.setVisibility(View.VISIBLE);
		settingsButton.startAnimation(fadeInAnimation);
		settingsButton.setVisibility(View.VISIBLE);

		oneVsOneButton.setOnClickListener(new HideMainMenuClickListener(this));
		storyButton.setOnClickListener(new ShowPanelClickListener(this));			//coming soon
		tournamentButton.setOnClickListener(new ShowPanelAltClickListener(this));	//coming soon
		howToPlayButton.setOnClickListener(new HowToClickListener(this));
		settingsButton.setOnClickListener(new ShowMenuClickListener(this));

		new Handler().postDelayed(new EnableMenuButtonsRunnable(this), 1000);	//after the fade in
		new Handler().postDelayed(new MainMenuShowRunnable(this), 1000);	//after the fade in
	}

	/**
	 * Fades in the one / two players choice; the logo and the mode text are still up from the
	 * main menu.
	 */
	protected void showPlayerCountMenu() {
		onePlayerButton.setEnabled(false);
		twoPlayerButton.setEnabled(false);
		goBackButton.setEnabled(false);

		oneVsOneMovedText.startAnimation(fadeInAnimation);
		oneVsOneMovedText.setVisibility(View.VISIBLE);
		numPlayersText.startAnimation(fadeInAnimation);
		numPlayersText.setVisibility(View.VISIBLE);
		onePlayerButton.startAnimation(fadeInAnimation);
		onePlayerButton.setVisibility(View.VISIBLE);
		twoPlayerButton.startAnimation(fadeInAnimation);
		twoPlayerButton.setVisibility(View.VISIBLE);
		goBackButton.startAnimation(fadeInAnimation);
		goBackButton.setVisibility(View.VISIBLE);

		onePlayerButton.setOnClickListener(new MainStartModeOneClickListener(this));
		twoPlayerButton.setOnClickListener(new MainStartModeTwoClickListener(this));
		goBackButton.setOnClickListener(new MainHideMenuClickListener(this));

		new Handler().postDelayed(new MainEnableButtonsRunnable(this), 1000);	//after the fade in
	}

	/**
	 * Fades in the start screen for the chosen player count. The back button stays up from the
	 * player count menu and now leads back to it.
	 */
	protected void showStartScreen() {
		logo2Image.setEnabled(false);
		playButton.setEnabled(false);
		goBackButton.setEnabled(false);

		if (playerCount == 1) {
			onePlayerMovedText.startAnimation(fadeInAnimation);
			onePlayerMovedText.setVisibility(View.VISIBLE);
		} else {
			twoPlayerMovedText.startAnimation(fadeInAnimation);
			twoPlayerMovedText.setVisibility(View.VISIBLE);
		}
		logo2Image.startAnimation(fadeInAnimation);
		logo2Image.setVisibility(View.VISIBLE);
		playButton.startAnimation(fadeInAnimation);
		playButton.setVisibility(View.VISIBLE);

		logo2Image.setOnClickListener(new MainBattleStartClickListener(this));
		playButton.setOnClickListener(new MainBattleStartClickListener(this));
		goBackButton.setOnClickListener(new MainBackClickListener(this));

		new Handler().postDelayed(new MainEnableFightButtonsRunnable(this), 1000);	//after the fade in
	}

	/**
	 * One player: the first time, a choice of the two starter stars; after that the star shop,
	 * where the arrows step through stars 1 to 9 and confirm buys or picks the one shown.
	 */
	protected void showStarSelect() {
		if (firstTime) {
			chooseStarText.setText("Choose your first star");
			chooseStarText.startAnimation(fadeInAnimation);
			chooseStarText.setVisibility(View.VISIBLE);
			starter1Image.startAnimation(fadeInAnimation);
			starter1Image.setVisibility(View.VISIBLE);
			starter1Image.setEnabled(true);
			starter2Image.startAnimation(fadeInAnimation);
			starter2Image.setVisibility(View.VISIBLE);
			starter2Image.setEnabled(true);
			starter1Image.setOnClickListener(new MainShopTierOneClickListener(this));
			starter2Image.setOnClickListener(new MainShopTierNineClickListener(this));
			// The starter listeners show confirm and give it its listener.
			confirmStarButton.setText("- Confirm Choice -");
			confirmStarButton.setEnabled(true);
		} else {
			chooseStarText.setText("Choose your star");
			chooseStarText.startAnimation(fadeInAnimation);
			chooseStarText.setVisibility(View.VISIBLE);
			selectedStarImage.startAnimation(fadeInAnimation);
			selectedStarImage.setVisibility(View.VISIBLE);
			arrowLeftImage.startAnimation(fadeInAnimation);
			arrowLeftImage.setVisibility(View.VISIBLE);
			arrowRightImage.startAnimation(fadeInAnimation);
			arrowRightImage.setVisibility(View.VISIBLE);
			coinCountText.setText("Star Coins: " + starCoins);
			coinCountText.startAnimation(fadeInAnimation);
			coinCountText.setVisibility(View.VISIBLE);
			confirmStarButton.startAnimation(scaleAnimation);
			confirmStarButton.setVisibility(View.VISIBLE);
			confirmStarButton.setEnabled(true);

			arrowLeftImage.setOnClickListener(new MainPrevItemClickListener(this));
			arrowRightImage.setOnClickListener(new MainNextItemClickListener(this));
			confirmStarButton.setOnClickListener(new MainCoinsConfirmClickListener(this));

			updateSelectedStar();
		}
	}

	/**
	 * Shows the selected star. An owned star can be confirmed; a locked one shows its price,
	 * which confirm then tries to pay.
	 */
	protected void updateSelectedStar() {
		// the same images as Preview.showStars: 6 to 8 are evil stars 2 to 4, and 9 is evil star 1
		if (selectedStar == 1) {
			selectedStarImage.setImageResource(R.drawable.star1);
		} else if (selectedStar == 2) {
			selectedStarImage.setImageResource(R.drawable.star2);
		} else if (selectedStar == 3) {
			selectedStarImage.setImageResource(R.drawable.star3);
		} else if (selectedStar == 4) {
			selectedStarImage.setImageResource(R.drawable.star4);
		} else if (selectedStar == 5) {
			selectedStarImage.setImageResource(R.drawable.star5);
		} else if (selectedStar == 6) {
			selectedStarImage.setImageResource(R.drawable.star2evil);
		} else if (selectedStar == 7) {
			selectedStarImage.setImageResource(R.drawable.star3evil);
		} else if (selectedStar == 8) {
			selectedStarImage.setImageResource(R.drawable.star4evil);
		} else if (selectedStar == 9) {
			selectedStarImage.setImageResource(R.drawable.star1evil);
		}

		if (isStarUnlocked(selectedStar)) {
			canConfirm = true;
			unlockCostText.setVisibility(View.INVISIBLE);
			confirmStarButton.setText("- Confirm Choice -");
			confirmStarButton.setTextColor(Color.WHITE);
		} else {
			canConfirm = false;
			starCost = 100 * selectedStar;	//star 4 costs 400 coins
			unlockCostText.setText("Unlock for " + starCost + " Star Coins");
			unlockCostText.setVisibility(View.VISIBLE);
			confirmStarButton.setText("- Unlock Star -");
			confirmStarButton.setTextColor(Color.parseColor("#FFCC00"));
		}
	}

	/** Whether star 1 to 9 is owned. */
	private static boolean isStarUnlocked(int star) {
		if (star == 1) {
			return star1Unlocked;
		} else if (star == 2) {
			return star2Unlocked;
		} else if (star == 3) {
			return star3Unlocked;
		} else if (star == 4) {
			return star4Unlocked;
		} else if (star == 5) {
			return star5Unlocked;
		} else if (star == 6) {
			return star2EvilUnlocked;
		} else if (star == 7) {
			return star3EvilUnlocked;
		} else if (star == 8) {
			return star4EvilUnlocked;
		} else if (star == 9) {
			return star1EvilUnlocked;
		}
		return false;
	}

	/**
	 * Marks the selected star as bought and saves it together with the coins left, so the
	 * purchase is kept whatever happens next.
	 */
	protected void markStarUnlocked() {
		if (selectedStar == 1) {
			star1Unlocked = true;
		} else if (selectedStar == 2) {
			star2Unlocked = true;
		} else if (selectedStar == 3) {
			star3Unlocked = true;
		} else if (selectedStar == 4) {
			star4Unlocked = true;
		} else if (selectedStar == 5) {
			star5Unlocked = true;
		} else if (selectedStar == 6) {
			star2EvilUnlocked = true;
		} else if (selectedStar == 7) {
			star3EvilUnlocked = true;
		} else if (selectedStar == 8) {
			star4EvilUnlocked = true;
		} else if (selectedStar == 9) {
			star1EvilUnlocked = true;
		}
		saveState();
	}

	/**
	 * Fades in the four difficulties; a pick shows confirm, which then submits it.
	 */
	protected void showDifficultySelect() {
		chooseStarText.setText("Choose a difficulty");
		chooseStarText.startAnimation(fadeInAnimation);
		chooseStarText.setVisibility(View.VISIBLE);

		easyModeButton.setTextColor(Color.WHITE);
		easyModeButton.startAnimation(fadeInAnimation);
		easyModeButton.setVisibility(View.VISIBLE);
		normalModeButton.setTextColor(Color.WHITE);
		normalModeButton.startAnimation(fadeInAnimation);
		normalModeButton.setVisibility(View.VISIBLE);
		hardModeButton.setTextColor(Color.WHITE);
		hardModeButton.startAnimation(fadeInAnimation);
		hardModeButton.setVisibility(View.VISIBLE);
		randomModeButton.setTextColor(Color.WHITE);
		randomModeButton.startAnimation(fadeInAnimation);
		randomModeButton.setVisibility(View.VISIBLE);

		easyModeButton.setOnClickListener(new MainChoiceOneClickListener(this));
		normalModeButton.setOnClickListener(new MainChoiceTwoClickListener(this));
		hardModeButton.setOnClickListener(new MainChoiceThreeClickListener(this));
		randomModeButton.setOnClickListener(new MainChoiceFourClickListener(this));

		// confirm stays hidden until a difficulty is picked
		confirmStarButton.setText("- Confirm Choice -");
		confirmStarButton.setTextColor(Color.WHITE);
		confirmStarButton.setOnClickListener(new MainChoiceSubmitClickListener(this));
	}

	/**
	 * Saves the difficulty (0 easy, 1 normal, 2 hard, 3 random) where Fight.onCreate reads it.
	 */
	protected void saveDifficulty(int diffIndex) {
		SharedPreferences.Editor edits = PreferenceManager.getDefaultSharedPreferences(this).edit();
		edits.putInt("difficulty", diffIndex);
		edits.apply();
	}

	/**
	 * Name entry: the name fields fade in, Done on the keyboard brings up the next step, and the
	 * logo or its caption starts the match preview.
	 */
	protected void setupListeners() {
		new Handler().postDelayed(new MainShowFightRunnable(this), 500);

		if (playerCount == 1) {
			player1NameField.setOnEditorActionListener(new DoneKeyLayoutListener(this));
		} else {
			player1NameField.setOnEditorActionListener(new DoneKeyShowListener(this));
		}
		player2NameField.setOnEditorActionListener(new DoneKeyToggleListener(this));

		logoImage.setOnClickListener(new StartGameClickListener(this));
		clickToContinueText.setOnClickListener(new StartGameClickListener(this));

		// tournament sizes, shown only while showTournamentMenu is set
		fourButton.setOnClickListener(new Option4SelectListener(this));
		sixButton.setOnClickListener(new Option6SelectListener(this));
		eightButton.setOnClickListener(new Option8SelectListener(this));
		tenButton.setOnClickListener(new Option10SelectListener(this));
		twelveButton.setOnClickListener(new Option12SelectListener(this));
	}

	/** Writes the coins, the first-time flag and every star's unlocked state. */
	private void saveState() {
		SharedPreferences.Editor edits = PreferenceManager.getDefaultSharedPreferences(this).edit();
		edits.putInt("starCoins", starCoins);
		edits.putBoolean("firstTime", firstTime);
		edits.putBoolean("star1Unlocked", star1Unlocked);
		edits.putBoolean("star2Unlocked", star2Unlocked);
		edits.putBoolean("star3Unlocked", star3Unlocked);
		edits.putBoolean("star4Unlocked", star4Unlocked);
		edits.putBoolean("star5Unlocked", star5Unlocked);
		edits.putBoolean("star1EvilUnlocked", star1EvilUnlocked);
		edits.putBoolean("star2EvilUnlocked", star2EvilUnlocked);
		edits.putBoolean("star3EvilUnlocked", star3EvilUnlocked);
		edits.putBoolean("star4EvilUnlocked", star4EvilUnlocked);
		edits.apply();
	}

	@Override
	protected void onPause() {
		super.onPause();
		saveState();
		if (openingMusic.isPlaying()) {
			openingMusic.pause();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (menuMusicPlay && !openingMusic.isPlaying()) {
			openingMusic.start();
		}
	}
}
