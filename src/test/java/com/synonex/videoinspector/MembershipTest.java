package com.synonex.videoinspector;

import static com.synonex.videoinspector.TestUi.click;
import static com.synonex.videoinspector.TestUi.installApp;
import static com.synonex.videoinspector.TestUi.start;
import static com.synonex.videoinspector.TestUi.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;
import account.LoginInfo;
import app.account.AccountManager;
import app.media.GifMediaUtil;
import app.prefs.AppSettings;
import com.alipay.sdk.app.PayTask;
import com.synonex.videoinspector.activity.MainActivity;
import com.synonex.videoinspector.databinding.ActivityMembershipBinding;
import com.synonex.videoinspector.membership.open.MembershipActivity;
import com.synonex.videoinspector.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;
import java.util.HashMap;
import java.util.Map;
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
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

/**
 * Membership and payment, as a signed-in user goes: the plans the server stand-in offers, an order
 * placed there and left unpaid (the billing stand-ins pay nothing), the purchase records, and the
 * WeChat Pay result page's answers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MembershipTest {
    @Rule
    public TestServer server = new TestServer();

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppSettings.store.edit().clear().putBoolean("key_app_privacy", true).commit();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f1c0de5a1b2c3d4");
        TestUi.warmUpNativeGraphics();
        // A signed-in user (a login only the tests store), not a member.
        AccountManager.INSTANCE.setLoginInfo(new LoginInfo(7, "idt7", "测试", "", "wechat", ""));
    }

    @After
    public void tearDown() {
        TestUi.closeAll();
    }

    @Test
    public void thePlansOfTheServerAnAlipayOrderLeftUnpaidAndItsRecord() throws Exception {
        installApp("com.eg.android.AlipayGphone");
        MembershipActivity page = membershipFromSideMenu();
        ActivityMembershipBinding binding = page.getBinding();

        // The server's plans name WeChat (222): the switch shows it; a tap turns it to Alipay.
        assertEquals("微信支付", ((TextView) binding.k.getCurrentView()).getText().toString());
        click(binding.j);
        assertEquals("支付宝支付", ((TextView) binding.k.getCurrentView()).getText().toString());
        click(binding.d);
        waitFor(() -> server.server.requests.stream().anyMatch(r -> r.startsWith("/payment/alipay/order/close")), 15000);
        assertTrue(server.server.requests.stream().anyMatch(r -> r.startsWith("/payment/alipay/order/lay")));
        assertFalse(AppSettings.store.contains("paying_type"));

        click(binding.h);
        waitFor(() -> TestUi.textIn(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "已关闭") != null, 10000);
    }

    @Test
    @Config(shadows = MembershipTest.AlipayInProcess.class)
    public void anAlipayPaymentInProcessIsAskedAfterAtTheServerAndEndsUnpaid() throws Exception {
        installApp("com.eg.android.AlipayGphone");
        MembershipActivity page = membershipFromSideMenu();
        ActivityMembershipBinding binding = page.getBinding();
        click(binding.j);
        click(binding.d);
        // The server has the order unpaid: the page says so, and the order stays open.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && TestUi.textIn(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "支付未完成") != null, 15000);
        assertTrue(server.server.requests.stream().anyMatch(r -> r.startsWith("/payment/alipay/order/query")));
        assertFalse(server.server.requests.stream().anyMatch(r -> r.startsWith("/payment/alipay/order/close")));
        assertFalse(AppSettings.store.contains("paying_type"));
    }

    /** Alipay's answer while a payment is still being processed (8000): the program asks the server. */
    @Implements(PayTask.class)
    public static class AlipayInProcess {
        @Implementation
        protected Map<String, String> payV2(String orderInfo, boolean showLoading) {
            Map<String, String> result = new HashMap<>();
            result.put("resultStatus", "8000");
            result.put("result", "");
            result.put("memo", "");
            return result;
        }
    }

    @Test
    public void theWeChatPayResultsCloseTheOrderWarnOrQueryIt() throws Exception {
        installApp("com.tencent.mm");
        MembershipActivity page = membershipFromSideMenu();
        ActivityMembershipBinding binding = page.getBinding();
        click(binding.d);
        waitFor(() -> server.server.requests.stream().anyMatch(r -> r.startsWith("/payment/wechat/orderLay")), 15000);
        TestUi.pause(1000);

        // Paid, says WeChat: the order is asked after, and the server has it unpaid.
        answer(0);
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && TestUi.textIn(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "支付未完成") != null, 10000);
        assertTrue(server.server.requests.stream().anyMatch(r -> r.startsWith("/payment/wechat/orderQuery")));
        // Cancelled in WeChat: the order is closed.
        answer(-2);
        waitFor(() -> server.server.requests.stream().anyMatch(r -> r.startsWith("/payment/wechat/orderClose")), 10000);
        // Failed: a toast says so.
        answer(-1);
        assertEquals("支付失败，请稍候再试", GifMediaUtil.lastToastText);
    }

    @Test
    public void aPayWithoutSignInAsksToSignInAndPlacesNoOrder() throws Exception {
        AccountManager.INSTANCE.setLoginInfo(null);
        MembershipActivity page = membershipFromSideMenu();
        ActivityMembershipBinding binding = page.getBinding();
        click(binding.d);
        assertTrue(ShadowDialog.getLatestDialog() instanceof app.membership.MemberLoginDialog);
        assertFalse(server.server.requests.stream().anyMatch(r -> r.startsWith("/payment/")));
    }

    @Test
    public void anOrderLeftInFlightIsAskedAfterWhenTheHomeScreenComesBack() throws Exception {
        // What a pay leaves while WeChat has the order.
        AppSettings.store.edit().putInt("paying_type", 222).commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> !AppSettings.store.contains("paying_type"), 10000);
        assertTrue(server.server.requests.stream().anyMatch(r -> r.startsWith("/membership/info")));
        assertFalse(AccountManager.INSTANCE.getLoginInfo().isVip());
    }

    /** WeChat's answer to the pay request, as it hands it to the result page. */
    private void answer(int errCode) throws Exception {
        WXPayEntryActivity result = Robolectric.buildActivity(WXPayEntryActivity.class, new Intent()).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        result.onResp(resp);
        TestUi.idle();
    }


    /** The side menu (opened by its button), its profile entry and the membership page it opens, its plans loaded. */
    private MembershipActivity membershipFromSideMenu() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestUi.idle();
        click(home.getMainBinding$app_commMrktArmeabi_v7aWithadRelease().ivOpenMenu);
        click(home.getMembershipBinding().profileEntry);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(MembershipActivity.class.getName(), next.getComponent().getClassName());
        MembershipActivity page = start(next);
        ActivityMembershipBinding binding = page.getBinding();
        // Three plans in place of the loading row: the single purchase is offered only to a page that
        // names one.
        waitFor(() -> binding.m.getAdapter() != null && binding.m.getAdapter().getItemCount() == 3, 10000);
        return page;
    }
}
