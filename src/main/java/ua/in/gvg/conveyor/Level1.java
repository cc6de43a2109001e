/*
 * Runs a sorting game on AndEngine: sixteen toy sprites, indexed [num][color], ride a belt down
 * the screen, and the player drags each one onto the container for its color. A timer ticking 20
 * times a second moves belt toys, animates and scores drops through doslat, and refills the belt
 * through mFinishDrop, all steered by the flag pairs in mSvobToys. correctScore keeps the saved
 * record and leaderboard current, shuffles the containers and raises the speed. Pause, loss and
 * replay show and hide panels by moving sprites between on-screen spots and parking spots at x 800
 * or more.
 */
package ua.in.gvg.conveyor;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.games.Games;

import java.util.Random;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.ZoomCamera;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.EngineOptions.ScreenOrientation;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.opengl.view.RenderSurfaceView;

import ua.in.gvg.conveyor.google.service.GBaseGameActivity;

/**
 * All game state sits in fields of this activity, and the sprite touch handlers, the scene timer
 * and the lifecycle callbacks read and write it. getGameHelper, mEngine and mRenderSurfaceView are
 * inherited through GBaseGameActivity rather than declared here.
 */
public class Level1 extends GBaseGameActivity {

    /**
     * Sound pool built in onLoadResources with room for five streams at once. soundPush,
     * soundError and soundSuccess hold the ids it returns, and onDestroy releases it.
     */
    private SoundPool sp;
    private boolean prefs = false;
    /**
     * Default shared preferences, opened once in onLoadResources. The music and sound switches and
     * the saved record are read from it there, and correctScore writes the record back through
     * setPrefs.
     */
    private SharedPreferences getPrefs;
    /**
     * Editor taken fresh from getPrefs each time correctScore stores a new record.
     */
    private SharedPreferences.Editor setPrefs;
    /**
     * Looping background track. onPauseGame pauses it and onResumeGame starts it, each only when
     * music is on, and onDestroy releases it.
     */
    private MediaPlayer backMusic;
    /**
     * Both switches are read once at load and default to on, so a preference change made while
     * this activity lives is not seen. sound gates every sp.play call, and music gates every
     * backMusic pause and start.
     */
    private boolean music;
    private boolean sound;
    /**
     * Sound ids from sp.load; they stay 0 until onLoadResources assigns them.
     */
    private int soundPush = 0;
    private int soundError = 0;
    private int soundSuccess = 0;
    /**
     * Side length of the toy grid: mToysSprite is maxColors by maxColors, and random draws pick
     * among maxColors * maxColors toys. The 32-entry flag arrays and the sixteen handlers in
     * createToys are written for 4, so this value cannot change on its own.
     */
    private int maxColors = 4;
    /**
     * Random source for which parked toy goes onto the belt and which of the three shuffles
     * moveRecicle applies.
     */
    private Random r;

    /**
     * Ticks of play since correctScore last asked for a shuffle. moveRecicle reads it as its
     * timeline, so correctScore resets it to 0 at the moment it sets mRecicled.
     */
    private float frameCount = 0;

    //Для начала определимся с главными переменными
    private ZoomCamera mCamera;
    /**
     * Camera size in scene units. Every position in this class, including the parking spots at x
     * 800, is in these units whatever the screen size.
     */
    private static final int CAMERA_WIDTH = 480;
    private static final int CAMERA_HEIGHT = 640;

    /**
     * One 1024 by 1024 atlas holds the background, belt, toys, containers, markers and buttons at
     * fixed offsets set in onLoadResources.
     */
    private BitmapTextureAtlas mTexture;
    /**
     * Separate 512 by 512 atlas used only by mFont.
     */
    private BitmapTextureAtlas mFontTexture;
    private TextureRegion mFonTextureRegion;
    /**
     * Two frames side by side; mConveyorSprite shows them in turn.
     */
    private TiledTextureRegion mConveyorTextureRegion;
    /**
     * Toy images: region mAB is used for toy [B-1][A-1] in createToys, so m23TextureRegion draws
     * toy [2][1] and m41TextureRegion draws toy [0][3].
     */
    private TextureRegion m11TextureRegion;
    private TextureRegion m12TextureRegion;
    private TextureRegion m13TextureRegion;
    private TextureRegion m14TextureRegion;
    private TextureRegion m21TextureRegion;
    private TextureRegion m22TextureRegion;
    private TextureRegion m23TextureRegion;
    private TextureRegion m24TextureRegion;
    private TextureRegion m31TextureRegion;
    private TextureRegion m32TextureRegion;
    private TextureRegion m33TextureRegion;
    private TextureRegion m34TextureRegion;
    private TextureRegion m41TextureRegion;
    private TextureRegion m42TextureRegion;
    private TextureRegion m43TextureRegion;
    private TextureRegion m44TextureRegion;
    /**
     * Container images. The mR1 to mR4 regions feed mR1Sprite to mR4Sprite, which accept colors 0
     * to 3 in that order.
     */
    private TextureRegion mR1TextureRegion;
    private TextureRegion mR2TextureRegion;
    private TextureRegion mR3TextureRegion;
    private TextureRegion mR4TextureRegion;
    /**
     * Markers that doslat shows over a toy that missed or hit its container, until mClear reaches
     * 7.
     */
    private TextureRegion mFailTextureRegion;
    private TextureRegion mWin1TextureRegion;
    private Sprite mFonSprite;
    private AnimatedSprite mConveyorSprite;
    /**
     * Toy sprites indexed [num][color]. createToys makes each one once, and after that it only
     * moves between the belt, the player's finger and the parking spot at x 800.
     */
    private Sprite[][] mToysSprite;
    /**
     * Containers. Only their positions change, in moveRecicle, which always swaps them two pairs
     * at a time, so the four always fill the same four slots.
     */
    private Sprite mR1Sprite;
    private Sprite mR2Sprite;
    private Sprite mR3Sprite;
    private Sprite mR4Sprite;
    /**
     * Fail and hit markers, both 122 px like the containers. They start parked, doslat moves one
     * of them over a scored toy, and the tick parks both again.
     */
    private Sprite mFailSprite;
    private Sprite mWin1Sprite;

    /**
     * Also the belt step: mMove adds it to a toy's y on each 0.05 s tick, so 5 is 100 px per
     * second and 10 is 200. The HUD shows it as mLevel - 4, from 1 to 6.
     */
    private int mLevel = 5;// от 5 до 9 пока играем, достигли 10 играем на максиум.
    /**
     * Loop counters kept as fields: onLoadScene uses both, and mMove uses i.
     */
    private int i = 0;
    private int j = 0;
    /**
     * One point is added for each toy that lands in its container and one taken for any other
     * drop, so the score can go negative; doslat ends the game once it falls below -17.
     */
    private int mScore = 0;
    /**
     * Best score, loaded from the preference key playerRecord. It only rises, in correctScore, and
     * replayGame leaves it as it is.
     */
    private int mRecord;
    /**
     * Each scored drop resets it to 0 and each tick raises it, so the markers are parked on the
     * seventh tick after that drop, 0.35 s later. It keeps counting past 7 with no further effect.
     */
    private int mClear = 0; //Таймер задержки отображения кадров + интервалы появления иконок с очистки ошибок

    /**
     * Pair index in mSvobToys of the toy placed on the belt most recently; mFinishDrop puts the
     * next toy 120 px above that toy's current y.
     */
    private int lastToy = 0;
    /**
     * One flag for all toys. A DOWN sets it and a release clears it, and a MOVE drags a toy only
     * while it is set.
     */
    private boolean mGrabbed = false;
    /**
     * Set by a touch release. The next tick flags the toy named by mCurrNum and mCurrColor as
     * dropping and clears it.
     */
    private boolean mDoslat = false;
    /**
     * correctScore sets this when a shuffle is due. The tick then calls moveRecicle on each tick
     * until it swaps the containers and clears the flag.
     */
    private boolean mRecicled = false;
    /**
     * True while the game runs. It gates the timer's work, the toy handlers and the pause button.
     * startLevel, replayGame and onResumeGame set it, and onPauseGame and lostGame clear it.
     */
    private boolean mPlay = false;
    /**
     * mCurrNum and mCurrColor name the toy released last. They are set by a touch release.
     */
    private int mCurrNum;
    private int mCurrColor;
    /**
     * Flag pairs, one pair per toy. A pair of 1s means mMove carries that toy down the belt. A
     * pair of 2s means doslat drops it on every tick. A pair of 0s means the toy is parked or
     * held; a touch DOWN sets 0, so grabbing a dropping toy stops its drop. Toy [num][color] owns
     * index 8*num + 2*color and the one after it, so [1][2] owns 12 and 13. Both entries of a pair
     * are always written together.
     */
    private int[] mSvobToys = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    /**
     * Inverse of the index rule in mSvobToys. For the pair at k, entries k and k+1 give back the
     * toy's [num][color], that is k / 8 and (k / 2) % 4. For k = 22 they hold 2 and 3, so pair 22
     * belongs to toy [2][3].
     */
    private int[] mPositionToys = {0, 0, 0, 1, 0, 2, 0, 3, 1, 0, 1, 1, 1, 2, 1, 3, 2, 0, 2, 1, 2, 2, 2, 3, 3, 0, 3, 1, 3, 2, 3, 3};
    /**
     * Toy position at the moment of a grab and of a release, written by every toy handler.
     */
    private float startX;
    private float startY;
    private float endX;
    private float endY;
    private float currX;
    private float currY;
    private float dX;
    private float dY;

    /**
     * Centre message, shown with the pause and loss panels and hidden otherwise.
     */
    private ChangeableText mText;
    /**
     * Score, speed and record, rewritten after each scored drop and on replay.
     */
    private ChangeableText textLeft;
    private Font mFont;

    /**
     * The panel and buttons below are shown and hidden only by moving them. An x of 800 or more
     * puts a sprite outside the 480-wide camera, where it can't be seen or touched, though its
     * touch area stays registered.
     */
    private Sprite mPauseBgSprite;
    private TextureRegion mPauseBgTextureRegion;
    private Sprite mPauseSprite;
    private TextureRegion mPauseTextureRegion;
    private Sprite mReplaySprite;
    private Sprite mResumeSprite;
    private TextureRegion mReplayTextureRegion;
    private Sprite mExitSprite;
    private Sprite mLeaderboardSprite;
    private Sprite mLoginSprite;
    private TextureRegion mDoorTextureRegion;
    private TextureRegion mLoginTextureRegion;
    private TextureRegion mLeaderboardTextureRegion;



    /**
     * Builds a full-screen portrait engine that shows the fixed 480 by 640 camera.
     */
    @Override
    public Engine onLoadEngine() {

        // Keeps the screen from dimming while this activity is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        final Display display = getWindowManager().getDefaultDisplay();
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        // Hides the window title so the game surface gets the whole screen.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//Скрываем заголовок
        display.getMetrics(displayMetrics);
        mCamera = new ZoomCamera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
        // The resolution policy is given the display's own pixel size, so the surface keeps the
        // display's aspect ratio and fills it. The 480 by 640 camera is scaled to that surface and
        // is stretched where the display is not 3:4. The first argument asks for full screen.
        return new Engine(new EngineOptions(true, ScreenOrientation.PORTRAIT, new RatioResolutionPolicy(displayMetrics.widthPixels, displayMetrics.heightPixels), mCamera));
    }//onLoadEngine

    /**
     * Loads sounds, music, preferences, the font and every texture region. onLoadScene builds its
     * sprites from these fields, so it needs them in place first.
     */
    @Override
    public void onLoadResources() {
        // Up to five sounds may play at once on the music stream; the last argument is the
        // sample-rate quality value, left at 0.
        sp = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        soundPush = sp.load(this, R.raw.push, 1);
        soundSuccess = sp.load(this, R.raw.success, 1);
        soundError = sp.load(this, R.raw.error, 1);
        // The background track is prepared here but not started; onResumeGame starts it.
        backMusic = MediaPlayer.create(this, R.raw.back);
        backMusic.setLooping(true);
        r = new Random();
        // Defaults: music and sound on, and a record of 0 when nothing has been saved yet.
        getPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        music = getPrefs.getBoolean("checkboxM", true);
        sound = getPrefs.getBoolean("checkboxS", true);
        mRecord = getPrefs.getInt("playerRecord", 0);

        // The font renders its glyphs into its own texture, here a 512 by 512 atlas with
        // premultiplied alpha.
        mFontTexture = new BitmapTextureAtlas(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // Size 28, antialiased, dark blue, read from a font file in assets.
        mFont = new Font(mFontTexture, Typeface.createFromAsset(this.getAssets(), "font/BrushType.ttf"), 28, true, Color.rgb(4, 28, 95));
        //Загрузка текстур

        mTexture = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // The last two numbers of each call are the pixel offset of that image inside mTexture.
        // The regions must not overlap and must stay inside the 1024 edges.
        mFonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTexture, this, "gfx/bg.jpg", 5, 5);
        // Tiled region of 2 columns by 1 row, one tile per animation frame, placed from x 490.
        mConveyorTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mTexture, this, "gfx/conveyor.png", 490, 5, 2, 1); // 2 frames in 1 image
        // The first toy images and the containers fill the column from x 830; the container images
        // are 125 px apart in y.
        m11TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTexture, this, "gfx/11.png", 830, 5);
        m12TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTexture, this, "gfx/12.png", 915, 5);
        m13TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTexture, this, "gfx/13.png", 830, 90);
        m14TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTexture, this, "gfx/14.png", 915, 90);
        mR1TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTexture, this, "gfx/r1.png", 830, 175);
        mR2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTexture, this, "gfx/r2.png", 830, 300);
        mR3TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTexture, this, "gfx/r3.png", 830, 425);
        mR4TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTexture, this, "gfx/r4.png", 830, 550);
        // The remaining toy images fill a row at y 680.
        m21TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTexture, this, "gfx/21.png", 5, 680);
        m22TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTexture, this, "gfx/22.png", 85, 680);
        m23TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTexture, this, "gfx/23.png", 165, 680);
        m24TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTexture, this, "gfx/24.png", 245, 680);
        m31TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTexture, this, "gfx/31.png", 325, 680);
        m32TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTexture, this, "gfx/32.png", 405, 680);
        m33TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTexture, this, "gfx/33.png", 485, 680);
        m34TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTexture, this, "gfx/34.png", 565, 680);
        m41TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTexture, this, "gfx/41.png", 645, 680);
        m42TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTexture, this, "gfx/42.png", 725, 680);
        m43TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTexture, this, "gfx/43.png", 885, 680);
        // The markers, buttons and pause background share the last row at y 760.
        m44TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTexture, this, "gfx/44.png", 5, 760);
        mFailTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTexture, this, "gfx/fail.png", 85, 760);
        mWin1TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTexture, this, "gfx/win1.png", 210, 760);

        mDoorTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTexture, this, "gfx/door.png", 335, 760);
        mPauseTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTexture, this, "gfx/pause.png", 400, 760);
        mReplayTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTexture, this, "gfx/replay.png", 465, 760);

        mPauseBgTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTexture, this, "gfx/pausebg.jpg", 530, 760);

        mLoginTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTexture, this, "gfx/login.png", 840, 760);
        mLeaderboardTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTexture, this, "gfx/leaderboard.png", 902, 760);

        // The atlases go to the texture manager only after every region has been placed on them,
        // and the font is registered with the font manager so its glyphs can be drawn.
        mEngine.getTextureManager().loadTexture(mFontTexture);
        getFontManager().loadFont(mFont);
        getTextureManager().loadTexture(mTexture);

    }//onLoadResources

    @Override
    public void onLoadComplete() {

    }//onLoadComplete

    /**
     * Scene built by onLoadScene and kept for the lifetime of the activity.
     */
    private Scene scene;

    /**
     * Creates every sprite, wires the touch handlers, attaches the sprites in drawing order, fills
     * the belt and registers the game timer. The engine shows the scene this method returns.
     */
    @Override
    public Scene onLoadScene() {

        scene = new Scene();
        // With this traversal the areas registered later are tested first. Since every handler
        // here returns true, the first hit consumes the touch, so the buttons, registered after
        // the toys, win where they overlap a toy.
        scene.setOnAreaTouchTraversalFrontToBack();

        //Создаём спрайты
        mFonSprite = new Sprite(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT, mFonTextureRegion);
        // The belt is 168 px wide from x 156 and 600 tall. Toys ride at x 202, so a 77 px toy
        // spans x 202 to 279, inside the belt.
        mConveyorSprite = new AnimatedSprite(156, 0, 168, 600, mConveyorTextureRegion);
        // Each belt frame lasts 150 ms. lostGame and onPauseGame stop the animation, and
        // replayGame and onResumeGame restart it.
        mConveyorSprite.animate(150);

        //создаём объекты для сортировки
        createToys();

        //Создаем контейнер
        mR1Sprite = new Sprite(361, 300, 122, 122, mR1TextureRegion);
        // Slots: R1 at top right (361, 300), R3 at top left, R2 at bottom left and R4 at bottom
        // right (361, 470). Left slots span x -3 to 119 and right slots 361 to 483, so none
        // overlaps a belt toy at x 202 to 279.
        mR2Sprite = new Sprite(-3, 470, 122, 122, mR2TextureRegion);
        mR3Sprite = new Sprite(-3, 300, 122, 122, mR3TextureRegion);
        mR4Sprite = new Sprite(361, 470, 122, 122, mR4TextureRegion);
        // Both markers start parked past the right edge.
        mFailSprite = new Sprite(861, 470, 122, 122, mFailTextureRegion);
        mWin1Sprite = new Sprite(861, 470, 122, 122, mWin1TextureRegion);

        // Pause background, parked until a pause or a loss moves it to (90, 250).
        mPauseBgSprite = new Sprite(800, 800, 300, 150, mPauseBgTextureRegion);

        //Создаём кнопки
        mLoginSprite = new Sprite(4000, 200, 58, 64, mLoginTextureRegion) {
            // Login button, parked at x 4000 at first. loginToGoogle and showMyLeaderboard swap it
            // with the leaderboard button in the slot at (10, 200), so only one of the two is in
            // view. Every button here works the same way: DOWN clicks and enlarges it, and UP
            // restores its size and acts.
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                switch (pSceneTouchEvent.getAction()) {
                    case TouchEvent.ACTION_DOWN:
                        if (sound) {
                            sp.play(soundPush, 1, 1, 0, 0, 1);
                        }
                        mLoginSprite.setScale(1.1f);
                        break;
                    case TouchEvent.ACTION_UP:
                        mLoginSprite.setScale(1f);
                        loginToGoogle();
                        break;
                }
                // Returning true marks the touch as handled, so no area tested after this one
                // receives it.
                return true;
            }

        };//Google

        // Leaderboard button, in view in the shared slot at start.
        mLeaderboardSprite = new Sprite(10, 200, 58, 64, mLeaderboardTextureRegion) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                switch (pSceneTouchEvent.getAction()) {
                    case TouchEvent.ACTION_DOWN:
                        if (sound) {
                            sp.play(soundPush, 1, 1, 0, 0, 1);
                        }
                        mLeaderboardSprite.setScale(1.1f);
                        break;
                    case TouchEvent.ACTION_UP:
                        mLeaderboardSprite.setScale(1f);
                        // Opens the leaderboard when signed in; otherwise it swaps in the login
                        // button and shows a notice.
                        showMyLeaderboard();
                        break;
                }
                return true;
            }

        };//Google

        // Exit button, in view at (400, 200) during play and moved onto the pause or loss panel
        // when either is shown.
        mExitSprite = new Sprite(400, 200, 58, 64, mDoorTextureRegion) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                switch (pSceneTouchEvent.getAction()) {
                    case TouchEvent.ACTION_DOWN:
                        if (sound) {
                            sp.play(soundPush, 1, 1, 0, 0, 1);
                        }
                        mExitSprite.setScale(1.1f);
                        break;
                    case TouchEvent.ACTION_UP:
                        mExitSprite.setScale(1f);
                        // Ends the activity, and onDestroy then releases the banner, music and
                        // sounds.
                        finish();
                        break;
                }
                return true;
            }

        };


        // Pause button, in view at (400, 100) during play.
        mPauseSprite = new Sprite(400, 100, 58, 64, mPauseTextureRegion) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Ignored while the game is stopped, so a second pause, or a pause after a loss,
                // does nothing.
                if (mPlay) {
                    switch (pSceneTouchEvent.getAction()) {
                        case TouchEvent.ACTION_DOWN:
                            if (sound) {
                                sp.play(soundPush, 1, 1, 0, 0, 1);
                            }
                            mPauseSprite.setScale(1.1f);
                            break;
                        case TouchEvent.ACTION_UP:
                            mPauseSprite.setScale(1f);
                            // Opens the pause panel: the background comes on screen, the pause
                            // button is parked, exit goes to (120, 320) and resume to (305, 320)
                            // on the panel, and the message sits above them.
                            mPauseBgSprite.setPosition(90, 250);
                            mPauseSprite.setPosition(800, 800);
                            mExitSprite.setPosition(120, 320);
                            mResumeSprite.setPosition(305, 320);
                            mText.setPosition(196, 270);
                            mText.setText("PAUSE");
                            mText.setVisible(true);

                            // Stops the timer's work and the belt, and pauses the music when it is
                            // on.
                            onPauseGame();
                            break;
                    }
                }
                return true;
            }

        };

        // Replay button, parked until lostGame brings it to (305, 328).
        mReplaySprite = new Sprite(800, 300, 58, 64, mReplayTextureRegion) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                switch (pSceneTouchEvent.getAction()) {
                    case TouchEvent.ACTION_DOWN:
                        if (sound) {
                            sp.play(soundPush, 1, 1, 0, 0, 1);
                        }
                        mReplaySprite.setScale(1.1f);
                        break;
                    case TouchEvent.ACTION_UP:
                        mReplaySprite.setScale(1f);
                        // Resets flags, toys, score and speed, and starts a new belt.
                        replayGame();
                        break;
                }
                return true;
            }

        };

        // Resume button, drawn with the replay image and parked until the pause panel shows it at
        // (305, 320).
        mResumeSprite = new Sprite(800, 120, 58, 64, mReplayTextureRegion) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                switch (pSceneTouchEvent.getAction()) {
                    case TouchEvent.ACTION_DOWN:
                        if (sound) {
                            sp.play(soundPush, 1, 1, 0, 0, 1);
                        }
                        mResumeSprite.setScale(1.1f);
                        break;
                    case TouchEvent.ACTION_UP:
                        mResumeSprite.setScale(1f);
                        // Restarts play and hides the panel. If the game is lost, it starts the
                        // music only when music is on and does nothing more.
                        onResumeGame();
                        break;
                }
                return true;
            }

        };


        //Счёт, скорость и рекорд
        textLeft = new ChangeableText(5, 80, mFont, "Score: 0     \nSpeed: 1   \nRecord: 0      ");
        // The length of the text given to the constructor sets how many characters this
        // ChangeableText can hold. The trailing spaces leave room for longer numbers, and this
        // call then writes the real values.
        textLeft.setText("Score: " + mScore + "\n" + "Speed: " + (mLevel - 4) + "\n" + "Record: " + mRecord);

        // Sized by its longest message, the loss text; the pause text is shorter.
        mText = new ChangeableText(5, 180, mFont, "Sorry, you Lost.\nPlease try again.  ");
        // Hidden during play. The pause button and lostGame show it, and replayGame and
        // onResumeGame hide it again.
        mText.setVisible(false);



        //Ну ка добавим всё это добро на сцену
        scene.attachChild(mFonSprite);
        // Children are drawn in the order they are attached: the belt over the background, then
        // the containers, then the toys over them, so a dragged toy shows above a container.
        scene.attachChild(mConveyorSprite);
        scene.attachChild(mR1Sprite);
        scene.attachChild(mR2Sprite);
        scene.attachChild(mR3Sprite);
        scene.attachChild(mR4Sprite);

        // Each toy is both drawn and registered as a touch area, in order from [0][0] to [3][3].
        for (i = 0; i < maxColors; i++) {
            for (j = 0; j < maxColors; j++) {
                scene.attachChild(mToysSprite[i][j]);
                scene.registerTouchArea(mToysSprite[i][j]);
            }//for j
        }//for i
        scene.attachChild(textLeft);
        // The markers come after the toys, so they are drawn over a scored toy.
        scene.attachChild(mFailSprite);
        scene.attachChild(mWin1Sprite);

        // The pause panel and its buttons come after the toys and markers, so the panel covers the
        // board when it is shown.
        scene.attachChild(mPauseBgSprite);
        scene.attachChild(mExitSprite);
        scene.attachChild(mPauseSprite);
        scene.attachChild(mReplaySprite);
        scene.attachChild(mResumeSprite);

        // The two account buttons are drawn after the panel. They are registered before the panel
        // buttons, so the panel buttons are tested first.
        scene.attachChild(mLoginSprite);
        scene.attachChild(mLeaderboardSprite);
        scene.registerTouchArea(mLoginSprite);
        scene.registerTouchArea(mLeaderboardSprite);

        // Registered last, so with front-to-back traversal exit is tested first, then pause,
        // replay and resume.
        scene.registerTouchArea(mResumeSprite);
        scene.registerTouchArea(mReplaySprite);
        scene.registerTouchArea(mPauseSprite);
        scene.registerTouchArea(mExitSprite);

        // Attached last, so the message is drawn over the pause background.
        scene.attachChild(mText);

        // Fills the belt with ten toys and sets mPlay before the timer is registered, so the first
        // tick already has toys to move.
        startLevel();

        // Binds a pointer to the area it went down on, so MOVE and UP events keep reaching a
        // dragged toy even when the finger moves faster than the sprite follows.
        scene.setTouchAreaBindingEnabled(true);
        // Repeats every 0.05 s, 20 ticks per second. Within a tick the order is: move the belt,
        // advance the drops, hide the markers at mClear 7, then run a pending shuffle. Nothing runs
        // while mPlay is false, and mClear and frameCount stop counting as well.
        scene.registerUpdateHandler(new TimerHandler(0.05f, true, new ITimerCallback() {
            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
                if (mPlay) {
                    // Counts play ticks; moveRecicle is its only reader.
                    frameCount++;
                    mClear++;
                    // Runs before the release check, so a toy released since the last tick, whose
                    // flags are 0, is not moved this tick.
                    mMove();
                    // Sets flags 2 on the toy the last release named, so the loop below takes its
                    // first drop step in this same tick. A released toy therefore finishes on the
                    // third tick after the release, 0.15 s later.
                    if (mDoslat) {
                        mSvobToys[8 * mCurrNum + 2 * mCurrColor] = 2;
                        mSvobToys[8 * mCurrNum + 2 * mCurrColor + 1] = 2;
                        mDoslat = false;
                    }
                    // Each dropping toy has its own animation, so drops that overlap are all
                    // scored. A loss stops the rest.
                    for (int k = 0; mPlay && k < mSvobToys.length; k = k + 2) {
                        // The loop steps through the pairs two entries at a time, and
                        // mPositionToys turns pair k into the toy's indexes.
                        if (mSvobToys[k] == 2) {
                            doslat(mPositionToys[k], mPositionToys[k + 1]);
                        }
                    }
                    // The test is equality, not >=, so the markers are parked once per scored
                    // drop, seven ticks after it.
                    if (mClear == 7) {
                        mFailSprite.setPosition(800, 800);
                        mWin1Sprite.setPosition(800, 800);
                    }
                    // Runs after scoring, so a shuffle asked for by this tick's drop starts with
                    // frameCount at 0 and its timeline begins on the next tick.
                    if (mRecicled) {
                        moveRecicle();
                    }
                }//If play
            }//onTimePassed
        }));

        return scene;
    }//onLoadScene

    /**
     * Moves every toy whose flag pair is set down by mLevel px, stepping through the array by
     * pairs. When a toy has passed y 570 it starts its drop: its flags become 2 so it stops
     * moving, and doslat takes it in the same tick.
     */
    private void mMove() {

        // Only even k; the first entry of each pair carries the toy's state.
        for (i = 0; i < mSvobToys.length; i = i + 2) {
            if (mSvobToys[i] == 1) {
                // yy is read before the move, so the end test below uses the old position.
                float yy = mToysSprite[mPositionToys[i]][mPositionToys[i + 1]].getY();
                // x is set to 202 on each step, which keeps belt toys in their lane.
                mToysSprite[mPositionToys[i]][mPositionToys[i + 1]].setPosition(202, mLevel + yy);

                // Worked case at speed 5: a toy read at y 575 is moved to 580 and flagged. It is
                // then scored where it stands, and its x span of 202 to 279 touches no container
                // slot, so a toy left on the belt costs a point.
                if (yy > 570) {
                    mSvobToys[i] = 2;
                    mSvobToys[i + 1] = 2;
                }
            }//if mSvob[i]
        }//for i step 2

    }//Conveyor worker

    /**
     * Drop animation and scoring for toy [mNum][mCol], called once per tick while its flags are 2.
     * Each tick cuts scale by 0.17 and alpha by 0.2, so scale goes 1.0, 0.83, 0.66, 0.49 and the
     * third tick finishes. It then restores the toy, scores it against the container that matches
     * mCol, parks it offscreen and puts one new toy on the belt.
     */
    private void doslat(int mNum, int mCol) {
        // Shrinks and fades the toy by one step. setScale sets both axes, so getScaleX stands for
        // the whole scale.
        mToysSprite[mNum][mCol].setScale(mToysSprite[mNum][mCol].getScaleX() - 0.17f);
        mToysSprite[mNum][mCol].setAlpha(mToysSprite[mNum][mCol].getAlpha() - 0.2f);

        // Tested after the shrink, so the call that brings the scale to 0.49 also scores the toy.
        if (mToysSprite[mNum][mCol].getScaleX() < 0.5f) {
            // Size and alpha are restored before the container test, so the collision check sees
            // the toy at full size, and the toy is ready for its next trip when mFinishDrop picks
            // it.
            mToysSprite[mNum][mCol].setScale(1f);
            mToysSprite[mNum][mCol].setAlpha(1f);

            // Color c scores only against container R(c+1): 0 with R1, 1 with R2, 2 with R3 and 3
            // with R4, wherever the shuffles have moved them.
            switch (mCol) {
                case 0:
                    // Any overlap between the 77 px toy box and R1's 122 px box counts as a hit.
                    // R1 starts in the top right slot at (361, 300).
                    if (mToysSprite[mNum][mCol].collidesWith(mR1Sprite)) {
                        if (sound) {
                            sp.play(soundSuccess, 1, 1, 0, 0, 1);
                        }
                        // An offset of 22 centres the 122 px marker on the 77 px toy, since (122 -
                        // 77) / 2 is 22.5.
                        mWin1Sprite.setPosition(mToysSprite[mNum][mCol].getX() - 22, mToysSprite[mNum][mCol].getY() - 22);
                        // Restarting mClear keeps this marker up for seven more ticks, even if an
                        // older marker was about to be parked.
                        mClear = 0;

                        mScore++;
                    }//R1
                    else {
                        // A miss plays the error sound and shows the fail marker at the same
                        // centred offset.
                        if (sound) {
                            sp.play(soundError, 1, 1, 0, 0, 1);
                        }
                        mFailSprite.setPosition(mToysSprite[mNum][mCol].getX() - 22, mToysSprite[mNum][mCol].getY() - 22);
                        mClear = 0;

                        mScore--;
                    }
                    break;

                case 1:

                    // R2 starts in the bottom left slot at (-3, 470).
                    if (mToysSprite[mNum][mCol].collidesWith(mR2Sprite)) {
                        if (sound) {
                            sp.play(soundSuccess, 1, 1, 0, 0, 1);
                        }
                        mWin1Sprite.setPosition(mToysSprite[mNum][mCol].getX() - 22, mToysSprite[mNum][mCol].getY() - 22);
                        mClear = 0;

                        mScore++;
                    }//R2
                    else {
                        if (sound) {
                            sp.play(soundError, 1, 1, 0, 0, 1);
                        }
                        mFailSprite.setPosition(mToysSprite[mNum][mCol].getX() - 22, mToysSprite[mNum][mCol].getY() - 22);
                        mClear = 0;

                        mScore--;
                    }
                    break;

                case 2:

                    // R3 starts in the top left slot at (-3, 300).
                    if (mToysSprite[mNum][mCol].collidesWith(mR3Sprite)) {
                        if (sound) {
                            sp.play(soundSuccess, 1, 1, 0, 0, 1);
                        }
                        mWin1Sprite.setPosition(mToysSprite[mNum][mCol].getX() - 22, mToysSprite[mNum][mCol].getY() - 22);
                        mClear = 0;

                        mScore++;
                    }//R3
                    else {
                        if (sound) {
                            sp.play(soundError, 1, 1, 0, 0, 1);
                        }
                        mFailSprite.setPosition(mToysSprite[mNum][mCol].getX() - 22, mToysSprite[mNum][mCol].getY() - 22);
                        mClear = 0;

                        mScore--;
                    }

                    break;
                case 3:

                    // R4 starts in the bottom right slot at (361, 470).
                    if (mToysSprite[mNum][mCol].collidesWith(mR4Sprite)) {
                        if (sound) {
                            sp.play(soundSuccess, 1, 1, 0, 0, 1);
                        }
                        mWin1Sprite.setPosition(mToysSprite[mNum][mCol].getX() - 22, mToysSprite[mNum][mCol].getY() - 22);
                        mClear = 0;

                        mScore++;
                    }//R4
                    else {
                        if (sound) {
                            sp.play(soundError, 1, 1, 0, 0, 1);
                        }
                        mFailSprite.setPosition(mToysSprite[mNum][mCol].getX() - 22, mToysSprite[mNum][mCol].getY() - 22);
                        mClear = 0;

                        mScore--;
                    }

                    break;
            }
            // The toy is parked offscreen. Its flags are cleared, so mFinishDrop may pick it
            // again.
            mToysSprite[mNum][mCol].setPosition(800, 800);
            // Index rule 8 * mNum + 2 * mCol: toy [3][1] clears entries 26 and 27.
            mSvobToys[8 * mNum + 2 * mCol] = 0;
            mSvobToys[8 * mNum + 2 * mCol + 1] = 0;
            // Record, shuffle and speed are updated before the HUD line is written, so the HUD
            // shows the new record and speed at once.
            correctScore();
            textLeft.setText("Score: " + mScore + "\n" + "Speed: " + (mLevel - 4) + "\n" + "Record: " + mRecord);

            // The game is lost at -18, the first value below -17. onResumeGame checks the same
            // bound, so the two must change together.
            if (mScore < -17) {
                lostGame();
            }

            // Runs after each finished drop, so one toy is parked and one parked toy joins the
            // belt.
            mFinishDrop();
        }//If flying
    }//Drop to container

    /**
     * Builds the sixteen toy sprites, all parked at x 802 so that mFinishDrop sees them as free.
     * Each anonymous subclass carries its own touch handler, and the sixteen handlers differ only
     * in the [num][color] they name and the mSvobToys pair, 8 * num + 2 * color, that they clear.
     */
    void createToys() {

        //Создаём спрайты
        mToysSprite = new Sprite[maxColors][maxColors];

        // Toy [0][0], drawn from m11TextureRegion, owns entries 0 and 1.
        mToysSprite[0][0] = new Sprite(802, 38, 77, 77, m11TextureRegion) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Touches are ignored while play is stopped, so toys can't be moved under the
                // pause or loss panel.
                if (mPlay) {
                    switch (pSceneTouchEvent.getAction()) {
                        // DOWN takes the toy off the belt, or out of a drop in progress.
                        case TouchEvent.ACTION_DOWN:
                            if (sound) {
                                sp.play(soundPush, 1, 1, 0, 0, 1);
                            }
                            // Enlarged by 10% while held; every release path sets the scale back
                            // to 1.
                            mToysSprite[0][0].setScale(1.1f);
                            // Start position of the drag, kept in the fields shared by all toys.
                            startX = mToysSprite[0][0].getX();
                            startY = mToysSprite[0][0].getY();
                            mGrabbed = true;
                            // Flags of 0 keep both mMove and the drop loop away from this toy
                            // while it is held.
                            mSvobToys[0] = 0;
                            mSvobToys[1] = 0;
                            break;
                        // MOVE drags the toy only after a DOWN, and touch binding routes it here
                        // even when the finger has left the sprite.
                        case TouchEvent.ACTION_MOVE:
                            if (mGrabbed) {
                                // An offset of 38, about half of 77, centres the toy under the
                                // finger.
                                mToysSprite[0][0].setPosition(pSceneTouchEvent.getX() - 38, pSceneTouchEvent.getY() - 38);
                            }
                            break;
                        // On release the toy stays where it was left and drops there on the next
                        // tick.
                        case TouchEvent.ACTION_UP:
                            mGrabbed = false;
                            mToysSprite[0][0].setScale(1f);
                            endX = mToysSprite[0][0].getX();
                            endY = mToysSprite[0][0].getY();
                            dX = endX - startX;
                            dY = endY - startY;
                            // Names this toy as the one the next tick should drop.
                            mCurrNum = 0;
                            mCurrColor = 0;
                            mDoslat = true;
                            // The flags stay 0 until the tick turns them into 2; mFinishDrop won't
                            // take the toy meanwhile, because it sits on screen.
                            mSvobToys[0] = 0;
                            mSvobToys[1] = 0;
                            break;
                        // CANCEL and OUTSIDE end the drag just as UP does, so a touch that the
                        // system takes away still drops the toy.
                        case TouchEvent.ACTION_CANCEL:
                            mGrabbed = false;
                            mToysSprite[0][0].setScale(1f);
                            endX = mToysSprite[0][0].getX();
                            endY = mToysSprite[0][0].getY();
                            dX = endX - startX;
                            dY = endY - startY;
                            mCurrNum = 0;
                            mCurrColor = 0;
                            mDoslat = true;
                            mSvobToys[0] = 0;
                            mSvobToys[1] = 0;
                            break;
                        case TouchEvent.ACTION_OUTSIDE:
                            mGrabbed = false;
                            mToysSprite[0][0].setScale(1f);
                            endX = mToysSprite[0][0].getX();
                            endY = mToysSprite[0][0].getY();
                            dX = endX - startX;
                            dY = endY - startY;
                            mCurrNum = 0;
                            mCurrColor = 0;
                            mDoslat = true;
                            mSvobToys[0] = 0;
                            mSvobToys[1] = 0;
                            break;
                    }
                }


                // Consumes every event, even while play is stopped, so no area tested after this
                // toy receives it.
                return true;
            }

        };
        // Toy [1][0], drawn from m12TextureRegion, owns pair 8 * 1 + 0 = 8, that is entries 8 and
        // 9.
        mToysSprite[1][0] = new Sprite(802, 38, 77, 77, m12TextureRegion) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (mPlay) {
                    switch (pSceneTouchEvent.getAction()) {
                        case TouchEvent.ACTION_DOWN:
                            if (sound) {
                                sp.play(soundPush, 1, 1, 0, 0, 1);
                            }
                            mToysSprite[1][0].setScale(1.1f);
                            startX = mToysSprite[1][0].getX();
                            startY = mToysSprite[1][0].getY();
                            mGrabbed = true;
                            // Grabbing clears entries 8 and 9 whatever they held: 1 on the belt or
                            // 2 mid-drop.
                            mSvobToys[8] = 0;
                            mSvobToys[9] = 0;
                            break;
                        case TouchEvent.ACTION_MOVE:
                            if (mGrabbed) {
                                mToysSprite[1][0].setPosition(pSceneTouchEvent.getX() - 38, pSceneTouchEvent.getY() - 38);
                            }
                            break;
                        case TouchEvent.ACTION_UP:
                            mGrabbed = false;
                            mToysSprite[1][0].setScale(1f);
                            endX = mToysSprite[1][0].getX();
                            endY = mToysSprite[1][0].getY();
                            dX = endX - startX;
                            dY = endY - startY;
                            // mCurrNum 1 and mCurrColor 0 map back through the index rule to pair
                            // 8.
                            mCurrNum = 1;
                            mCurrColor = 0;
                            mDoslat = true;
                            mSvobToys[8] = 0;
                            mSvobToys[9] = 0;
                            break;
                        case TouchEvent.ACTION_CANCEL:
                            mGrabbed = false;
                            mToysSprite[1][0].setScale(1f);
                            endX = mToysSprite[1][0].getX();
                            endY = mToysSprite[1][0].getY();
                            dX = endX - startX;
                            dY = endY - startY;
                            mCurrNum = 1;
                            mCurrColor = 0;
                            mDoslat = true;
                            mSvobToys[8] = 0;
                            mSvobToys[9] = 0;
                            break;
                        case TouchEvent.ACTION_OUTSIDE:
                            mGrabbed = false;
                            mToysSprite[1][0].setScale(1f);
                            endX = mToysSprite[1][0].getX();
                            endY = mToysSprite[1][0].getY();
                            dX = endX - startX;
                            dY = endY - startY;
                            mCurrNum = 1;
                            mCurrColor = 0;
                            mDoslat = true;
                            mSvobToys[8] = 0;
                            mSvobToys[9] = 0;
                            break;
                    }
                }

                return true;
            }

        };
        // Toy [2][0], drawn from m13TextureRegion, owns entries 16 and 17.
        mToysSprite[2][0] = new Sprite(802, 38, 77, 77, m13TextureRegion) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (mPlay) {
                    switch (pSceneTouchEvent.getAction()) {
                        case TouchEvent.ACTION_DOWN:
                            if (sound) {
                                sp.play(soundPush, 1, 1, 0, 0, 1);
                            }
                            mToysSprite[2][0].setScale(1.1f);
                            startX = mToysSprite[2][0].getX();
                            startY = mToysSprite[2][0].getY();
                            mGrabbed = true;
                            mSvobToys[16] = 0;
                            mSvobToys[17] = 0;
                            break;
                        case TouchEvent.ACTION_MOVE:
                            if (mGrabbed) {
                                mToysSprite[2][0].setPosition(pSceneTouchEvent.getX() - 38, pSceneTouchEvent.getY() - 38);
                            }
                            break;
                        case TouchEvent.ACTION_UP:
                            mGrabbed = false;
                            mToysSprite[2][0].setScale(1f);
                            endX = mToysSprite[2][0].getX();
                            endY = mToysSprite[2][0].getY();
                            dX = endX - startX;
                            dY = endY - startY;
                            // Color 0, so this toy scores only when dropped over R1.
                            mCurrNum = 2;
                            mCurrColor = 0;
                            mDoslat = true;
                            mSvobToys[16] = 0;
                            mSvobToys[17] = 0;
                            break;
                        case TouchEvent.ACTION_CANCEL:
                            mGrabbed = false;
                            mToysSprite[2][0].setScale(1f);
                            endX = mToysSprite[2][0].getX();
                            endY = mToysSprite[2][0].getY();
                            dX = endX - startX;
                            dY = endY - startY;
                            mCurrNum = 2;
                            mCurrColor = 0;
                            mDoslat = true;
                            mSvobToys[16] = 0;
                            mSvobToys[17] = 0;
                            break;
                        case TouchEvent.ACTION_OUTSIDE:
                            mGrabbed = false;
                            mToysSprite[2][0].setScale(1f);
                            endX = mToysSprite[2][0].getX();
                            endY = mToysSprite[2][0].getY();
                            dX = endX - startX;
                            dY = endY - startY;
                            mCurrNum = 2;
                            mCurrColor = 0;
                            mDoslat = true;
                            mSvobToys[16] = 0;
                            mSvobToys[17] = 0;
                            break;
                    }
                }

                return true;
            }

        };
        // Toy [3][0], drawn from m14TextureRegion, owns entries 24 and 25, the last color-0 pair.
        mToysSprite[3][0] = new Sprite(802, 38, 77, 77, m14TextureRegion) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (mPlay) {
                    switch (pSceneTouchEvent.getAction()) {
                        case TouchEvent.ACTION_DOWN:
                            if (sound) {
                                sp.play(soundPush, 1, 1, 0, 0, 1);
                            }
                            mToysSprite[3][0].setScale(1.1f);
                            startX = mToysSprite[3][0].getX();
                            startY = mToysSprite[3][0].getY();
                            mGrabbed = true;
                            // Entries 24 and 25 cleared, which stops any belt move or drop of this
                            // toy.
                            mSvobToys[24] = 0;
                            mSvobToys[25] = 0;
                            break;
                        case TouchEvent.ACTION_MOVE:
                            if (mGrabbed) {
                                mToysSprite[3][0].setPosition(pSceneTouchEvent.getX() - 38, pSceneTouchEvent.getY() - 38);
                            }
                            break;
                        case TouchEvent.ACTION_UP:
                            mGrabbed = false;
                            mToysSprite[3][0].setScale(1f);
                            endX = mToysSprite[3][0].getX();
                            endY = mToysSprite[3][0].getY();
                            dX = endX - startX;
                            dY = endY - startY;
                            mCurrNum = 3;
                            mCurrColor = 0;
                            mDoslat = true;
                            mSvobToys[24] = 0;
                            mSvobToys[25] = 0;
                            break;
                        case TouchEvent.ACTION_CANCEL:
                            mGrabbed = false;
                            mToysSprite[3][0].setScale(1f);
                            endX = mToysSprite[3][0].getX();
                            endY = mToysSprite[3][0].getY();
                            dX = endX - startX;
                            dY = endY - startY;
                            mCurrNum = 3;
                            mCurrColor = 0;
                            mDoslat = true;
                            mSvobToys[24] = 0;
                            mSvobToys[25] = 0;
                            break;
                        case TouchEvent.ACTION_OUTSIDE:
                            mGrabbed = false;
                            mToysSprite[3][0].setScale(1f);
                            endX = mToysSprite[3][0].getX();
                            endY = mToysSprite[3][0].getY();
                            dX = endX - startX;
                            dY = endY - startY;
                            mCurrNum = 3;
                            mCurrColor = 0;
                            mDoslat = true;
                            mSvobToys[24] = 0;
                            mSvobToys[25] = 0;
                            break;
                    }
                }

                return true;
            }

        };
        // Toy [0][1], drawn from m21TextureRegion, owns entries 2 and 3, since each color step
        // adds 2.
        mToysSprite[0][1] = new Sprite(802, 259, 77, 77, m21TextureRegion) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (mPlay) {
                    switch (pSceneTouchEvent.getAction()) {
                        case TouchEvent.ACTION_DOWN:
                            if (sound) {
                                sp.play(soundPush, 1, 1, 0, 0, 1);
                            }
                            mToysSprite[0][1].setScale(1.1f);
                            startX = mToysSprite[0][1].getX();
                            startY = mToysSprite[0][1].getY();
                            mGrabbed = true;
                            mSvobToys[2] = 0;
                            mSvobToys[3] = 0;
                            break;
                        case TouchEvent.ACTION_MOVE:
                            if (mGrabbed) {
                                mToysSprite[0][1].setPosition(pSceneTouchEvent.getX() - 38, pSceneTouchEvent.getY() - 38);
                            }
                            break;
                        case TouchEvent.ACTION_UP:
                            mGrabbed = false;
                            mToysSprite[0][1].setScale(1f);
                            endX = mToysSprite[0][1].getX();
                            endY = mToysSprite[0][1].getY();
                            dX = endX - startX;
                            dY = endY - startY;
                            mCurrNum = 0;
                            // Color 1, scored against R2.
                            mCurrColor = 1;
                            mDoslat = true;
                            mSvobToys[2] = 0;
                            mSvobToys[3] = 0;
                            break;
                        case TouchEvent.ACTION_CANCEL:
                            mGrabbed = false;
                            mToysSprite[0][1].setScale(1f);
                            endX = mToysSprite[0][1].getX();
                            endY = mToysSprite[0][1].getY();
                            dX = endX - startX;
                            dY = endY - startY;
                            mCurrNum = 0;
                            mCurrColor = 1;
                            mDoslat = true;
                            mSvobToys[2] = 0;
                            mSvobToys[3] = 0;
                            break;
                        case TouchEvent.ACTION_OUTSIDE:
                            mGrabbed = false;
                            mToysSprite[0][1].setScale(1f);
                            endX = mToysSprite[0][1].getX();
                            endY = mToysSprite[0][1].getY();
                            dX = endX - startX;
                            dY = endY - startY;
                            mCurrNum = 0;
                            mCurrColor = 1;
                            mDoslat = true;
                            mSvobToys[2] = 0;
                            mSvobToys[3] = 0;
                            break;
                    }
                }

                return true;
            }

        };
        // Toy [1][1], drawn from m22TextureRegion, owns pair 8 + 2 = 10, entries 10 and 11.
        mToysSprite[1][1] = new Sprite(802, 38, 77, 77, m22TextureRegion) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (mPlay) {
                    switch (pSceneTouchEvent.getAction()) {
                        case TouchEvent.ACTION_DOWN:
                            if (sound) {
                                sp.play(soundPush, 1, 1, 0, 0, 1);
                            }
                            mToysSprite[1][1].setScale(1.1f);
                            startX = mToysSprite[1][1].getX();
                            startY = mToysSprite[1][1].getY();
                            mGrabbed = true;
                            mSvobToys[10] = 0;
                            mSvobToys[11] = 0;
                            break;
                        case TouchEvent.ACTION_MOVE:
                            if (mGrabbed) {
                                mToysSprite[1][1].setPosition(pSceneTouchEvent.getX() - 38, pSceneTouchEvent.getY() - 38);
                            }
                            break;
                        case TouchEvent.ACTION_UP:
                            mGrabbed = false;
                            mToysSprite[1][1].setScale(1f);
                            endX = mToysSprite[1][1].getX();
                            endY = mToysSprite[1][1].getY();
                            dX = endX - startX;
                            dY = endY - startY;
                            mCurrNum = 1;
                            mCurrColor = 1;
                            mDoslat = true;
                            mSvobToys[10] = 0;
                            mSvobToys[11] = 0;
                            break;
                        case TouchEvent.ACTION_CANCEL:
                            mGrabbed = false;
                            mToysSprite[1][1].setScale(1f);
                            endX = mToysSprite[1][1].getX();
                            endY = mToysSprite[1][1].getY();
                            dX = endX - startX;
                            dY = endY - startY;
                            mCurrNum = 1;
                            mCurrColor = 1;
                            mDoslat = true;
                            mSvobToys[10] = 0;
                            mSvobToys[11] = 0;
                            break;
                        case TouchEvent.ACTION_OUTSIDE:
                            mGrabbed = false;
                            mToysSprite[1][1].setScale(1f);
                            endX = mToysSprite[1][1].getX();
                            endY = mToysSprite[1][1].getY();
                            dX = endX - startX;
                            dY = endY - startY;
                            mCurrNum = 1;
                            mCurrColor = 1;
                            mDoslat = true;
                            mSvobToys[10] = 0;
                            mSvobToys[11] = 0;
                            break;
                    }
                }

                return true;
            }

        };
        // Toy [2][1], drawn from m23TextureRegion, owns pair 16 + 2 = 18, entries 18 and 19.
        mToysSprite[2][1] = new Sprite(802, 38, 77, 77, m23TextureRegion) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (mPlay) {
                    switch (pSceneTouchEvent.getAction()) {
                        case TouchEvent.ACTION_DOWN:
                            if (sound) {
                                sp.play(soundPush, 1, 1, 0, 0, 1);
                            }
                            mToysSprite[2][1].setScale(1.1f);
                            startX = mToysSprite[2][1].getX();
                            startY = mToysSprite[2][1].getY();
                            mGrabbed = true;
                            mSvobToys[18] = 0;
                            mSvobToys[19] = 0;
                            break;
                        case TouchEvent.ACTION_MOVE:
                            if (mGrabbed) {
                                mToysSprite[2][1].setPosition(pSceneTouchEvent.getX() - 38, pSceneTouchEvent.getY() - 38);
                            }
                            break;
                        case TouchEvent.ACTION_UP:
                            mGrabbed = false;
                            mToysSprite[2][1].setScale(1f);
                            endX = mToysSprite[2][1].getX();
                            endY = mToysSprite[2][1].getY();
                            dX = endX - startX;
                            dY = endY - startY;
                            mCurrNum = 2;
                            mCurrColor = 1;
                            mDoslat = true;
                            mSvobToys[18] = 0;
                            mSvobToys[19] = 0;
                            break;
                        case TouchEvent.ACTION_CANCEL:
                            mGrabbed = false;
                            mToysSprite[2][1].setScale(1f);
                            endX = mToysSprite[2][1].getX();
                            endY = mToysSprite[2][1].getY();
                            dX = endX - startX;
                            dY = endY - startY;
                            mCurrNum = 2;
                            mCurrColor = 1;
                            mDoslat = true;
                            mSvobToys[18] = 0;
                            mSvobToys[19] = 0;
                            break;
                        case TouchEvent.ACTION_OUTSIDE:
                            mGrabbed = false;
                            mToysSprite[2][1].setScale(1f);
                            endX = mToysSprite[2][1].getX();
                            endY = mToysSprite[2][1].getY();
                            dX = endX - startX;
                            dY = endY - startY;
                            mCurrNum = 2;
                            mCurrColor = 1;
                            mDoslat = true;
                            mSvobToys[18] = 0;
                            mSvobToys[19] = 0;
                            break;
                    }
                }

                return true;
            }

        };
        // Toy [3][1], drawn from m24TextureRegion, owns pair 24 + 2 = 26, entries 26 and 27.
        mToysSprite[3][1] = new Sprite(802, 38, 77, 77, m24TextureRegion) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (mPlay) {
                    switch (pSceneTouchEvent.getAction()) {
                        case TouchEvent.ACTION_DOWN:
                            if (sound) {
                                sp.play(soundPush, 1, 1, 0, 0, 1);
                            }
                            mToysSprite[3][1].setScale(1.1f);
                            startX = mToysSprite[3][1].getX();
                            startY = mToysSprite[3][1].getY();
                            mGrabbed = true;
                            mSvobToys[26] = 0;
                            mSvobToys[27] = 0;
                            break;
                        case TouchEvent.ACTION_MOVE:
                            if (mGrabbed) {
                                mToysSprite[3][1].setPosition(pSceneTouchEvent.getX() - 38, pSceneTouchEvent.getY() - 38);
                            }
                            break;
                        case TouchEvent.ACTION_UP:
                            mGrabbed = false;
                            mToysSprite[3][1].setScale(1f);
                            endX = mToysSprite[3][1].getX();
                            endY = mToysSprite[3][1].getY();
                            dX = endX - startX;
                            dY = endY - startY;
                            mCurrNum = 3;
                            mCurrColor = 1;
                            mDoslat = true;
                            mSvobToys[26] = 0;
                            mSvobToys[27] = 0;
                            break;
                        case TouchEvent.ACTION_CANCEL:
                            mGrabbed = false;
                            mToysSprite[3][1].setScale(1f);
                            endX = mToysSprite[3][1].getX();
                            endY = mToysSprite[3][1].getY();
                            dX = endX - startX;
                            dY = endY - startY;
                            mCurrNum = 3;
                            mCurrColor = 1;
                            mDoslat = true;
                            mSvobToys[26] = 0;
                            mSvobToys[27] = 0;
                            break;
                        case TouchEvent.ACTION_OUTSIDE:
                            mGrabbed = false;
                            mToysSprite[3][1].setScale(1f);
                            endX = mToysSprite[3][1].getX();
                            endY = mToysSprite[3][1].getY();
                            dX = endX - startX;
                            dY = endY - startY;
                            mCurrNum = 3;
                            mCurrColor = 1;
                            mDoslat = true;
                            mSvobToys[26] = 0;
                            mSvobToys[27] = 0;
                            break;
                    }
                }

                return true;
            }

        };
        // Toy [0][2], drawn from m31TextureRegion, owns entries 4 and 5.
        mToysSprite[0][2] = new Sprite(802, 359, 77, 77, m31TextureRegion) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (mPlay) {
                    switch (pSceneTouchEvent.getAction()) {
                        case TouchEvent.ACTION_DOWN:
                            if (sound) {
                                sp.play(soundPush, 1, 1, 0, 0, 1);
                            }
                            mToysSprite[0][2].setScale(1.1f);
                            startX = mToysSprite[0][2].getX();
                            startY = mToysSprite[0][2].getY();
                            mGrabbed = true;
                            mSvobToys[4] = 0;
                            mSvobToys[5] = 0;
                            break;
                        case TouchEvent.ACTION_MOVE:
                            if (mGrabbed) {
                                mToysSprite[0][2].setPosition(pSceneTouchEvent.getX() - 38, pSceneTouchEvent.getY() - 38);
                            }
                            break;
                        case TouchEvent.ACTION_UP:
                            mGrabbed = false;
                            mToysSprite[0][2].setScale(1f);
                            endX = mToysSprite[0][2].getX();
                            endY = mToysSprite[0][2].getY();
                            dX = endX - startX;
                            dY = endY - startY;
                            mCurrNum = 0;
                            // Color 2, scored against R3.
                            mCurrColor = 2;
                            mDoslat = true;
                            mSvobToys[4] = 0;
                            mSvobToys[5] = 0;
                            break;
                        case TouchEvent.ACTION_CANCEL:
                            mGrabbed = false;
                            mToysSprite[0][2].setScale(1f);
                            endX = mToysSprite[0][2].getX();
                            endY = mToysSprite[0][2].getY();
                            dX = endX - startX;
                            dY = endY - startY;
                            mCurrNum = 0;
                            mCurrColor = 2;
                            mDoslat = true;
                            mSvobToys[4] = 0;
                            mSvobToys[5] = 0;
                            break;
                        case TouchEvent.ACTION_OUTSIDE:
                            mGrabbed = false;
                            mToysSprite[0][2].setScale(1f);
                            endX = mToysSprite[0][2].getX();
                            endY = mToysSprite[0][2].getY();
                            dX = endX - startX;
                            dY = endY - startY;
                            mCurrNum = 0;
                            mCurrColor = 2;
                            mDoslat = true;
                            mSvobToys[4] = 0;
                            mSvobToys[5] = 0;
                            break;
                    }
                }

                return true;
            }

        };
        // Toy [1][2], drawn from m32TextureRegion, owns entries 12 and 13.
        mToysSprite[1][2] = new Sprite(802, 38, 77, 77, m32TextureRegion) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (mPlay) {
                    switch (pSceneTouchEvent.getAction()) {
                        case TouchEvent.ACTION_DOWN:
                            if (sound) {
                                sp.play(soundPush, 1, 1, 0, 0, 1);
                            }
                            mToysSprite[1][2].setScale(1.1f);
                            startX = mToysSprite[1][2].getX();
                            startY = mToysSprite[1][2].getY();
                            mGrabbed = true;
                            mSvobToys[12] = 0;
                            mSvobToys[13] = 0;
                            break;
                        case TouchEvent.ACTION_MOVE:
                            if (mGrabbed) {
                                mToysSprite[1][2].setPosition(pSceneTouchEvent.getX() - 38, pSceneTouchEvent.getY() - 38);
                            }
                            break;
                        case TouchEvent.ACTION_UP:
                            mGrabbed = false;
                            mToysSprite[1][2].setScale(1f);
                            endX = mToysSprite[1][2].getX();
                            endY = mToysSprite[1][2].getY();
                            dX = endX - startX;
                            dY = endY - startY;
                            mCurrNum = 1;
                            mCurrColor = 2;
                            mDoslat = true;
                            mSvobToys[12] = 0;
                            mSvobToys[13] = 0;
                            break;
                        case TouchEvent.ACTION_CANCEL:
                            mGrabbed = false;
                            mToysSprite[1][2].setScale(1f);
                            endX = mToysSprite[1][2].getX();
                            endY = mToysSprite[1][2].getY();
                            dX = endX - startX;
                            dY = endY - startY;
                            mCurrNum = 1;
                            mCurrColor = 2;
                            mDoslat = true;
                            mSvobToys[12] = 0;
                            mSvobToys[13] = 0;
                            break;
                        case TouchEvent.ACTION_OUTSIDE:
                            mGrabbed = false;
                            mToysSprite[1][2].setScale(1f);
                            endX = mToysSprite[1][2].getX();
                            endY = mToysSprite[1][2].getY();
                            dX = endX - startX;
                            dY = endY - startY;
                            mCurrNum = 1;
                            mCurrColor = 2;
                            mDoslat = true;
                            mSvobToys[12] = 0;
                            mSvobToys[13] = 0;
                            break;
                    }
                }

                return true;
            }

        };
        // Toy [2][2], drawn from m33TextureRegion, owns pair 16 + 4 = 20, entries 20 and 21.
        mToysSprite[2][2] = new Sprite(802, 38, 77, 77, m33TextureRegion) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (mPlay) {
                    switch (pSceneTouchEvent.getAction()) {
                        case TouchEvent.ACTION_DOWN:
                            if (sound) {
                                sp.play(soundPush, 1, 1, 0, 0, 1);
                            }
                            mToysSprite[2][2].setScale(1.1f);
                            startX = mToysSprite[2][2].getX();
                            startY = mToysSprite[2][2].getY();
                            mGrabbed = true;
                            mSvobToys[20] = 0;
                            mSvobToys[21] = 0;
                            break;
                        case TouchEvent.ACTION_MOVE:
                            if (mGrabbed) {
                                mToysSprite[2][2].setPosition(pSceneTouchEvent.getX() - 38, pSceneTouchEvent.getY() - 38);
                            }
                            break;
                        case TouchEvent.ACTION_UP:
                            mGrabbed = false;
                            mToysSprite[2][2].setScale(1f);
                            endX = mToysSprite[2][2].getX();
                            endY = mToysSprite[2][2].getY();
                            dX = endX - startX;
                            dY = endY - startY;
                            mCurrNum = 2;
                            mCurrColor = 2;
                            mDoslat = true;
                            mSvobToys[20] = 0;
                            mSvobToys[21] = 0;
                            break;
                        case TouchEvent.ACTION_CANCEL:
                            mGrabbed = false;
                            mToysSprite[2][2].setScale(1f);
                            endX = mToysSprite[2][2].getX();
                            endY = mToysSprite[2][2].getY();
                            dX = endX - startX;
                            dY = endY - startY;
                            mCurrNum = 2;
                            mCurrColor = 2;
                            mDoslat = true;
                            mSvobToys[20] = 0;
                            mSvobToys[21] = 0;
                            break;
                        case TouchEvent.ACTION_OUTSIDE:
                            mGrabbed = false;
                            mToysSprite[2][2].setScale(1f);
                            endX = mToysSprite[2][2].getX();
                            endY = mToysSprite[2][2].getY();
                            dX = endX - startX;
                            dY = endY - startY;
                            mCurrNum = 2;
                            mCurrColor = 2;
                            mDoslat = true;
                            mSvobToys[20] = 0;
                            mSvobToys[21] = 0;
                            break;
                    }
                }

                return true;
            }

        };
        // Toy [3][2], drawn from m34TextureRegion, owns pair 24 + 4 = 28, entries 28 and 29.
        mToysSprite[3][2] = new Sprite(802, 38, 77, 77, m34TextureRegion) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (mPlay) {
                    switch (pSceneTouchEvent.getAction()) {
                        case TouchEvent.ACTION_DOWN:
                            if (sound) {
                                sp.play(soundPush, 1, 1, 0, 0, 1);
                            }
                            mToysSprite[3][2].setScale(1.1f);
                            startX = mToysSprite[3][2].getX();
                            startY = mToysSprite[3][2].getY();
                            mGrabbed = true;
                            mSvobToys[28] = 0;
                            mSvobToys[29] = 0;
                            break;
                        case TouchEvent.ACTION_MOVE:
                            if (mGrabbed) {
                                mToysSprite[3][2].setPosition(pSceneTouchEvent.getX() - 38, pSceneTouchEvent.getY() - 38);
                            }
                            break;
                        case TouchEvent.ACTION_UP:
                            mGrabbed = false;
                            mToysSprite[3][2].setScale(1f);
                            endX = mToysSprite[3][2].getX();
                            endY = mToysSprite[3][2].getY();
                            dX = endX - startX;
                            dY = endY - startY;
                            mCurrNum = 3;
                            mCurrColor = 2;
                            mDoslat = true;
                            mSvobToys[28] = 0;
                            mSvobToys[29] = 0;
                            break;
                        case TouchEvent.ACTION_CANCEL:
                            mGrabbed = false;
                            mToysSprite[3][2].setScale(1f);
                            endX = mToysSprite[3][2].getX();
                            endY = mToysSprite[3][2].getY();
                            dX = endX - startX;
                            dY = endY - startY;
                            mCurrNum = 3;
                            mCurrColor = 2;
                            mDoslat = true;
                            mSvobToys[28] = 0;
                            mSvobToys[29] = 0;
                            break;
                        case TouchEvent.ACTION_OUTSIDE:
                            mGrabbed = false;
                            mToysSprite[3][2].setScale(1f);
                            endX = mToysSprite[3][2].getX();
                            endY = mToysSprite[3][2].getY();
                            dX = endX - startX;
                            dY = endY - startY;
                            mCurrNum = 3;
                            mCurrColor = 2;
                            mDoslat = true;
                            mSvobToys[28] = 0;
                            mSvobToys[29] = 0;
                            break;
                    }
                }

                return true;
            }

        };
        // Toy [0][3], drawn from m41TextureRegion, owns entries 6 and 7.
        mToysSprite[0][3] = new Sprite(802, 459, 77, 77, m41TextureRegion) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (mPlay) {
                    switch (pSceneTouchEvent.getAction()) {
                        case TouchEvent.ACTION_DOWN:
                            if (sound) {
                                sp.play(soundPush, 1, 1, 0, 0, 1);
                            }
                            mToysSprite[0][3].setScale(1.1f);
                            startX = mToysSprite[0][3].getX();
                            startY = mToysSprite[0][3].getY();
                            mGrabbed = true;
                            mSvobToys[6] = 0;
                            mSvobToys[7] = 0;
                            break;
                        case TouchEvent.ACTION_MOVE:
                            if (mGrabbed) {
                                mToysSprite[0][3].setPosition(pSceneTouchEvent.getX() - 38, pSceneTouchEvent.getY() - 38);
                            }
                            break;
                        case TouchEvent.ACTION_UP:
                            mGrabbed = false;
                            mToysSprite[0][3].setScale(1f);
                            endX = mToysSprite[0][3].getX();
                            endY = mToysSprite[0][3].getY();
                            dX = endX - startX;
                            dY = endY - startY;
                            mCurrNum = 0;
                            // Color 3, scored against R4.
                            mCurrColor = 3;
                            mDoslat = true;
                            mSvobToys[6] = 0;
                            mSvobToys[7] = 0;
                            break;
                        case TouchEvent.ACTION_CANCEL:
                            mGrabbed = false;
                            mToysSprite[0][3].setScale(1f);
                            endX = mToysSprite[0][3].getX();
                            endY = mToysSprite[0][3].getY();
                            dX = endX - startX;
                            dY = endY - startY;
                            mCurrNum = 0;
                            mCurrColor = 3;
                            mDoslat = true;
                            mSvobToys[6] = 0;
                            mSvobToys[7] = 0;
                            break;
                        case TouchEvent.ACTION_OUTSIDE:
                            mGrabbed = false;
                            mToysSprite[0][3].setScale(1f);
                            endX = mToysSprite[0][3].getX();
                            endY = mToysSprite[0][3].getY();
                            dX = endX - startX;
                            dY = endY - startY;
                            mCurrNum = 0;
                            mCurrColor = 3;
                            mDoslat = true;
                            mSvobToys[6] = 0;
                            mSvobToys[7] = 0;
                            break;
                    }
                }

                return true;
            }

        };
        // Toy [1][3], drawn from m42TextureRegion, owns pair 8 + 6 = 14, entries 14 and 15.
        mToysSprite[1][3] = new Sprite(802, 38, 77, 77, m42TextureRegion) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (mPlay) {
                    switch (pSceneTouchEvent.getAction()) {
                        case TouchEvent.ACTION_DOWN:
                            if (sound) {
                                sp.play(soundPush, 1, 1, 0, 0, 1);
                            }
                            mToysSprite[1][3].setScale(1.1f);
                            startX = mToysSprite[1][3].getX();
                            startY = mToysSprite[1][3].getY();
                            mGrabbed = true;
                            mSvobToys[14] = 0;
                            mSvobToys[15] = 0;
                            break;
                        case TouchEvent.ACTION_MOVE:
                            if (mGrabbed) {
                                mToysSprite[1][3].setPosition(pSceneTouchEvent.getX() - 38, pSceneTouchEvent.getY() - 38);
                            }
                            break;
                        case TouchEvent.ACTION_UP:
                            mGrabbed = false;
                            mToysSprite[1][3].setScale(1f);
                            endX = mToysSprite[1][3].getX();
                            endY = mToysSprite[1][3].getY();
                            dX = endX - startX;
                            dY = endY - startY;
                            mCurrNum = 1;
                            mCurrColor = 3;
                            mDoslat = true;
                            mSvobToys[14] = 0;
                            mSvobToys[15] = 0;
                            break;
                        case TouchEvent.ACTION_CANCEL:
                            mGrabbed = false;
                            mToysSprite[1][3].setScale(1f);
                            endX = mToysSprite[1][3].getX();
                            endY = mToysSprite[1][3].getY();
                            dX = endX - startX;
                            dY = endY - startY;
                            mCurrNum = 1;
                            mCurrColor = 3;
                            mDoslat = true;
                            mSvobToys[14] = 0;
                            mSvobToys[15] = 0;
                            break;
                        case TouchEvent.ACTION_OUTSIDE:
                            mGrabbed = false;
                            mToysSprite[1][3].setScale(1f);
                            endX = mToysSprite[1][3].getX();
                            endY = mToysSprite[1][3].getY();
                            dX = endX - startX;
                            dY = endY - startY;
                            mCurrNum = 1;
                            mCurrColor = 3;
                            mDoslat = true;
                            mSvobToys[14] = 0;
                            mSvobToys[15] = 0;
                            break;
                    }
                }

                return true;
            }

        };
        // Toy [2][3], drawn from m43TextureRegion, owns pair 16 + 6 = 22, entries 22 and 23.
        mToysSprite[2][3] = new Sprite(802, 38, 77, 77, m43TextureRegion) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (mPlay) {
                    switch (pSceneTouchEvent.getAction()) {
                        case TouchEvent.ACTION_DOWN:
                            if (sound) {
                                sp.play(soundPush, 1, 1, 0, 0, 1);
                            }
                            mToysSprite[2][3].setScale(1.1f);
                            startX = mToysSprite[2][3].getX();
                            startY = mToysSprite[2][3].getY();
                            mGrabbed = true;
                            mSvobToys[22] = 0;
                            mSvobToys[23] = 0;
                            break;
                        case TouchEvent.ACTION_MOVE:
                            if (mGrabbed) {
                                mToysSprite[2][3].setPosition(pSceneTouchEvent.getX() - 38, pSceneTouchEvent.getY() - 38);
                            }
                            break;
                        case TouchEvent.ACTION_UP:
                            mGrabbed = false;
                            mToysSprite[2][3].setScale(1f);
                            endX = mToysSprite[2][3].getX();
                            endY = mToysSprite[2][3].getY();
                            dX = endX - startX;
                            dY = endY - startY;
                            mCurrNum = 2;
                            mCurrColor = 3;
                            mDoslat = true;
                            mSvobToys[22] = 0;
                            mSvobToys[23] = 0;
                            break;
                        case TouchEvent.ACTION_CANCEL:
                            mGrabbed = false;
                            mToysSprite[2][3].setScale(1f);
                            endX = mToysSprite[2][3].getX();
                            endY = mToysSprite[2][3].getY();
                            dX = endX - startX;
                            dY = endY - startY;
                            mCurrNum = 2;
                            mCurrColor = 3;
                            mDoslat = true;
                            mSvobToys[22] = 0;
                            mSvobToys[23] = 0;
                            break;
                        case TouchEvent.ACTION_OUTSIDE:
                            mGrabbed = false;
                            mToysSprite[2][3].setScale(1f);
                            endX = mToysSprite[2][3].getX();
                            endY = mToysSprite[2][3].getY();
                            dX = endX - startX;
                            dY = endY - startY;
                            mCurrNum = 2;
                            mCurrColor = 3;
                            mDoslat = true;
                            mSvobToys[22] = 0;
                            mSvobToys[23] = 0;
                            break;
                    }
                }

                return true;
            }

        };
        // Toy [3][3], drawn from m44TextureRegion, owns pair 24 + 6 = 30, entries 30 and 31, the
        // last entries of mSvobToys.
        mToysSprite[3][3] = new Sprite(802, 38, 77, 77, m44TextureRegion) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (mPlay) {
                    switch (pSceneTouchEvent.getAction()) {
                        case TouchEvent.ACTION_DOWN:
                            if (sound) {
                                sp.play(soundPush, 1, 1, 0, 0, 1);
                            }
                            mToysSprite[3][3].setScale(1.1f);
                            startX = mToysSprite[3][3].getX();
                            startY = mToysSprite[3][3].getY();
                            mGrabbed = true;
                            mSvobToys[30] = 0;
                            mSvobToys[31] = 0;
                            break;
                        case TouchEvent.ACTION_MOVE:
                            if (mGrabbed) {
                                mToysSprite[3][3].setPosition(pSceneTouchEvent.getX() - 38, pSceneTouchEvent.getY() - 38);
                            }
                            break;
                        case TouchEvent.ACTION_UP:
                            mGrabbed = false;
                            mToysSprite[3][3].setScale(1f);
                            endX = mToysSprite[3][3].getX();
                            endY = mToysSprite[3][3].getY();
                            dX = endX - startX;
                            dY = endY - startY;
                            mCurrNum = 3;
                            mCurrColor = 3;
                            mDoslat = true;
                            mSvobToys[30] = 0;
                            mSvobToys[31] = 0;
                            break;
                        case TouchEvent.ACTION_CANCEL:
                            mGrabbed = false;
                            mToysSprite[3][3].setScale(1f);
                            endX = mToysSprite[3][3].getX();
                            endY = mToysSprite[3][3].getY();
                            dX = endX - startX;
                            dY = endY - startY;
                            mCurrNum = 3;
                            mCurrColor = 3;
                            mDoslat = true;
                            mSvobToys[30] = 0;
                            mSvobToys[31] = 0;
                            break;
                        case TouchEvent.ACTION_OUTSIDE:
                            mGrabbed = false;
                            mToysSprite[3][3].setScale(1f);
                            endX = mToysSprite[3][3].getX();
                            endY = mToysSprite[3][3].getY();
                            dX = endX - startX;
                            dY = endY - startY;
                            mCurrNum = 3;
                            mCurrColor = 3;
                            mDoslat = true;
                            mSvobToys[30] = 0;
                            mSvobToys[31] = 0;
                            break;
                    }
                }

                return true;
            }

        };

    }

    /**
     * Puts ten different random toys on the belt at x 202, 120 px apart from y 0 up to y -1080,
     * then starts play. It needs at least ten clear flag pairs: onLoadScene calls it on fresh
     * flags, and replayGame clears them first.
     */
    void startLevel() {
        int ii = 0;
        boolean mBreak;

        for (int jj = 0; jj < 10; jj++) {
            mBreak = false;
            while (!mBreak) {
                // An even index from 0 to 30, the first entry of one of the sixteen pairs.
                ii = r.nextInt(maxColors * maxColors) * 2;

                // Draws again until the pair is free, so the ten toys are all different.
                if (mSvobToys[ii] == 0) {
                    mSvobToys[ii] = 1;
                    mSvobToys[ii + 1] = 1;
                    mBreak = true;
                }//if 0
            }//While
            // With jj = 3 the fourth toy goes to y -360, above the top edge; toys come into view
            // as the belt brings them down.
            mToysSprite[mPositionToys[ii]][mPositionToys[ii + 1]].setPosition(202, -jj * 120);
        }//For jj
        // The last toy placed is the highest, at y -1080, so mFinishDrop stacks the next toy above
        // it.
        lastToy = ii;
        // Play starts only once the belt is filled.
        mPlay = true;
    }//For fill Toys;

    /**
     * Puts one random parked toy on the belt 120 px above lastToy, which keeps the gap even. A
     * held toy also has flags of 0 but stays in view, so only a toy offscreen at x 800 or more is
     * taken. The draw loop ends because doslat has just parked one.
     */
    void mFinishDrop() {
        int ii = 0;
        boolean mBreak = false;
        while (!mBreak) {
            // Draws the same way as startLevel: an even index that is the first entry of a pair.
            ii = r.nextInt(maxColors * maxColors) * 2;

            if (mSvobToys[ii] == 0 && mToysSprite[mPositionToys[ii]][mPositionToys[ii + 1]].getX() >= 800) {

                mSvobToys[ii] = 1;
                mSvobToys[ii + 1] = 1;
                mBreak = true;
            }//if 0
        }//While
        // Example: with lastToy at y -800 the new toy goes to -920. Both move by the same step, so
        // the 120 px gap holds until the lower toy leaves the belt.
        mToysSprite[mPositionToys[ii]][mPositionToys[ii + 1]].setPosition(202, mToysSprite[mPositionToys[lastToy]][mPositionToys[lastToy + 1]].getY() - 120);

        // The new toy becomes the top of the stack for the next refill.
        lastToy = ii;
    }

    /**
     * Pulses the containers three times, then swaps them. The tick calls it once per tick while
     * mRecicled is set, and frameCount advances by one per tick from 0.
     */
    void moveRecicle() {

        // The tests are cumulative, so the last true one wins. Ticks 6 to 10 give scale 1.1 and 11
        // to 15 give 1, making three pulses of five ticks each, with scale 1 from tick 31 on.
        if (frameCount > 5) {
            mR1Sprite.setScale(1.1f);
            mR2Sprite.setScale(1.1f);
            mR3Sprite.setScale(1.1f);
            mR4Sprite.setScale(1.1f);
        }//Up first
        if (frameCount > 10) {
            mR1Sprite.setScale(1f);
            mR2Sprite.setScale(1f);
            mR3Sprite.setScale(1f);
            mR4Sprite.setScale(1f);
        }//Down first
        if (frameCount > 15) {
            mR1Sprite.setScale(1.1f);
            mR2Sprite.setScale(1.1f);
            mR3Sprite.setScale(1.1f);
            mR4Sprite.setScale(1.1f);
        }//Up second
        if (frameCount > 20) {
            mR1Sprite.setScale(1f);
            mR2Sprite.setScale(1f);
            mR3Sprite.setScale(1f);
            mR4Sprite.setScale(1f);
        }//Down second
        if (frameCount > 25) {
            mR1Sprite.setScale(1.1f);
            mR2Sprite.setScale(1.1f);
            mR3Sprite.setScale(1.1f);
            mR4Sprite.setScale(1.1f);
        }//Up third
        if (frameCount > 30) {
            mR1Sprite.setScale(1f);
            mR2Sprite.setScale(1f);
            mR3Sprite.setScale(1f);
            mR4Sprite.setScale(1f);
        }//Down third

        // On tick 36, 1.8 s after the request, the containers are swapped and mRecicled is
        // cleared, so the tick stops calling this method.
        if (frameCount > 35) {

            float mtmpX = 0;
            float mtmpY = 0;
            // Each of the three choices is two disjoint swaps, so the containers stay on the four
            // slots and only their order changes.
            switch (r.nextInt(3)) {
                // From the start layout this swaps top and bottom on each side: R1 with R4 on the
                // right and R2 with R3 on the left.
                case 0:
                    mtmpX = mR1Sprite.getX();
                    mtmpY = mR1Sprite.getY();
                    mR1Sprite.setPosition(mR4Sprite.getX(), mR4Sprite.getY());
                    mR4Sprite.setPosition(mtmpX, mtmpY);

                    mtmpX = mR2Sprite.getX();
                    mtmpY = mR2Sprite.getY();
                    mR2Sprite.setPosition(mR3Sprite.getX(), mR3Sprite.getY());
                    mR3Sprite.setPosition(mtmpX, mtmpY);

                    break;
                // From the start layout this swaps left and right: R1 with R3 at the top and R2
                // with R4 at the bottom.
                case 1:

                    mtmpX = mR1Sprite.getX();
                    mtmpY = mR1Sprite.getY();
                    mR1Sprite.setPosition(mR3Sprite.getX(), mR3Sprite.getY());
                    mR3Sprite.setPosition(mtmpX, mtmpY);

                    mtmpX = mR2Sprite.getX();
                    mtmpY = mR2Sprite.getY();
                    mR2Sprite.setPosition(mR4Sprite.getX(), mR4Sprite.getY());
                    mR4Sprite.setPosition(mtmpX, mtmpY);
                    break;
                // From the start layout this swaps across the diagonals: R1 with R2 and R3 with
                // R4.
                case 2:
                    mtmpX = mR1Sprite.getX();
                    mtmpY = mR1Sprite.getY();
                    mR1Sprite.setPosition(mR2Sprite.getX(), mR2Sprite.getY());
                    mR2Sprite.setPosition(mtmpX, mtmpY);

                    mtmpX = mR3Sprite.getX();
                    mtmpY = mR3Sprite.getY();
                    mR3Sprite.setPosition(mR4Sprite.getX(), mR4Sprite.getY());
                    mR4Sprite.setPosition(mtmpX, mtmpY);
                    break;

            }
            mRecicled = false;
        }//Moving

    }//Recicle Jacks!

    /**
     * Called after each scored drop. It stores a new record, asks for a shuffle at each nonzero
     * multiple of 29, and raises the speed at each nonzero multiple of 79, up to 10.
     */
    void correctScore() {
        // Each point above the old record writes the preference and submits again, so a run from a
        // record of 40 to 45 writes five times.
        if (mScore > mRecord) {
            mRecord = mScore;
            setPrefs = getPrefs.edit();
            setPrefs.putInt("playerRecord", mRecord);
            // commit writes to storage before it returns.
            setPrefs.commit();
            // Submits the new record when signed in.
            loadScorestoLeaderboard();

        }

        //Every 29 points the containers are shuffled
        if ((mScore != 0) && (mScore % 29 == 0)) {
            // This fires again whenever the score comes back to a multiple, so reaching 29 twice
            // shuffles twice.
            mRecicled = true;
            // Starts moveRecicle's timeline from zero.
            frameCount = 0;
        }
        //Every 79 points the speed goes up
        if ((mScore != 0) && (mScore % 79 == 0)) {
            // Speed 6 at 79, 7 at 158, and so on up to 10 at 395. As with the shuffle, coming back
            // to a multiple raises the speed again.
            mLevel++;
        }
        // Keeps the belt step at no more than 10 px per tick, which the HUD shows as Speed 6.
        if (mLevel > 10) {
            mLevel = 10;
        }
    }//Update record, shuffle and speed

    /**
     * Stops play and the belt and shows the loss panel with exit at (120, 328) and replay at (305,
     * 328). The pause button is parked so a lost game can't be paused.
     */
    void lostGame() {
        // Clearing mPlay also ends the drop loop in the current tick, because the loop's condition
        // checks it.
        mPlay = false;
        mConveyorSprite.stopAnimation();

        mPauseBgSprite.setPosition(90, 250);
        mPauseSprite.setPosition(800, 800);
        mExitSprite.setPosition(120, 328);
        mReplaySprite.setPosition(305, 328);
        mText.setPosition(145, 255);
        // The loss text is the one that set mText's character capacity at creation.
        mText.setText("Sorry, you Lost.\nPlease try again.");
        mText.setVisible(true);
    }//Player lost

    /**
     * Starts a new game. It clears every flag and parks every toy offscreen at full size, ending
     * any drop, before refilling the belt, because startLevel needs all flags clear. Then it
     * resets score and speed, hides the panel and puts the pause and exit buttons back in their
     * play positions.
     */
    void replayGame() {
        int iii;
        int jjj;
        for (iii = 0; iii < mSvobToys.length; iii++) {
            mSvobToys[iii] = 0;
        }//Clear Toys array

        for (iii = 0; iii < maxColors; iii++) {
            for (jjj = 0; jjj < maxColors; jjj++) {
                mToysSprite[iii][jjj].setPosition(800, 800);
                mToysSprite[iii][jjj].setScale(1f);
                mToysSprite[iii][jjj].setAlpha(1f);
            }//clear toySprite array by coordinates
        }//clear toySprite array by coordinates

        startLevel();
        // Score and speed are reset after startLevel, which reads neither.
        mScore = 0;
        mLevel = 5;
        mPlay = true;
        mConveyorSprite.animate(150);

        // Parks the loss panel buttons; the pause and exit buttons go back to their play spots
        // below.
        mResumeSprite.setPosition(800, 100);
        mReplaySprite.setPosition(800, 100);

        mPauseBgSprite.setPosition(890, 250);
        mPauseSprite.setPosition(400, 100);
        mExitSprite.setPosition(400, 200);
        mResumeSprite.setPosition(805, 320);

        mText.setVisible(false);


        // Shows the reset score and speed next to the kept record.
        textLeft.setText("Score: " + mScore + "\n" + "Speed: " + (mLevel - 4) + "\n" + "Record: " + mRecord);

    }//Start the game again

    /**
     * Called from the pause button. It stops game ticks and the belt; toys keep their flags and
     * positions, so resuming carries on from where play stopped.
     */
    @Override
    public void onPauseGame(){
        super.onPauseGame();
        // The music is touched only when enabled, as in onResumeGame.
        if (music) {
            backMusic.pause();
        }
        mPlay = false;
        mConveyorSprite.stopAnimation();
    }//onPause

    /**
     * Sets mPlay, restarts the belt animation and hides the pause panel, unless the game is lost:
     * then it stays stopped under the loss panel until replay. The music restarts only when
     * enabled, and this is the only place in this class that starts it.
     */
    @Override
    public void onResumeGame(){
        super.onResumeGame();

        if (music) {
            backMusic.start();
        }
        // Tests the loss bound from doslat rather than a separate flag, so the two values must
        // stay equal.
        if (mScore < -17) {
            return;
        }

        mPlay = true;
        mConveyorSprite.animate(150);

        mResumeSprite.setPosition(800, 100);

        mPauseBgSprite.setPosition(890, 250);
        mPauseSprite.setPosition(400, 100);
        mExitSprite.setPosition(400, 200);
        mResumeSprite.setPosition(805, 320);

        mText.setVisible(false);

    }//OnResume

    /**
     * Opens the leaderboard for the signed-in player. When no player is signed in, it puts the
     * login button back in the shared slot and tells the player.
     */
    void showMyLeaderboard() {
        try {
            // The work is posted to the main thread, where the dialog and the activity start are
            // made.
            this.runOnUiThread(new Runnable() {
                public void run() {
                    if (getGameHelper().isSignedIn()) {
                        // Request code 0; nothing in this class reads the result.
                        startActivityForResult(Games.Leaderboards.getLeaderboardIntent(
                                getGameHelper().getApiClient(), getResources().getString(R.string.leaderboard_toy_factory_leaderboard)), 0);
                    } else {
                        // The login button goes back to (10, 200) and the leaderboard button out
                        // to x 4010.
                        mLoginSprite.setPosition(10, 200);
                        mLeaderboardSprite.setPosition(4010, 200);
                        getGameHelper().makeSimpleDialog(getResources().getString(R.string.gamehelper_not_loged_in));
                    }
                }
            });
        }//try
        catch (Exception e) {
            e.printStackTrace();
        }//catch

    }//show Google leaderboard

    /**
     * Toggles the account: a tap signs out when signed in and otherwise starts sign-in, then swaps
     * the two buttons in the shared slot.
     */
    void loginToGoogle() {
        try {
            this.runOnUiThread(new Runnable() {
                public void run() {
                    if (getGameHelper().isSignedIn()) {
                        getGameHelper().signOut();
                        mLoginSprite.setPosition(10, 200);
                        mLeaderboardSprite.setPosition(4010, 200);
                    } else {
                        // The leaderboard button is shown as soon as sign-in starts, without
                        // waiting for the outcome; if sign-in does not complete, the next
                        // leaderboard tap swaps the buttons back.
                        getGameHelper().beginUserInitiatedSignIn();
                        mLoginSprite.setPosition(4010, 200);
                        mLeaderboardSprite.setPosition(10, 200);

                    }//else
                }
            });
        }//try
        catch (Exception e) {
            e.printStackTrace();
        }//catch

    }//Login to google


    /**
     * Submits mRecord rather than the current score, and only while signed in; correctScore calls
     * it on each new record.
     */
    void loadScorestoLeaderboard() {
        try {
            this.runOnUiThread(new Runnable() {
                public void run() {
                    // When signed out, nothing is submitted and nothing is queued for later.
                    if (getGameHelper().isSignedIn()) {
                        Games.Leaderboards.submitScore(getGameHelper().getApiClient(), getResources().getString(R.string.leaderboard_toy_factory_leaderboard),
                                mRecord);
                    }
                }
            });
        }//try
        catch (Exception e) {
            e.printStackTrace();
        }//catch

    }//Post score to leaderboard

    /**
     * Banner shown over the top of the game surface. onSetContentView creates it, and the
     * activity's resume, pause and destroy callbacks are passed on to it.
     */
    private AdView adView;

    /**
     * Replaces the plain render view with a frame that holds the game surface and a banner.
     */
    @Override
    protected void onSetContentView() {
        final FrameLayout frameLayout = new FrameLayout(this);
        final FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.FILL_PARENT,
                FrameLayout.LayoutParams.FILL_PARENT);

        // Standard banner size, with a transparent background behind the ad.
        this.adView = new AdView(this);
        this.adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        this.adView.setAdSize(AdSize.BANNER);
        this.adView.setBackgroundColor(Color.TRANSPARENT);
        // Wraps the banner and pins it to the top centre of the frame.
        final FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL | Gravity.TOP );

        // A default request, loaded once here.
        AdRequest adRequest = new AdRequest.Builder().build();
        this.adView.loadAd(adRequest);

        // The engine renders into this surface, which fills the frame.
        this.mRenderSurfaceView = new RenderSurfaceView(this);
        this.mRenderSurfaceView.setRenderer(mEngine);
        final FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,
                FrameLayout.LayoutParams.FILL_PARENT);
        // Added first, so the banner added next is drawn on top of it.
        frameLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
        frameLayout.addView(this.adView, adViewLayoutParams);
        this.setContentView(frameLayout, frameLayoutLayoutParams);
    }//onSetContent


    /**
     * AdView.resume and pause follow the activity, so the banner stops its work while the activity
     * is in the background.
     */
    @Override
    public void onResume() {
        super.onResume();
        this.adView.resume();
    }//Banner

    @Override
    public void onPause() {
        super.onPause();
        this.adView.pause();
    }//BannerPause

    @Override
    public void onDestroy() {
        // The banner, music and sounds are released before super.onDestroy tears down the activity.
        this.adView.destroy();
        backMusic.release();
        sp.release();
        super.onDestroy();
    }//AD Destroy


}
