package ua.in.gvg.conveyor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        GameDriver.registerMedia();
    }

    /** The app's start: the launcher intent of the manifest opens the menu. */
    @Test
    public void launcherOpensMenu() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends BaseGameActivity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(BaseGameActivity.class);
        BaseGameActivity menu = GameDriver.launch(launcher, launch).get();

        assertTrue(menu instanceof MainActivity);
        Scene scene = menu.getEngine().getScene();
        assertEquals(GameDriver.field(menu, "mFonSprite"), scene.getChildren().get(0));
        String[] buttons = {"mStartSprite", "mOptionsSprite", "mExitSprite", "mVoteSprite", "mMoreAppsSprite"};
        for (int i = 0; i < buttons.length; i++) {
            Sprite button = GameDriver.field(menu, buttons[i]);
            assertEquals(buttons[i], 80, button.getX(), 0);
            assertEquals(buttons[i], 20 + 80 * i, button.getY(), 0);
        }
        MediaPlayer music = GameDriver.field(menu, "backMusic");
        assertTrue(music.isPlaying());
        assertTrue(music.isLooping());
    }
}
