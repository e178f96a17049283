package com.synonex.videoinspector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import account.LoginInfo;
import app.account.AccountManager;
import app.init.AdSdkInitializer;
import app.prefs.AppSettings;
import app.util2.AppUtils;
import com.synonex.videoinspector.activity.MainActivity;
import com.synonex.videoinspector.activity.SplashActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/**
 * The launcher's ad slots (the splash ad, the home screen's feed ad): the ad stand-ins answer no fill
 * and the program goes on; a member meets none. What the slots ask for is read from the program's
 * own log, echoed to logcat.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdsTest {
    @Before
    public void setUp() {
        AppSettings.store.edit().clear().putBoolean("key_app_privacy", true).commit();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f1c0de5a1b2c3d4");
        TestUi.warmUpNativeGraphics();
        AppUtils.logSettings.printToLogcat = true;
        AccountManager.INSTANCE.setLoginInfo(null);
    }

    @After
    public void tearDown() {
        AdSdkInitializer.skipInit = false;
        TestUi.closeAll();
    }

    @Test
    public void theSplashAndHomeFeedAdsGetNoFillAndTheLauncherGoesHome() throws Exception {
        homeFromLauncher();
        assertTrue(logged("splashgdtloader", "onNoAD"));
        // Both feed SDKs were asked in turn, and neither had an ad.
        assertTrue(logged("FeedAdLoadManager", "load failed from tt"));
    }

    @Test
    public void aMemberMeetsNoAd() throws Exception {
        // A member's stored login (a paid state only the tests set): the start turns the ads off for it.
        LoginInfo member = new LoginInfo(7, "idt7", "测试", "", "wechat", "");
        member.setVipExpireTime("2099-12-31 23:59:59");
        AccountManager.INSTANCE.setLoginInfo(member);
        AdSdkInitializer.skipInit = member.isVip();
        homeFromLauncher();
        assertFalse(logged("splashgdtloader", "start load"));
        assertFalse(logged("feedgdtloader", "start load"));
    }

    /** The launcher, with consent given before, and the home screen it opens. */
    private static MainActivity homeFromLauncher() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestUi.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null, 5000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TestUi.idle();
        return home;
    }

    private static boolean logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.contains(text));
    }
}
