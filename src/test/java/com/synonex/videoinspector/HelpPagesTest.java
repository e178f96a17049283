package com.synonex.videoinspector;

import static com.synonex.videoinspector.TestUi.click;
import static com.synonex.videoinspector.TestUi.start;
import static com.synonex.videoinspector.TestUi.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import app.prefs.AppSettings;
import com.synonex.videoinspector.aboutus.AboutusActivity;
import com.synonex.videoinspector.activity.MainActivity;
import com.synonex.videoinspector.activity.WebViewActivity;
import com.synonex.videoinspector.databinding.ActivityMainSideMenuBinding;
import com.synonex.videoinspector.feedback.FeedbackActivity;
import com.synonex.videoinspector.photopick.ui.YImageMainActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Random;
import java.util.zip.ZipInputStream;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The side menu's help pages: the agreement and privacy pages, feedback (an attached picture, the
 * log share), about, and the upgrade the server stand-in offers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HelpPagesTest {
    @Rule
    public TestServer server = new TestServer();

    private Application app;
    private TestMediaStore store;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppSettings.store.edit().clear().putBoolean("key_app_privacy", true).putInt("privacy_update_factor", 5).commit();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f1c0de5a1b2c3d4");
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
        store = TestMediaStore.install();
        TestUi.warmUpNativeGraphics();
        TestUi.resetFileProviderRoots();
    }

    @After
    public void tearDown() {
        TestUi.closeAll();
    }

    @Test
    public void eachSideMenuRowOpensWhatItsLabelSays() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestUi.idle();
        click(home.getMainBinding$app_commMrktArmeabi_v7aWithadRelease().ivOpenMenu);
        ActivityMainSideMenuBinding menu = home.getSideMenuBinding();
        assertEquals("file:///android_asset/user.html", opened(home, menu.menuShare, "用户协议").getStringExtra("uri"));
        assertEquals("file:///android_asset/privacy.html", opened(home, menu.menuRate, "隐私政策").getStringExtra("uri"));
        assertEquals(FeedbackActivity.class.getName(), opened(home, menu.menuFeedback, "意见反馈").getComponent().getClassName());
        assertEquals(FeedbackActivity.class.getName(), opened(home, menu.menuPrivacy, "问题反馈").getComponent().getClassName());
        Intent market = opened(home, menu.menuPermissions, "给个好评").getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals("market://details?id=" + app.getPackageName(), market.getDataString());
        Intent about = opened(home, menu.menuAbout, "关于我们");
        assertEquals(AboutusActivity.class.getName(), about.getComponent().getClassName());
        start(about);

        // The agreement page shows the page it was asked for.
        WebViewActivity page = start(opened(home, menu.menuShare, "用户协议"));
        WebView web = page.getBinding().webView;
        assertEquals("file:///android_asset/user.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void thePrivacyUpdateLinksThePrivacyPageAndIsAgreedOnce() throws Exception {
        AppSettings.store.edit().remove("privacy_update_factor").commit();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestUi.idle();
        DialogFragment update = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("PrivacyUpdateDlg");
        click(update.requireDialog().findViewById(R.id.thirdText_47c));
        assertEquals("file:///android_asset/privacy.html", shadowOf(home).getNextStartedActivity().getStringExtra("uri"));
        click(update.requireDialog().findViewById(R.id.textView));
        assertFalse(update.isAdded());
        assertEquals(5, AppSettings.store.getInt("privacy_update_factor", -1));
        // Agreed: the next home screen asks no more.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestUi.idle();
        assertNull(again.getSupportFragmentManager().findFragmentByTag("PrivacyUpdateDlg"));
    }

    @Test
    public void aLargePictureAttachedToFeedbackIsSavedInTheFeedbackFolder() throws Exception {
        File picture = noise(new File(Environment.getExternalStorageDirectory(), "DCIM/big.png"));
        assertTrue(picture.length() > 4 * 1024 * 1024);
        store.add(picture, "image/png", 1000);
        ActivityController<FeedbackActivity> controller = Robolectric.buildActivity(FeedbackActivity.class).setup();
        FeedbackActivity page = controller.get();
        TestUi.idle();
        // The feedback page's file input, as the WebView hands it on.
        WebView web = page.getBinding().webView;
        Uri[][] answer = new Uri[1][];
        ValueCallback<Uri[]> callback = value -> answer[0] = value;
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, callback, null);
        YImageMainActivity picker = start(shadowOf(page).getNextStartedActivity());
        RecyclerView grid = picker.findViewById(R.id.recyclerView_2ca);
        click(grid.getChildAt(0).findViewById(R.id.check_view));
        click(picker.getBinding$app_commMrktArmeabi_v7aWithadRelease().titleView.countText);
        controller.newIntent(shadowOf(picker).getNextStartedActivity());
        waitFor(() -> answer[0] != null, 20000);

        File saved = new File(answer[0][0].getPath());
        assertEquals(new File(app.getExternalFilesDir(null), "feedback"), saved.getParentFile());
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved.getPath(), bounds);
        assertEquals("image/jpeg", bounds.outMimeType);
    }

    @Test
    public void theLogShareHandsTheProgramsLogsToTheSystemShare() throws Exception {
        FeedbackActivity page = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        TestUi.idle();
        click(page.getBinding().secondaryActionButton);
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null, 20000);
        Intent share = shadowOf(page).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri zip = share.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        boolean logs = false;
        try (ZipInputStream in = new ZipInputStream(app.getContentResolver().openInputStream(zip))) {
            for (java.util.zip.ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                logs |= entry.getName().endsWith(".txt");
            }
        }
        assertTrue("the program's log files are in the archive", logs);
    }

    @Test
    public void anUpgradeTheServerOffersIsDownloadedCheckedAndHandedToTheInstaller() throws Exception {
        byte[] apk = release();
        // "Install unknown apps" is off: the prompt says so, its 确定 opens the setting, and once
        // allowed there the installer opens.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(false);
        DialogFragment upgrade = upgradeOffer();
        click(upgrade.requireDialog().findViewById(R.id.textView4_4a7));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, 20000);
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(TestUi.textIn(prompt.getWindow().getDecorView(), "权限提醒"));
        click(prompt.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        Activity home = upgrade.requireActivity();
        Intent setting = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, setting.getAction());
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(home).receiveResult(setting, Activity.RESULT_CANCELED, null);
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null, 20000);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File downloaded = new File(app.getExternalFilesDir(null), "upgrade/upgrade_100400.apk");
        assertArrayEquals(apk, Files.readAllBytes(downloaded.toPath()));
    }

    @Test
    public void anUpgradeWhoseDownloadDoesNotMatchItsMd5IsRefused() throws Exception {
        byte[] apk = release();
        DialogFragment upgrade = upgradeOffer();
        // The file on the server changes after the offer named its MD5.
        apk[100] ^= 1;
        Files.write(new File(server.dataDir(), "upgrade/app.apk").toPath(), apk);
        click(upgrade.requireDialog().findViewById(R.id.textView4_4a7));
        waitFor(() -> !upgrade.isAdded(), 20000);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(new File(app.getExternalFilesDir(null), "upgrade/upgrade_100400.apk").exists());
    }

    /** A release the server stand-in offers: upgrade/release.properties and its package. */
    private byte[] release() throws Exception {
        File dir = new File(server.dataDir(), "upgrade");
        assertTrue(dir.mkdirs());
        byte[] apk = new byte[300_000];
        new Random(7).nextBytes(apk);
        Files.write(new File(dir, "app.apk").toPath(), apk);
        Files.write(new File(dir, "release.properties").toPath(), "verCode=100400\nfile=app.apk\ninfo=fixes\n".getBytes());
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        return apk;
    }

    /** The home screen's upgrade check and the offer it shows. */
    private static DialogFragment upgradeOffer() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("UpgradeDialog") != null, 10000);
        TestUi.idle();
        return (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("UpgradeDialog");
    }

    /** The intent a side menu row starts, after checking the row's label. */
    private static Intent opened(MainActivity home, View row, String label) throws Exception {
        assertEquals(label, ((TextView) ((ViewGroup) row).getChildAt(0)).getText().toString());
        click(row);
        return shadowOf(home).getNextStartedActivity();
    }

    /** A PNG of random pixels, too large (over 4 MiB) to be attached as it is. */
    private static File noise(File file) throws Exception {
        int[] pixels = new int[1200 * 1000];
        Random random = new Random(3);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = random.nextInt();
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, 1200, 1000, Bitmap.Config.ARGB_8888);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
