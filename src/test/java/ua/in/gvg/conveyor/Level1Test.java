/*
 * Runs the first level end to end under Robolectric. Each test reaches the level through the
 * menu's Start tap, then drives it with GameDriver touches and clock advances, and reads the
 * level's fields by name to check sprite positions, the score text, sounds, preferences and
 * started intents. The helpers build on one another. ticks advances the main looper until
 * frameCount changes, belt and container find toys and their bins, lowestToyInView waits out drops
 * and shuffles, and sort drags one toy and then waits. Every startLevel call reassigns controller
 * and level, so a second call in a test replaces the first level.
 */
package ua.in.gvg.conveyor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.games.Games;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class Level1Test {
    /**
     * Set by startLevel; tests use it to pause, resume or destroy the level through its lifecycle.
     */
    private ActivityController<Level1> controller;
    private Level1 level;

    @Before
    public void setUp() {
        GameDriver.registerMedia();
    }

    /** Opens the level with the intent that the menu's Start sends. */
    private void startLevel() {
        // The level is launched with the very intent the menu's Start tap sent, so it gets
        // whatever the menu puts in it.
        MainActivity menu = GameDriver.launch(MainActivity.class, new Intent()).get();
        GameDriver.tap(menu, GameDriver.field(menu, "mStartSprite"));
        controller = GameDriver.launch(Level1.class, shadowOf(menu).getNextStartedActivityForResult().intent);
        level = controller.get();
    }

    /**
     * Looks the field up on the current level and its superclasses; the type is inferred at the
     * call site, so a wrong type fails there with a ClassCastException.
     */
    private <T> T field(String name) {
        return GameDriver.field(level, name);
    }

    private Sprite sprite(String name) {
        return field(name);
    }

    /**
     * The toy grid: a toy's column in its row picks its container, as container() shows.
     */
    private Sprite[][] toys() {
        return field("mToysSprite");
    }

    /**
     * The score panel text, three lines of Score, Speed and Record, as the start test checks in
     * full.
     */
    private String text() {
        return this.<ChangeableText>field("textLeft").getText();
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** Lets time pass until the level's 0.05 s timer has ticked n more times. */
    private void ticks(int n) {
        for (int i = 0; i < n; i++) {
            // Idles in 16 ms steps until frameCount changes. That is about four steps for a 0.05 s
            // tick. If nothing changes within 10 steps, 160 ms, the loop moves on without failing.
            float before = field("frameCount");
            for (int step = 0; step < 10 && before == this.<Float>field("frameCount"); step++) {
                GameDriver.idle(16);
            }
        }
    }

    /** The toys riding the belt, lowest first. */
    private List<Sprite> belt() {
        // Only toys at x 202 and above the bottom edge at 640 count. Toys waiting above the screen
        // at negative y are included, while a toy held elsewhere, such as at (22, 22), is not.
        List<Sprite> onBelt = new ArrayList<>();
        for (Sprite[] row : toys()) {
            for (Sprite toy : row) {
                if (toy.getX() == 202 && toy.getY() < 640) {
                    onBelt.add(toy);
                }
            }
        }
        // Sorting by descending y puts the toy nearest the bottom first; a fresh belt reads 0,
        // -120, -240 and so on.
        onBelt.sort((a, b) -> Float.compare(b.getY(), a.getY()));
        return onBelt;
    }

    private Sprite container(Sprite toy) {
        for (Sprite[] row : toys()) {
            // The column index names the container: column 0 maps to mR1Sprite, column 1 to
            // mR2Sprite, and so on.
            for (int color = 0; color < row.length; color++) {
                if (row[color] == toy) {
                    return sprite("mR" + (color + 1) + "Sprite");
                }
            }
        }
        throw new AssertionError("not a toy");
    }

    /**
     * Press on the toy's centre, one move to the target, then a release there, with no ticks in
     * between.
     */
    private void drag(Sprite toy, float x, float y) {
        GameDriver.press(level, toy);
        GameDriver.touch(level, MotionEvent.ACTION_MOVE, x, y);
        GameDriver.touch(level, MotionEvent.ACTION_UP, x, y);
    }

    private boolean dropping() {
        // A toy counts as dropping while any mSvobToys entry is 2 or while mDoslat is set;
        // lowestToyInView waits on both.
        for (int flag : this.<int[]>field("mSvobToys")) {
            if (flag == 2) {
                return true;
            }
        }
        return field("mDoslat");
    }

    /** Waits for the lowest toy to come into view with no drop or shuffle under way. */
    private Sprite lowestToyInView() {
        // Ticks until no drop is under way, mRecicled is false and the lowest toy has y of 0 or
        // more. It fails after 200 ticks, which is 10 seconds of 0.05 s ticks.
        for (int tick = 0; dropping() || this.<Boolean>field("mRecicled") || belt().get(0).getY() < 0; tick++) {
            assertTrue("no toy came", tick < 200);
            ticks(1);
        }
        return belt().get(0);
    }

    /** Drags the lowest toy in view to its container or to another. */
    private Sprite dragLowestToy(boolean toItsContainer) {
        Sprite toy = lowestToyInView();
        Sprite target = container(toy);
        if (!toItsContainer) {
            // For a wrong target it picks mR1Sprite, or mR2Sprite when mR1Sprite is the right one,
            // so the target always differs from the toy's container.
            target = target == sprite("mR1Sprite") ? sprite("mR2Sprite") : sprite("mR1Sprite");
        }
        drag(toy, GameDriver.centerX(target), GameDriver.centerY(target));
        return toy;
    }

    /** Sorts one toy and waits for its 3-tick shrink to end. */
    private void sort(boolean toItsContainer) {
        dragLowestToy(toItsContainer);
        // After three ticks the success or error result has shown, as
        // sortingScoresByContainerColour checks tick by tick.
        ticks(3);
    }

    private void sortUntilScore(int score) {
        // Each pass adds one point, so the loop stops exactly at the given score as long as every
        // correct sort scores; nothing else bounds it.
        while (this.<Integer>field("mScore") < score) {
            sort(true);
        }
    }

    private boolean playing() {
        // Reports whether the lowest toy moved during 200 ms of clock time; a paused or lost game
        // leaves it in place.
        float y = belt().get(0).getY();
        GameDriver.idle(200);
        return belt().get(0).getY() != y;
    }

    private static boolean offScreen(Sprite sprite) {
        // Hidden sprites are judged by position: at or past the right or bottom edge of the
        // 480x640 camera.
        return sprite.getX() >= 480 || sprite.getY() >= 640;
    }

    private void assertAt(String name, float x, float y) {
        // Delta 0 demands the exact position.
        assertEquals(name, x, sprite(name).getX(), 0);
        assertEquals(name, y, sprite(name).getY(), 0);
    }

    private void assertFreshBelt() {
        List<Sprite> belt = belt();
        assertEquals(10, belt.size());
        for (int i = 0; i < 10; i++) {
            // A fresh belt has ten toys spaced 120 apart, the lowest at y 0 and the highest at
            // -1080.
            assertEquals(-120 * i, belt.get(i).getY(), 0);
        }
    }

    /** Checks that toys and belt stand still under the panel with its message, exit and the button. */
    private void assertStoppedUnderPanel(String message, String button, float buttonsY) {
        assertFalse(playing());
        assertFalse(this.<AnimatedSprite>field("mConveyorSprite").isAnimationRunning());
        ChangeableText text = field("mText");
        assertTrue(text.isVisible());
        assertEquals(message, text.getText());
        // The panel background sits at (90, 250) both for a pause and for a loss; only the
        // buttons' y differs, 320 for a pause and 328 after a loss.
        assertAt("mPauseBgSprite", 90, 250);
        assertAt("mExitSprite", 120, buttonsY);
        assertAt(button, 305, buttonsY);
        assertTrue(offScreen(sprite("mPauseSprite")));
    }

    /** Drags the lowest toy and checks that it neither grows nor moves; returns it. */
    private Sprite assertToysIgnoreTouches() {
        // Both the press, which must leave the toy at scale 1, and the drag to (60, 60), which
        // must leave its y unchanged, are checked on the lowest toy.
        Sprite toy = belt().get(0);
        float y = toy.getY();
        GameDriver.press(level, toy);
        assertEquals(1f, toy.getScaleX(), 0);
        GameDriver.touch(level, MotionEvent.ACTION_MOVE, 60, 60);
        GameDriver.touch(level, MotionEvent.ACTION_UP, 60, 60);
        assertEquals(y, toy.getY(), 0);
        return toy;
    }

    private void signIn() {
        // While signed out, the first tap swaps in the login button at the same place, and tapping
        // that signs the game helper in.
        GameDriver.tap(level, sprite("mLeaderboardSprite"));
        GameDriver.tap(level, sprite("mLoginSprite"));
    }

    private Intent openLeaderboard() {
        GameDriver.tap(level, sprite("mLeaderboardSprite"));
        ShadowActivity.IntentForResult opened = shadowOf(level).getNextStartedActivityForResult();
        // The leaderboard opens for a result with request code 0; callers read the id and score
        // extras from the returned intent.
        assertEquals(0, opened.requestCode);
        return opened.intent;
    }

    @Test
    public void startShowsBeltToysContainersTextButtonsAndBanner() {
        // A record saved before the start must appear in the score text.
        prefs().edit().putInt("playerRecord", 12).commit();
        startLevel();

        assertFreshBelt();
        AnimatedSprite conveyor = field("mConveyorSprite");
        assertTrue(conveyor.isAnimationRunning());
        // The tile index must change within 160 ms, so the belt really animates rather than only
        // being flagged as running.
        int tile = conveyor.getCurrentTileIndex();
        GameDriver.idle(160);
        assertNotEquals(tile, conveyor.getCurrentTileIndex());
        // Containers start in four corners: mR1Sprite and mR4Sprite on the right at x 361, and
        // mR2Sprite and mR3Sprite on the left at x -3.
        assertAt("mR1Sprite", 361, 300);
        assertAt("mR2Sprite", -3, 470);
        assertAt("mR3Sprite", -3, 300);
        assertAt("mR4Sprite", 361, 470);
        assertEquals("Score: 0\nSpeed: 1\nRecord: 12", text());
        assertAt("mPauseSprite", 400, 100);
        assertAt("mExitSprite", 400, 200);
        assertAt("mLeaderboardSprite", 10, 200);

        AdView banner = field("adView");
        assertNotNull(banner.getAdRequest());
        // The banner shares a FrameLayout with the render surface and comes after it, so it draws
        // on top, centred along the top edge.
        FrameLayout frame = (FrameLayout) banner.getParent();
        assertEquals(1, frame.indexOfChild(banner));
        assertEquals(field("mRenderSurfaceView"), frame.getChildAt(0));
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.TOP, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        assertTrue(this.<MediaPlayer>field("backMusic").isPlaying());
    }

    @Test
    public void settingsOffMeanNoMusicAndNoSounds() {
        // With both settings off, the music stays silent and push, success and error never play,
        // across a press, a right sort and a wrong sort.
        prefs().edit().putBoolean("checkboxM", false).putBoolean("checkboxS", false).commit();
        startLevel();
        assertFalse(this.<MediaPlayer>field("backMusic").isPlaying());
        // Only a press, so the push sound would have played here if sounds were on.
        GameDriver.press(level, sprite("mPauseSprite"));
        sort(true);
        sort(false);
        for (int sound : new int[] {R.raw.push, R.raw.success, R.raw.error}) {
            assertFalse(GameDriver.played(level, sound));
        }
    }

    @Test
    public void beltMovesToysAndDropsTheOneAtItsEnd() {
        startLevel();
        Sprite lowest = belt().get(0);
        float y = lowest.getY();
        ticks(1);
        // At speed 1, each tick moves the toys down 5 units.
        assertEquals(y + 5, lowest.getY(), 0);

        // Nothing is sorted, so the score can leave 0 only when the lowest toy drops off the end
        // unsorted.
        while (text().startsWith("Score: 0\n")) {
            ticks(1);
        }
        assertTrue(lowest.getY() < 0 || offScreen(lowest));
        assertTrue(GameDriver.played(level, R.raw.error));
        assertFalse(offScreen(sprite("mFailSprite")));
        assertEquals("Score: -1", text().split("\n")[0]);
        List<Sprite> belt = belt();
        assertEquals(10, belt.size());
        // After the dropped toy is recycled, the belt keeps its 120-unit spacing.
        for (int i = 1; i < 10; i++) {
            assertEquals(belt.get(i - 1).getY() - 120, belt.get(i).getY(), 0);
        }
    }

    @Test
    public void sortingScoresByContainerColour() {
        startLevel();
        // The success sound and the mWin1Sprite mark come on the third tick after the drop, not on
        // the second.
        Sprite toy = dragLowestToy(true);
        ticks(2);
        assertTrue(offScreen(sprite("mWin1Sprite")));
        ticks(1);
        assertTrue(GameDriver.played(level, R.raw.success));
        assertFalse(offScreen(sprite("mWin1Sprite")));
        assertTrue(toy.getY() < 0 || offScreen(toy));
        assertEquals(10, belt().size());
        assertTrue(text().startsWith("Score: 1\n"));

        // A wrong container costs one point, taking the score from 1 to 0.
        dragLowestToy(false);
        ticks(3);
        assertTrue(GameDriver.played(level, R.raw.error));
        assertFalse(offScreen(sprite("mFailSprite")));
        assertTrue(text().startsWith("Score: 0\n"));

        // A drop on open space near the bottom, at (240, 620), also counts as a miss.
        drag(lowestToyInView(), 240, 620);
        ticks(3);
        assertTrue(GameDriver.played(level, R.raw.error));
        assertTrue(text().startsWith("Score: -1\n"));
    }

    @Test
    public void releaseWhileTheEndToyDropsScoresBoth() {
        startLevel();
        Sprite lowest = belt().get(0);
        // Lets the lowest toy reach y 570, then sorts the next toy while the lowest drops off. The
        // +1 and -1 give a score of 0, and the sorted toy is back at scale 1.
        while (lowest.getY() < 570) {
            ticks(1);
        }
        Sprite next = belt().get(1);
        drag(next, GameDriver.centerX(container(next)), GameDriver.centerY(container(next)));
        ticks(6);
        assertTrue(text().startsWith("Score: 0\n"));
        assertEquals(1f, next.getScaleX(), 0);
        assertEquals(10, belt().size());
    }

    @Test
    public void toyGrabbedWhileDroppingAtTheEndIsScoredOnce() {
        startLevel();
        Sprite lowest = belt().get(0);
        // Waits until the lowest toy's scale leaves 1 as it drops at the end, then grabs it and
        // holds it for 5 ticks. Sorting it gives exactly 1, so the drop was not also scored as a
        // miss.
        while (lowest.getScaleX() == 1) {
            ticks(1);
        }
        GameDriver.press(level, lowest);
        ticks(5);
        Sprite target = container(lowest);
        GameDriver.touch(level, MotionEvent.ACTION_MOVE, GameDriver.centerX(target), GameDriver.centerY(target));
        GameDriver.touch(level, MotionEvent.ACTION_UP, GameDriver.centerX(target), GameDriver.centerY(target));
        ticks(3);
        assertTrue(text().startsWith("Score: 1\n"));
        assertEquals(10, belt().size());
    }

    @Test
    public void heldToyStaysInHandWhileOthersDrop() {
        startLevel();
        // For fifty rounds, a toy held at (60, 60) stays at (22, 22) while another toy drops and
        // scores -1. Sorting the held toy then brings the score back to 0 for the next round.
        for (int drop = 0; drop < 50; drop++) {
            Sprite held = lowestToyInView();
            GameDriver.press(level, held);
            GameDriver.touch(level, MotionEvent.ACTION_MOVE, 60, 60);
            while (text().startsWith("Score: 0\n")) {
                ticks(1);
            }
            ticks(1);
            assertEquals(22, held.getX(), 0);
            assertEquals(22, held.getY(), 0);
            drag(held, GameDriver.centerX(container(held)), GameDriver.centerY(container(held)));
            ticks(3);
            assertEquals(10, belt().size());
        }
    }

    @Test
    public void marksHideOnTheSeventhTick() {
        startLevel();
        sort(true);
        // Counting from the tick the mark appears, it stays for six more ticks and hides on the
        // seventh.
        ticks(6);
        assertFalse(offScreen(sprite("mWin1Sprite")));
        ticks(1);
        assertTrue(offScreen(sprite("mWin1Sprite")));
    }

    @Test
    public void recordIsSavedShownAndReadAtNextStart() {
        startLevel();
        sort(true);
        assertEquals(1, prefs().getInt("playerRecord", 0));
        assertTrue(text().endsWith("Record: 1"));

        startLevel();
        assertTrue(text().endsWith("Record: 1"));
        // After the restart the score begins at 0, so the run 1, 0, 1 leaves the saved record at
        // 1, and only reaching 2 replaces it.
        sort(true);
        sort(false);
        sort(true);
        assertEquals(1, prefs().getInt("playerRecord", 0));
        sort(true);
        assertEquals(2, prefs().getInt("playerRecord", 0));
    }

    @Test
    public void containersPulseAndTradePlacesAtEachMultipleOf29() {
        startLevel();
        // Reaching 29 starts a pulse. The scale becomes 1.1 on the sixth tick, 1 five ticks later
        // and 1.1 five after that. Twenty ticks on, mR1Sprite has moved and is back at scale 1.
        sortUntilScore(28);
        Sprite r1 = sprite("mR1Sprite");
        float x = r1.getX();
        float y = r1.getY();
        sort(true);
        ticks(5);
        assertEquals(1f, r1.getScaleX(), 0);
        ticks(1);
        assertEquals(1.1f, r1.getScaleX(), 0);
        ticks(5);
        assertEquals(1f, r1.getScaleX(), 0);
        ticks(5);
        assertEquals(1.1f, r1.getScaleX(), 0);
        ticks(20);
        assertFalse(r1.getX() == x && r1.getY() == y);
        assertEquals(1f, r1.getScaleX(), 0);
        sort(true);
        assertTrue(text().startsWith("Score: 30\n"));

        // A miss right after the shuffle leaves mRecicled set, the state that lowestToyInView
        // waits out.
        sort(false);
        assertTrue(this.<Boolean>field("mRecicled"));
    }

    @Test
    public void speedRisesAtEachMultipleOf79UpTo6() {
        startLevel();
        // At 79 the speed becomes 2, and each tick moves toys by 6 instead of 5.
        sortUntilScore(79);
        assertTrue(text().startsWith("Score: 79\nSpeed: 2\n"));
        Sprite lowest = belt().get(0);
        float y = lowest.getY();
        ticks(1);
        assertEquals(y + 6, lowest.getY(), 0);

        // Each miss and hit brings the score back to 79, which raises the speed again, until it
        // stays at 6.
        for (int speed = 3; speed <= 7; speed++) {
            sort(false);
            sort(true);
            assertTrue(text().startsWith("Score: 79\nSpeed: " + Math.min(speed, 6) + "\n"));
        }
    }

    @Test
    public void zeroIsNoMultiple() {
        startLevel();
        // A miss and a hit bring the score back to 0, which must neither move the containers nor
        // raise the speed, although 0 modulo 29 and 79 is 0.
        sort(false);
        sort(true);
        ticks(40);
        assertAt("mR1Sprite", 361, 300);
        assertTrue(text().startsWith("Score: 0\nSpeed: 1\n"));
    }

    /** Misses toys until the score reaches -18, checking that -17 still plays. */
    private void loseGame() {
        startLevel();
        // At -17 the game still plays; the next miss, to -18, ends it.
        while (this.<Integer>field("mScore") > -17) {
            sort(false);
        }
        assertTrue(playing());
        sort(false);
    }

    @Test
    public void lossAtMinus18StopsTheGame() {
        loseGame();
        assertStoppedUnderPanel("Sorry, you Lost.\nPlease try again.", "mReplaySprite", 328);
        assertToysIgnoreTouches();

        // The lost state survives a pause and resume, while the resume starts the music again.
        controller.pause();
        controller.resume();
        assertStoppedUnderPanel("Sorry, you Lost.\nPlease try again.", "mReplaySprite", 328);
        assertTrue(this.<MediaPlayer>field("backMusic").isPlaying());
    }

    @Test
    public void replayStartsANewGame() {
        loseGame();
        GameDriver.tap(level, sprite("mReplaySprite"));
        // Replay resets the score and speed; the record is 0 because no toy was sorted in this
        // run.
        assertEquals("Score: 0\nSpeed: 1\nRecord: 0", text());
        assertFreshBelt();
        assertFalse(this.<ChangeableText>field("mText").isVisible());
        assertTrue(offScreen(sprite("mPauseBgSprite")));
        assertTrue(offScreen(sprite("mReplaySprite")));
        assertTrue(playing());
    }

    @Test
    public void pauseStopsAndResumeGoesOn() {
        startLevel();
        MediaPlayer music = field("backMusic");
        GameDriver.tap(level, sprite("mPauseSprite"));
        assertStoppedUnderPanel("PAUSE", "mResumeSprite", 320);
        assertFalse(music.isPlaying());
        Sprite toy = assertToysIgnoreTouches();
        float y = toy.getY();

        GameDriver.tap(level, sprite("mResumeSprite"));
        assertFalse(this.<ChangeableText>field("mText").isVisible());
        assertTrue(offScreen(sprite("mPauseBgSprite")));
        assertTrue(playing());
        assertTrue(music.isPlaying());
        // The 200 ms in playing() is four 0.05 s ticks of 5 units, about 20, so the toy did not
        // move during the pause.
        assertEquals(y + 20, toy.getY(), 5);
    }

    @Test
    public void exitClosesTheLevelInPlayAndOnThePanel() {
        // Exit closes the level both from play and from the pause panel, where the button has
        // moved to (120, 320).
        startLevel();
        GameDriver.tap(level, sprite("mExitSprite"));
        assertTrue(level.isFinishing());

        startLevel();
        GameDriver.tap(level, sprite("mPauseSprite"));
        GameDriver.tap(level, sprite("mExitSprite"));
        assertTrue(level.isFinishing());
    }

    @Test
    public void leaderboardAsksToSignInThenOpens() {
        startLevel();
        // While signed out, the tap shows the not-logged-in dialog, swaps in the login button and
        // starts no activity.
        GameDriver.tap(level, sprite("mLeaderboardSprite"));
        assertEquals(level.getString(R.string.gamehelper_not_loged_in),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertAt("mLoginSprite", 10, 200);
        assertTrue(offScreen(sprite("mLeaderboardSprite")));
        assertEquals(null, shadowOf(level).getNextStartedActivityForResult());

        GameDriver.tap(level, sprite("mLoginSprite"));
        // The login tap leaves the helper signed in straight away.
        assertTrue(level.getGameHelper().isSignedIn());
        assertAt("mLeaderboardSprite", 10, 200);
        assertTrue(offScreen(sprite("mLoginSprite")));
        assertEquals(level.getString(R.string.leaderboard_toy_factory_leaderboard),
                openLeaderboard().getStringExtra(Games.Leaderboards.EXTRA_LEADERBOARD_ID));
    }

    @Test
    public void recordsAreSubmittedOnlyWhileSignedIn() {
        startLevel();
        // A record made while signed out is not sent after sign-in; the next record, 2, is sent
        // and shows as the score extra.
        sort(true);
        signIn();
        assertFalse(openLeaderboard().hasExtra(Games.Leaderboards.EXTRA_SCORE));
        sort(true);
        assertEquals(2, openLeaderboard().getLongExtra(Games.Leaderboards.EXTRA_SCORE, -1));
    }

    @Test
    public void leavingStopsTheGameAndBannerUntilReturn() {
        startLevel();
        AdView banner = field("adView");
        MediaPlayer music = field("backMusic");
        // Pausing stops the music, pauses the banner and freezes the belt; resuming restores all
        // three, and destroying the activity destroys the banner.
        controller.pause();
        assertFalse(music.isPlaying());
        assertTrue(banner.isPaused());
        assertFalse(playing());

        controller.resume();
        assertTrue(music.isPlaying());
        assertFalse(banner.isPaused());
        assertTrue(playing());

        controller.pause().stop().destroy();
        assertTrue(banner.isDestroyed());
    }
}
