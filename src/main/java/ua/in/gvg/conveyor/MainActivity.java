/*
 * Shows the game's start menu on a 480x640 camera. It loads the click sound, background track,
 * saved preferences, font and texture atlases, then builds one scene of button sprites whose touch
 * handlers click, enlarge on press and act on release. Start opens the first level, the rating and
 * more-apps buttons open store pages, and exit either closes the activity or, while options is
 * showing, returns to the main layout. Options has no scene of its own: it moves the main buttons
 * out of view, brings in the music and sound toggles and a label, and the prefs flag records which
 * layout is showing. The music and sound flags are read from default shared preferences, written
 * back on each toggle, and gate every click and the looping track through pause and resume.
 */
package ua.in.gvg.conveyor;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.ZoomCamera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.EngineOptions.ScreenOrientation;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class MainActivity extends BaseGameActivity {
	// ===========================================================
	// Constants
	// ===========================================================

	private static final int CAMERA_WIDTH = 480;
	/**
	 * Camera size in scene units; every sprite position below uses these coordinates, so any x of
	 * 480 or more, such as the 600 used to park buttons, lies outside the view.
	 */
	private static final int CAMERA_HEIGHT = 640;

	// ===========================================================
	// Fields
	// ===========================================================

	private ZoomCamera mCamera;
	private Scene menuscene;

	// ===========================================================
	// Textures
	// ===========================================================
	private Font mFont;
	private BitmapTextureAtlas mFontTexture;

	/**
	 * Holds the menu background at (5,5) and the five button images at x 5, from y 650 to 910 in
	 * 65-pixel steps.
	 */
	private BitmapTextureAtlas mTexture;
	private BitmapTextureAtlas mHUDTexture;

	private TextureRegion mFonTextureRegion;
	private TextureRegion mStartTextureRegion;
	private TextureRegion mExitTextureRegion;
	private TextureRegion mOptionsTextureRegion;
	private TextureRegion mMoreAppsTextureRegion;
	/**
	 * Two-tile regions cut from the same toggle image: tile 0 is shown when the setting is on and
	 * tile 1 when it is off.
	 */
	private TiledTextureRegion mMusicToggleButtonTextureRegion;
	private TiledTextureRegion mSoundToggleButtonTextureRegion;
	private TextureRegion mVoteTextureRegion;

	private Sprite mFonSprite;
	private Sprite mStartSprite;
	private Sprite mExitSprite;
	private Sprite mOptionsSprite;
	private Sprite mMoreAppsSprite;
	private Sprite mVoteSprite;

	private TiledSprite mOnMusicSprite;
	private TiledSprite mOnSoundSprite;

	/**
	 * Label for the options layout, visible only while that layout is showing.
	 */
	private ChangeableText textLeft;

	private SharedPreferences getPrefs;
	private SharedPreferences.Editor setPrefs;
	/**
	 * True while the options layout is showing; the exit handler reads it to choose between going
	 * back and finishing.
	 */
	private boolean prefs = false;
	/**
	 * Mirror the "checkboxM" and "checkboxS" preferences, which default to true when nothing is
	 * saved.
	 */
	private boolean music;
	private boolean sound;

	private MediaPlayer backMusic;
	private SoundPool sp;
	/**
	 * Sample id returned by SoundPool.load and passed to every click.
	 */
	private int soundPush = 0;

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public Engine onLoadEngine() {
		// Keeps the screen on while the menu is open; Android requires requestWindowFeature to run
		// before any content is set.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		this.mCamera = new ZoomCamera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// The surface keeps the device's own pixel ratio while the camera still shows 480x640, so
		// on a screen that is not 3:4 the menu is stretched to fill it; the first argument asks
		// for full screen.
		return new Engine(new EngineOptions(true,
				ScreenOrientation.PORTRAIT, new RatioResolutionPolicy(
						dm.widthPixels, dm.heightPixels), this.mCamera));
	}

	@Override
	public void onLoadResources() {

		// Up to three clicks can overlap on the music stream.
		sp = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
		soundPush = sp.load(this, R.raw.push, 1);
		// The track loops but is not started here; playback begins only in onResumeGame or through
		// the music toggle, each only when the flag is on.
		backMusic = MediaPlayer.create(this, R.raw.back);
		backMusic.setLooping(true);
		getPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		music = getPrefs.getBoolean("checkboxM", true);
		sound = getPrefs.getBoolean("checkboxS", true);

		// Glyphs are rendered at size 60 with antialiasing into their own 512x512 atlas.
		this.mFontTexture = new BitmapTextureAtlas(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mFont = new Font(this.mFontTexture, Typeface.createFromAsset(this.getAssets(), "font/BrushType.ttf"), 60, true,
				Color.rgb(4, 28, 95));
		this.mTexture = new BitmapTextureAtlas(512, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mFonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mTexture, this, "gfx/menubg.jpg", 5,
				5);
		this.mStartTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mTexture, this, "gfx/start.png", 5,
				650);
		this.mExitTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mTexture, this, "gfx/exit.png", 5,
				715);
		this.mOptionsTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mTexture, this, "gfx/options.png",
				5, 780);
		this.mVoteTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mTexture, this, "gfx/vote.png", 5, 845);
		this.mMoreAppsTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mTexture, this, "gfx/moreapps.png",
				5, 910);

		// The toggle image is placed twice, at y 0 and y 65, each copy split into 2 columns and 1
		// row, so each toggle gets its own tiled region.
		this.mHUDTexture = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mMusicToggleButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mHUDTexture, this, "gfx/toggle.png", 0, 0, 2,
				1);
		this.mSoundToggleButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mHUDTexture, this, "gfx/toggle.png", 0, 65, 2,
				1);
		
		// Atlases and the font must be handed to their managers before sprites using these regions
		// can draw.
		mEngine.getTextureManager().loadTexture(this.mHUDTexture);
		mEngine.getTextureManager().loadTexture(this.mFontTexture);
		this.getFontManager().loadFont(this.mFont);
		this.getTextureManager().loadTexture(this.mTexture);
	}

	@Override
	public Scene onLoadScene() {
		this.menuscene = new Scene();

		// The background is stretched to the full camera size.
		this.mFonSprite = new Sprite(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT, this.mFonTextureRegion);

		// Options button: release switches to the options layout, resyncing both toggle tiles from
		// the current flags each time it opens.
		this.mOptionsSprite = new Sprite(80, 100, 320, 60, mOptionsTextureRegion) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					if (sound)
						sp.play(soundPush, 1, 1, 0, 0, 1);
					mOptionsSprite.setScale(1.1f);
					break;
				case TouchEvent.ACTION_UP:
					mOptionsSprite.setScale(1f);
					prefs = true;
					textLeft.setVisible(true);
					if (music)
						mOnMusicSprite.setCurrentTileIndex(0);
					else
						mOnMusicSprite.setCurrentTileIndex(1);

					if (sound)
						mOnSoundSprite.setCurrentTileIndex(0);
					else 
						mOnSoundSprite.setCurrentTileIndex(1);

					// Start, rating, options and more-apps all move to x 600, beyond the 480-wide
					// view; their touch areas stay registered but cannot be reached there.
					mStartSprite.setPosition(600, 180);
					mVoteSprite.setPosition(600, 260);
					mOptionsSprite.setPosition(600, 260);
					mMoreAppsSprite.setPosition(600, 260);

					// Exit moves in to act as the back button, and the two toggles come from x 600
					// into view.
					mExitSprite.setPosition(170, 270);
					mOnMusicSprite.setPosition(200, 105);
					mOnSoundSprite.setPosition(200, 170);

					break;
				}

				return true;
			}
		};
		this.mExitSprite = new Sprite(80, 180, 320, 60, mExitTextureRegion) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					if (sound)
						sp.play(soundPush, 1, 1, 0, 0, 1);
					mExitSprite.setScale(1.1f);
					break;
				case TouchEvent.ACTION_UP:

					mExitSprite.setScale(1f);
					// In the options layout, release restores every button to its starting
					// position and parks both toggles at x 600 again; otherwise it finishes the
					// activity, and onDestroy then releases the player and pool.
					if (prefs) {
						prefs = false;
						mOnMusicSprite.setPosition(600, 70);
						mOnSoundSprite.setPosition(600, 155);
						mStartSprite.setPosition(80, 20);
						mOptionsSprite.setPosition(80, 100);
						mExitSprite.setPosition(80, 180);
						mVoteSprite.setPosition(80, 260);
						mMoreAppsSprite.setPosition(80, 340);
						textLeft.setVisible(false);
					} else
						finish();

					break;
				}
				return true;
			}
		};
		// Music toggle, created out of view at x 600; it acts on ACTION_DOWN only, flipping the
		// flag, tile and saved preference together.
		this.mOnMusicSprite = new TiledSprite(600, 70, mMusicToggleButtonTextureRegion) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					if (sound)
						sp.play(soundPush, 1, 1, 0, 0, 1);
					if (music) {
						mOnMusicSprite.setCurrentTileIndex(1);
						music = false;
						// commit writes synchronously, so the choice is stored before the handler
						// returns.
						setPrefs = getPrefs.edit();
						setPrefs.putBoolean("checkboxM", false);
						setPrefs.commit();
						// Pause rather than stop, so the later start resumes the same player
						// without another prepare.
						backMusic.pause();
					} else {
						mOnMusicSprite.setCurrentTileIndex(0);
						music = true;
						setPrefs = getPrefs.edit();
						setPrefs.putBoolean("checkboxM", true);
						setPrefs.commit();
						backMusic.start();
					}
				}
				return true;
			}
		};

		// Starts at the same out-of-view spot as the music toggle; opening options moves it to
		// (200,170) and leaving moves it to (600,155).
		this.mOnSoundSprite = new TiledSprite(600, 70, mSoundToggleButtonTextureRegion) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// The click plays once a tap, on DOWN, before the flag flips, so turning sound off
				// still clicks and turning it on does not.
				if (pSceneTouchEvent.isActionDown()) {
					if (sound)
						sp.play(soundPush, 1, 1, 0, 0, 1);
					if (sound) {
						mOnSoundSprite.setCurrentTileIndex(1);
						sound = false;
						setPrefs = getPrefs.edit();
						setPrefs.putBoolean("checkboxS", false);
						setPrefs.commit();
					} else {
						mOnSoundSprite.setCurrentTileIndex(0);
						sound = true;
						setPrefs = getPrefs.edit();
						setPrefs.putBoolean("checkboxS", true);
						setPrefs.commit();
					}
				}
				return true;
			}
		};
		// Start button: release opens the Level1 activity on top of the menu, which stays in the
		// back stack.
		this.mStartSprite = new Sprite(80, 20, 320, 60, mStartTextureRegion) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					if (sound)
						sp.play(soundPush, 1, 1, 0, 0, 1);

					mStartSprite.setScale(1.1f);
					break;
				case TouchEvent.ACTION_UP:
					mStartSprite.setScale(1f);
					startActivity(new Intent(MainActivity.this, Level1.class));

					break;
				}
				return true;
			}
		};
		// Rating button: release opens this app's store page by its package id.
		this.mVoteSprite = new Sprite(80, 260, 320, 60, mVoteTextureRegion) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					if (sound)
						sp.play(soundPush, 1, 1, 0, 0, 1);
					mVoteSprite.setScale(1.1f);
					break;
				case TouchEvent.ACTION_UP:
					mVoteSprite.setScale(1f);
					String url = "market://details?id=ua.in.gvg.conveyor";
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(url));
					// With no store app on the device the tap does nothing.
					try {
						startActivity(i);
					} catch (ActivityNotFoundException e) {
						e.printStackTrace();
					}
					break;
				}
				return true;
			}
		};
		// More-apps button: release opens a store developer page over https.
		this.mMoreAppsSprite = new Sprite(80, 340, 320, 60, mMoreAppsTextureRegion) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					if (sound)
						sp.play(soundPush, 1, 1, 0, 0, 1);
					mMoreAppsSprite.setScale(1.1f);
					break;
				case TouchEvent.ACTION_UP:
					mMoreAppsSprite.setScale(1f);
					String url = "https://play.google.com/store/apps/developer?id=ExampleDeveloper";
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(url));
					startActivity(i);
					break;
				}
				return true;
			}
		};
		// Created hidden at the top-left; only the options handler shows it and the exit handler
		// hides it again.
		this.textLeft = new ChangeableText(0, 1, this.mFont, "  Preferences:\n\nMusic:\nSound:");
		this.textLeft.setVisible(false);
		// Children draw in attach order, so the background goes first to sit beneath every button.
		menuscene.attachChild(mFonSprite);

		menuscene.attachChild(mStartSprite);
		menuscene.attachChild(mExitSprite);
		menuscene.attachChild(mVoteSprite);
		menuscene.attachChild(mOptionsSprite);
		menuscene.attachChild(mMoreAppsSprite);
		menuscene.attachChild(mOnMusicSprite);
		menuscene.attachChild(mOnSoundSprite);
		menuscene.attachChild(this.textLeft);

		// The background and label are attached but never registered, so touching them does
		// nothing.
		menuscene.registerTouchArea(mStartSprite);
		menuscene.registerTouchArea(mExitSprite);
		menuscene.registerTouchArea(mVoteSprite);
		menuscene.registerTouchArea(mOptionsSprite);
		menuscene.registerTouchArea(mMoreAppsSprite);
		menuscene.registerTouchArea(mOnMusicSprite);
		menuscene.registerTouchArea(mOnSoundSprite);

		return this.menuscene;
	}

	@Override
	public void onLoadComplete() {
	}

	@Override
	public void onPauseGame() {
		// Pauses the track only when music is on, so a muted menu never touches the player.
		if (this.music)
			backMusic.pause();
		super.onPauseGame();
	}

	@Override
	public void onResumeGame() {
		// Resumes the track only when music is on; with music off the player stays paused or
		// unstarted.
		if (this.music)
			backMusic.start();
		super.onResumeGame();
	}

	@Override
	protected void onDestroy() {
		// Frees the native player and sound pool; neither may be used after this.
		backMusic.release();
		sp.release();
		super.onDestroy();
	}

}
