package ua.in.gvg.conveyor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.Field;
import java.time.Duration;

import org.anddev.andengine.entity.sprite.Sprite;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Drives the app under Robolectric as a user would: touches on the render surface in the 480x640
 * camera's coordinates, and time passing on the main looper's clock.
 */
final class GameDriver {
    private GameDriver() {
    }

    /**
     * Host set-up: Robolectric's MediaPlayer needs media info for the raw sounds. The length is ten
     * minutes, as every loop of a looping shadow player adds to the events it schedules.
     */
    static void registerMedia() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
    }

    static <T extends Activity> ActivityController<T> launch(Class<T> activityClass, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent).setup();
        idle(0);
        return controller;
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void touch(Activity activity, int action, float sceneX, float sceneY) {
        View surface = field(activity, "mRenderSurfaceView");
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, sceneX * surface.getWidth() / 480f,
                sceneY * surface.getHeight() / 640f, 0);
        surface.dispatchTouchEvent(event);
        event.recycle();
    }

    static float centerX(Sprite sprite) {
        return sprite.getX() + sprite.getWidth() / 2;
    }

    static float centerY(Sprite sprite) {
        return sprite.getY() + sprite.getHeight() / 2;
    }

    static void press(Activity activity, Sprite sprite) {
        touch(activity, MotionEvent.ACTION_DOWN, centerX(sprite), centerY(sprite));
    }

    static void release(Activity activity, Sprite sprite) {
        touch(activity, MotionEvent.ACTION_UP, centerX(sprite), centerY(sprite));
    }

    static void tap(Activity activity, Sprite sprite) {
        press(activity, sprite);
        release(activity, sprite);
    }

    /** Whether the activity's SoundPool played the sound since the last call. */
    static boolean played(Activity activity, int sound) {
        SoundPool sounds = field(activity, "sp");
        boolean played = shadowOf(sounds).wasResourcePlayed(sound);
        shadowOf(sounds).clearPlayed();
        return played;
    }

    /** Reads a field of the app's own code, declared in the object's class or a superclass. */
    @SuppressWarnings("unchecked")
    static <T> T field(Object target, String name) {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(target);
            } catch (NoSuchFieldException e) {
                // Declared further up.
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("No field " + name);
    }
}
