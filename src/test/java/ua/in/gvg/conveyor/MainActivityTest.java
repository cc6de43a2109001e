/*
 * Checks the main menu with the same driver: the launch, a column of five buttons, the preferences
 * view reached through Options, and the music and sound toggles saved as checkboxM and checkboxS.
 * It also covers the Start, Exit, Vote and More apps buttons and the music across a pause and
 * resume. Fields are read by name from the current menu, which each launchMenu call replaces.
 * openLevel starts a level from the Start tap's intent to show that saved settings carry over.
 */
package ua.in.gvg.conveyor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Listed from top to bottom; assertMenuShown expects button i at (80, 20 + 80 i), so Start is
     * at y 20 and More apps at y 340.
     */
    private static final String[] MENU_BUTTONS = {"mStartSprite", "mOptionsSprite", "mExitSprite", "mVoteSprite", "mMoreAppsSprite"};

    private ActivityController<MainActivity> controller;
    private MainActivity menu;

    @Before
    public void setUp() {
        GameDriver.registerMedia();
    }

    private MainActivity launchMenu() {
        controller = GameDriver.launch(MainActivity.class, new Intent());
        menu = controller.get();
        return menu;
    }

    private <T> T field(String name) {
        return GameDriver.field(menu, name);
    }

    private void tap(String sprite) {
        GameDriver.tap(menu, field(sprite));
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private boolean musicPlaying() {
        return this.<MediaPlayer>field("backMusic").isPlaying();
    }

    private void assertMenuShown() {
        for (int i = 0; i < MENU_BUTTONS.length; i++) {
            Sprite button = field(MENU_BUTTONS[i]);
            assertEquals(MENU_BUTTONS[i], 80, button.getX(), 0);
            assertEquals(MENU_BUTTONS[i], 20 + 80 * i, button.getY(), 0);
        }
        // Both toggles must be past x 480 and the preferences text hidden, which tells the menu
        // apart from the preferences view.
        assertTrue(this.<TiledSprite>field("mOnMusicSprite").getX() >= 480);
        assertTrue(this.<TiledSprite>field("mOnSoundSprite").getX() >= 480);
        assertFalse(this.<ChangeableText>field("textLeft").isVisible());
    }

    private Level1 openLevel() {
        tap("mStartSprite");
        // The level starts from the intent that the Start tap sent, so it reads the same saved
        // preferences.
        return GameDriver.launch(Level1.class, shadowOf(menu).getNextStartedActivity()).get();
    }

    /** The app's start: the launcher intent of the manifest opens the menu. */
    @Test
    public void launcherOpensMenu() throws Exception {
        // Finds the launcher activity from the manifest by package name and requires a
        // BaseGameActivity; the cast to MainActivity fails if the launcher is another class.
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends BaseGameActivity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(BaseGameActivity.class);
        menu = (MainActivity) GameDriver.launch(launcher, launch).get();

        Scene scene = menu.getEngine().getScene();
        // The background mFonSprite must be the scene's first child so that it draws under the
        // buttons.
        assertEquals(field("mFonSprite"), scene.getChildren().get(0));
        for (String button : MENU_BUTTONS) {
            assertTrue(button, scene.getChildren().contains(this.<Entity>field(button)));
        }
        assertMenuShown();
        assertTrue(musicPlaying());
        assertTrue(this.<MediaPlayer>field("backMusic").isLooping());
    }

    @Test
    public void launchWithMusicOffIsSilent() {
        // With checkboxM false at launch, the menu music stays off.
        prefs().edit().putBoolean("checkboxM", false).commit();
        launchMenu();
        assertFalse(musicPlaying());
    }

    @Test
    public void startClicksGrowsAndOpensLevel() {
        launchMenu();
        Sprite start = field("mStartSprite");
        // The press plays push and scales Start to 1.1; the release brings it back to 1 and starts
        // Level1.
        GameDriver.press(menu, start);
        assertTrue(GameDriver.played(menu, R.raw.push));
        assertEquals(1.1f, start.getScaleX(), 0);

        GameDriver.release(menu, start);
        assertEquals(1f, start.getScaleX(), 0);
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(Level1.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void optionsShowsPreferencesAndExitBringsMenuBack() {
        launchMenu();
        tap("mOptionsSprite");

        // The preferences view shows the text, the music toggle at (200, 105) and the sound toggle
        // at (200, 170), both on tile 0 for on. It hides the other four buttons and moves Exit to
        // (170, 270).
        ChangeableText text = field("textLeft");
        assertTrue(text.isVisible());
        assertEquals("  Preferences:\n\nMusic:\nSound:", text.getText());
        TiledSprite musicToggle = field("mOnMusicSprite");
        TiledSprite soundToggle = field("mOnSoundSprite");
        assertEquals(200, musicToggle.getX(), 0);
        assertEquals(105, musicToggle.getY(), 0);
        assertEquals(0, musicToggle.getCurrentTileIndex());
        assertEquals(200, soundToggle.getX(), 0);
        assertEquals(170, soundToggle.getY(), 0);
        assertEquals(0, soundToggle.getCurrentTileIndex());
        for (String button : new String[] {"mStartSprite", "mOptionsSprite", "mVoteSprite", "mMoreAppsSprite"}) {
            assertTrue(button, this.<Sprite>field(button).getX() >= 480);
        }
        Sprite exit = field("mExitSprite");
        assertEquals(170, exit.getX(), 0);
        assertEquals(270, exit.getY(), 0);

        // In this view Exit goes back to the menu instead of closing the activity.
        tap("mExitSprite");
        assertMenuShown();
        assertFalse(menu.isFinishing());
    }

    @Test
    public void optionsTilesShowSavedOffSettings() {
        prefs().edit().putBoolean("checkboxM", false).putBoolean("checkboxS", false).commit();
        launchMenu();
        tap("mOptionsSprite");
        // Tile 1 stands for off, matching the saved false settings.
        assertEquals(1, this.<TiledSprite>field("mOnMusicSprite").getCurrentTileIndex());
        assertEquals(1, this.<TiledSprite>field("mOnSoundSprite").getCurrentTileIndex());
    }

    @Test
    public void musicToggleSwitchesAndHolds() {
        launchMenu();
        tap("mOptionsSprite");
        TiledSprite toggle = field("mOnMusicSprite");

        // Each tap flips the tile, the checkboxM preference and the music at once.
        GameDriver.tap(menu, toggle);
        assertEquals(1, toggle.getCurrentTileIndex());
        assertFalse(prefs().getBoolean("checkboxM", true));
        assertFalse(musicPlaying());

        GameDriver.tap(menu, toggle);
        assertEquals(0, toggle.getCurrentTileIndex());
        assertTrue(prefs().getBoolean("checkboxM", false));
        assertTrue(musicPlaying());

        // A third tap leaves the music off, and that must hold in a new level and in a relaunched
        // menu.
        GameDriver.tap(menu, toggle);
        tap("mExitSprite");
        Level1 level = openLevel();
        assertFalse(GameDriver.<MediaPlayer>field(level, "backMusic").isPlaying());
        launchMenu();
        assertFalse(musicPlaying());
    }

    /** Taps the sound toggle in the preferences view, then checks the setting on a press of Exit. */
    private void toggleSound(boolean on) {
        TiledSprite toggle = field("mOnSoundSprite");
        Sprite exit = field("mExitSprite");
        tap("mOptionsSprite");
        GameDriver.tap(menu, toggle);
        assertEquals(on ? 0 : 1, toggle.getCurrentTileIndex());
        assertEquals(on, prefs().getBoolean("checkboxS", !on));
        // This call clears the record of played sounds, so the check after the Exit press sees
        // only that press; the release on Exit then returns to the menu for the next call.
        GameDriver.played(menu, R.raw.push);
        GameDriver.press(menu, exit);
        assertEquals(on, GameDriver.played(menu, R.raw.push));
        GameDriver.release(menu, exit);
    }

    @Test
    public void soundToggleSwitchesAndHolds() {
        launchMenu();
        // The toggles go off, on, off; the final off must hold in a level, checked by a press on
        // pause, and in a relaunched menu, checked by a press on Start.
        toggleSound(false);
        toggleSound(true);
        toggleSound(false);

        Level1 level = openLevel();
        GameDriver.press(level, GameDriver.field(level, "mPauseSprite"));
        assertFalse(GameDriver.played(level, R.raw.push));
        launchMenu();
        GameDriver.press(menu, field("mStartSprite"));
        assertFalse(GameDriver.played(menu, R.raw.push));
    }

    @Test
    public void exitClosesApp() {
        launchMenu();
        // From the menu, unlike in the preferences view, Exit finishes the activity.
        tap("mExitSprite");
        assertTrue(menu.isFinishing());
    }

    /**
     * Both buttons must open their address through an ACTION_VIEW intent.
     */
    private void assertTapOpensPage(String button, String page) {
        launchMenu();
        tap(button);
        Intent view = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(page, view.getDataString());
    }

    @Test
    public void voteOpensStorePage() {
        assertTapOpensPage("mVoteSprite", "market://details?id=ua.in.gvg.conveyor");
    }

    @Test
    public void voteWithNoStoreAppKeepsMenuOpen() {
        launchMenu();
        // With activity checks on, Robolectric throws when no app handles a started intent; the
        // menu must stay open and unchanged.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tap("mVoteSprite");
        assertFalse(menu.isFinishing());
        assertMenuShown();
    }

    @Test
    public void moreAppsOpensDeveloperPage() {
        assertTapOpensPage("mMoreAppsSprite", "https://play.google.com/store/apps/developer?id=ExampleDeveloper");
    }

    @Test
    public void leavingPausesAndResumesMusic() {
        launchMenu();
        // The music follows the lifecycle only while it is enabled: once the toggle turns it off,
        // a pause and resume must not restart it.
        controller.pause();
        assertFalse(musicPlaying());
        controller.resume();
        assertTrue(musicPlaying());

        tap("mOptionsSprite");
        GameDriver.tap(menu, field("mOnMusicSprite"));
        controller.pause();
        controller.resume();
        assertFalse(musicPlaying());
    }
}
