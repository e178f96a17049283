package com.synonex.videoinspector;

import static com.synonex.videoinspector.TestUi.click;
import static com.synonex.videoinspector.TestUi.installApp;
import static com.synonex.videoinspector.TestUi.start;
import static com.synonex.videoinspector.TestUi.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.CheckBox;
import account.LoginInfo;
import app.account.AccountManager;
import app.media.GifMediaUtil;
import app.membership.MemberLoginDialog;
import app.prefs.AppSettings;
import com.synonex.videoinspector.activity.MainActivity;
import com.synonex.videoinspector.home.logoff.LogoffActivity;
import com.synonex.videoinspector.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The account, from the home screen's side menu: sign-in (refused or cancelled: no sign-in service
 * answers here), sign-out and account deletion (from a login only the tests store).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountTest {
    @Rule
    public TestServer server = new TestServer();

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppSettings.store.edit().clear().putBoolean("key_app_privacy", true).commit();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f1c0de5a1b2c3d4");
        TestUi.warmUpNativeGraphics();
        AccountManager.INSTANCE.setLoginInfo(null);
    }

    @After
    public void tearDown() {
        TestUi.closeAll();
    }

    @Test
    public void aSignInThroughQqOrWeChatIsRefused() throws Exception {
        installApp("com.tencent.mobileqq");
        installApp("com.tencent.mm");
        MainActivity home = sideMenu();
        click(home.getMembershipBinding().btnLogout);
        MemberLoginDialog dialog = (MemberLoginDialog) ShadowDialog.getLatestDialog();
        // Given no skip action, the dialog offers no skip.
        assertEquals(android.view.View.GONE, dialog.binding.btnSkip.getVisibility());
        dialog.binding.cbAgreement.setChecked(true);

        click(dialog.binding.ivQq);
        assertEquals(app.getString(R.string.toast_qq_not_installed), GifMediaUtil.lastToastText);
        assertTrue(dialog.isShowing());

        // The WeChat SDK finds no genuine WeChat (its signature): the sign-in ends there.
        click(dialog.binding.ivWechat);
        assertEquals(app.getString(R.string.toast_wechat_not_installed), GifMediaUtil.lastToastText);
        assertTrue(dialog.isShowing());
        // An answer WeChat hands to the declared page (the user turned the sign-in down) signs nobody in.
        WXEntryActivity answer = Robolectric.buildActivity(WXEntryActivity.class, new Intent()).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = -2;
        answer.onResp(resp);
        TestUi.idle();
        assertFalse(server.server.requests.stream().anyMatch(r -> r.startsWith("/signin/third_login")));
        assertNull(AccountManager.INSTANCE.getLoginInfo());
        assertFalse(AppSettings.store.contains("login_info"));
    }

    @Test
    public void aSignOutFromTheSideMenuDropsTheStoredLogin() throws Exception {
        signedIn();
        MainActivity home = sideMenu();
        click(home.getMembershipBinding().btnLogout);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_message));
        assertNull(AccountManager.INSTANCE.getLoginInfo());
        assertFalse(AppSettings.store.contains("login_info"));
        assertEquals(app.getString(R.string.side_menu_login), home.getMembershipBinding().btnLogout.getText().toString());
    }

    @Test
    public void anAccountDeletionSendsItsReasonsAndDropsTheStoredLogin() throws Exception {
        signedIn();
        MainActivity home = sideMenu();
        click(home.getSideMenuBinding().sideLogoutLayout);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LogoffActivity.class.getName(), next.getComponent().getClassName());
        LogoffActivity page = start(next);
        TestUi.idle();
        CheckBox reason = (CheckBox) ((ViewGroup) page.getBinding().c.getChildAt(2)).getChildAt(0);
        reason.setChecked(true);
        click(page.getBinding().b);
        waitFor(page::isFinishing, 10000);
        assertTrue(server.server.requests.stream().anyMatch(r -> r.startsWith("/logoff") && r.contains("\"reason\":\"太多广告了\"")));
        assertNull(AccountManager.INSTANCE.getLoginInfo());
        assertFalse(AppSettings.store.contains("login_info"));
        assertEquals("帐号已成功注销", GifMediaUtil.lastToastText);
    }

    /** A signed-in user: a login only the tests store, as the program stores one. */
    private static void signedIn() {
        LoginInfo login = new LoginInfo(7, "idt7", "测试", "", "wechat", "");
        AppSettings.store.edit().putString("login_info", login.toJson()).commit();
        AccountManager.INSTANCE.setLoginInfo(login);
    }


    /** The home screen with its side menu opened by its button. */
    private static MainActivity sideMenu() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestUi.idle();
        click(home.getMainBinding$app_commMrktArmeabi_v7aWithadRelease().ivOpenMenu);
        return home;
    }
}
