package com.synonex.videoinspector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.synonex.videoinspector.activity.MainActivity;
import com.synonex.videoinspector.artwork.ellavan.DimensionSeekBar;
import com.synonex.videoinspector.photopick.ui.YImageMainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.IntBuffer;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

/** Driving the program's screens in the tests: taps, starts and waits on the main looper. */
final class TestUi {
    private TestUi() {
    }

    /** Starts the home screen, taps the tile and opens the picker it starts, its grid loaded. */
    static YImageMainActivity pickFromHome(Function<MainActivity, View> tile) throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        click(tile.apply(home));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(YImageMainActivity.class.getName(), next.getComponent().getClassName());
        return start(next);
    }

    /** The screens a test started, to be closed after it (closeAll), as leaving them closes them on a device. */
    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> started = new java.util.ArrayList<>();

    @SuppressWarnings("unchecked")
    static <T extends Activity> T start(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        org.robolectric.android.controller.ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        pause(1500);
        return controller.get();
    }

    /** Closes the screens the test started, so that their work (previews, players) ends with the test. */
    static void closeAll() {
        for (org.robolectric.android.controller.ActivityController<?> controller : started) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // finished and destroyed by the test itself
            }
        }
        started.clear();
    }

    /**
     * With the real graphics, readies the native side on the test's thread before the pages'
     * worker threads decode and draw (first used from a worker, it could abort the JVM).
     */
    static void warmUpNativeGraphics() {
        Bitmap warmUp = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        warmUp.copyPixelsToBuffer(IntBuffer.allocate(4));
        new Canvas(warmUp).drawColor(0xFF00FF00);
    }

    /** A tap, after the debounce window of the page's click guards (400 ms of wall time). */
    static void click(View view) throws Exception {
        Thread.sleep(410);
        assertTrue(view.performClick());
        idle();
    }

    /**
     * Drags the slider's thumb to the value given, as a finger does: down on the thumb, a move
     * that puts it over the value (the bar keeps the finger's offset from its drawn thumb), up.
     */
    static void slide(DimensionSeekBar bar, float value) throws Exception {
        float y = bar.getHeight() / 2f;
        float down = bar.trackStart + (bar.progress - bar.minValue) / bar.range * bar.trackLength;
        float x = bar.trackStart + (value - bar.minValue) / bar.range * bar.trackLength - (bar.thumbX - down);
        long time = android.os.SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, down, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    static void idle() throws Exception {
        pause(300);
    }

    /** Runs the main looper and its clock while the loaders' and the IO threads work, that long. */
    static void pause(long millis) throws Exception {
        for (long waited = 0; waited < millis; waited += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper, its clock and the other threads until the condition holds. The limit
     * given is what a quiet machine needs; a slow, shared one (CI) gets four times as long.
     */
    static void waitFor(BooleanSupplier condition, long millis) throws Exception {
        for (long waited = 0; !condition.getAsBoolean(); waited += 20) {
            assertTrue("timed out", waited < 4 * millis);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /** The view under root that shows this text. */
    static View textIn(View root, String text) {
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = textIn(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** An app the program looks for (WeChat, QQ, Alipay), as installed. */
    static void installApp(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.signatures = new Signature[]{new Signature("3082")};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /**
     * Each test has storage folders of its own: the FileProvider's roots, which it keeps in a static
     * cache for the whole JVM, are read again.
     */
    static void resetFileProviderRoots() throws Exception {
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }
}
