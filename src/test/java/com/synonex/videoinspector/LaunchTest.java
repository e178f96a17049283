package com.synonex.videoinspector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.synonex.videoinspector.activity.MainActivity;
import com.synonex.videoinspector.compress.CyleRaActivity;
import com.synonex.videoinspector.compress.GifZoomInActivity;
import com.synonex.videoinspector.concat.BeltaLorActivity;
import com.synonex.videoinspector.databinding.ActivityMainFeaturesBinding;
import com.synonex.videoinspector.gifprogress.GifProgressActivity;
import com.synonex.videoinspector.norlavo.GifToVideoActivity;
import com.synonex.videoinspector.norsadex.GifNorsaDexActivity;
import com.synonex.videoinspector.pelsalor.GifPelsaLorActivity;
import com.synonex.videoinspector.reart.GifReArtActivity;
import com.synonex.videoinspector.reverse.SolbeVelActivity;
import com.synonex.videoinspector.roundcorner.GifRoundCornerActivity;
import com.synonex.videoinspector.snippet.GifSnippetActivity;
import com.synonex.videoinspector.snippet.repeat.GifSnippetRepeatActivity;
import com.synonex.videoinspector.databinding.DialogPrivacyBinding;
import com.synonex.videoinspector.databinding.DialogPrivacyConfirmBinding;

import app.prefs.AppSettings;
import app.privacy.MessagePool;
import selector.SelectorSpec;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Starts the program as the launcher does: the Application, the launcher activity (the splash with
 * its privacy dialog), then the home screen. Each screen it shows is saved as a PNG under
 * target/screens (the README's tour).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
public class LaunchTest {
    private static final File SCREENS = new File("target/screens");

    /** Each test is a fresh install: no consent stored, none cached. */
    @Before
    public void freshInstall() {
        AppSettings.store.edit().clear().commit();
        MessagePool.allowPrivacy = false;
    }

    @Test
    public void agreeingToPrivacyLeadsFromLauncherToHome() throws Exception {
        ActivityController<Activity> splash = startLauncher();
        DialogFragment privacy = dialog(splash.get(), "PrivacyDialog");
        save("1-splash", splash.get().getWindow().getDecorView());
        save("2-privacy-dialog", privacy.requireDialog().getWindow().getDecorView());

        DialogPrivacyBinding.bind(privacy.requireView()).btnAgree.performClick();
        idle();
        // Agreeing stores consent and recreates the splash, which now goes on to the home screen.
        assertTrue(AppSettings.store.getBoolean("key_app_privacy", false));
        ActivityController<Activity> recreated = splash.recreate();
        recreated.resume();
        idle();
        Intent next = shadowOf(recreated.get()).getNextStartedActivity();
        assertNotNull("the splash opens the home screen", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, next).setup();
        idle();
        assertTrue(home.get().getFeaturesBinding().cardGifEditor.isShown());
        save("3-home", home.get().getWindow().getDecorView());
    }

    @Test
    public void denyingConsentFinishesTheApp() {
        ActivityController<Activity> splash = startLauncher();
        DialogFragment privacy = dialog(splash.get(), "PrivacyDialog");
        DialogPrivacyBinding.bind(privacy.requireView()).btnDisagree.performClick();
        idle();
        // Declining asks once more; declining there finishes the splash, which is the whole app.
        DialogFragment confirm = dialog(splash.get(), "PrivacyConfirm");
        DialogPrivacyConfirmBinding.bind(confirm.requireView()).btnDisagree.performClick();
        idle();
        assertTrue(splash.get().isFinishing());
        assertFalse(AppSettings.store.getBoolean("key_app_privacy", false));
    }

    /** Each tool tile of the home screen reads as the tool it opens (the page the picker hands the pick to). */
    @Test
    public void eachHomeToolTileReadsAsTheToolItOpens() throws Exception {
        AppSettings.store.edit().putBoolean("key_app_privacy", true).commit();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ActivityMainFeaturesBinding tiles = home.getFeaturesBinding();
        Object[][] expected = {
                {tiles.itemCompress, "压缩", CyleRaActivity.class}, {tiles.itemSpeed, "放大", GifZoomInActivity.class},
                {tiles.itemReverse, "匀速", GifNorsaDexActivity.class}, {tiles.itemCrop, "倒放", SolbeVelActivity.class},
                {tiles.itemFrames, "截取", GifSnippetActivity.class}, {tiles.itemFilter, "圆角", GifRoundCornerActivity.class},
                {tiles.itemText, "片段重播", GifSnippetRepeatActivity.class}, {tiles.itemCut, "拼接", BeltaLorActivity.class},
                {tiles.itemConvert, "帧管理", GifPelsaLorActivity.class}, {tiles.itemDraw, "增删帧", GifPelsaLorActivity.class},
                {tiles.cardPhotosToGif, "GIF转视频", GifToVideoActivity.class}, {tiles.cardGifEditor, "GIF进度条", GifProgressActivity.class},
                {tiles.quickVideo, "旋转", GifReArtActivity.class}, {tiles.quickLive, "循环次数", GifReArtActivity.class},
        };
        for (Object[] tile : expected) {
            ViewGroup card = (ViewGroup) tile[0];
            assertEquals(tile[1], ((TextView) card.getChildAt(0)).getText().toString());
            TestUi.click(card);
            assertEquals((String) tile[1], tile[2], SelectorSpec.resultActivity);
        }
    }

    @SuppressWarnings("unchecked")
    private static ActivityController<Activity> startLauncher() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull("the manifest names a launcher activity", launch);
        try {
            Class<Activity> type = (Class<Activity>) Class.forName(launch.getComponent().getClassName());
            ActivityController<Activity> controller = Robolectric.buildActivity(type, launch).setup();
            idle();
            return controller;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static DialogFragment dialog(Activity activity, String tag) {
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag + " is shown", dialog);
        return dialog;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void save(String name, View view) throws IOException {
        int width = view.getWidth() > 0 ? view.getWidth() : 1080;
        int height = view.getHeight() > 0 ? view.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        SCREENS.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(SCREENS, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
