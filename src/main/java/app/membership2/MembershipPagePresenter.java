/*
 * Drives the membership purchase page: bindOrder shows a chosen item's price and description, and
 * pay starts a WeChat or Alipay order in the activity's lifecycle scope. grantMembership,
 * onOrderError and onPayFailed handle the outcomes. The preference key "paying_type" is written
 * with the pay way (222 or 111) just before an order coroutine is launched, and each of those
 * three methods removes it, so it marks a payment in flight. grantMembership checks that a paid
 * order belongs to the logged-in user, then either marks a single purchase or stores a new VIP
 * expiry time and persists the login info. Failures reach the user as dialogs built by
 * showMessage.
 */
package app.membership2;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import account.LoginInfo;
import account.PayOrder;
import account.QueryOrderResponse;

import check.ActivityChecker;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import app.config.ExecutorConfig;
import app.media.ErrorFormatter;
import kotlin.Result;
import app.util2.ResultKt;
import kotlin.Unit;
import app.dialog.TextDialogConfigurer;
import app.dialog.TextLoadingDialogConfigurer;
import app.norlavo.convert.ViewEventHandler;
import app.lambdas.CoroutineLauncher;
import app.lambdas.Dispatchers;
import app.media.Logger;
import membership.MembershipPresenter;
import app.network.ApiException;
import app.prefs.AppSettings;
import app.account.AccountManager;
import app.util2.AppUtils;
import app.init.AdSdkInitializer;

import com.synonex.videoinspector.membership.open.MembershipActivity;
import com.synonex.videoinspector.membership.open.PurchaseSuccessPopupDialog;

public final class MembershipPagePresenter {
    public final MembershipActivity activity;
    /**
     * Set by bindOrder to the last item bound; null until the first call.
     */
    public MembershipItem currentOrder;
    /**
     * Built with both the activity and this presenter; the WeChat branch of pay takes its activity
     * and hands the helper to WechatPayOrderCoroutine.
     */
    public final MembershipPayContext payHelper;
    /**
     * The default 111 is the value the Alipay branch stores as paying_type.
     */
    public int payWay = 111;

    public MembershipPagePresenter(MembershipActivity membershipActivity) {
        this.activity = membershipActivity;
        this.payHelper = new MembershipPayContext(membershipActivity, this);
    }

    public final void bindOrder(MembershipItem membershipItem) {
        this.currentOrder = membershipItem;
        membershipItem.selected = true;
        MembershipActivity membershipActivity = this.activity;
        membershipActivity.getBinding().priceView.setText(String.valueOf(membershipItem.getPrice()));
        // Bonus days are appended only when positive; e.g. title "Year" with days 30 gives "元 /
        // Year +30天", while days 0 gives "元 / Year".
        if (membershipItem.getDays() > 0) {
            membershipActivity.getBinding().priceNoteView.setText("元 / " + membershipItem.getTitle() + " +" + membershipItem.getDays() + "天");
        } else {
            membershipActivity.getBinding().priceNoteView.setText("元 / " + membershipItem.getTitle());
        }
        membershipActivity.getBinding().descView.setText(membershipItem.getDesc());
    }

    // Pay way 222 goes through WeChat, anything else through Alipay.
    public static final void pay(MembershipPagePresenter presenter, MembershipItem item, LoginInfo loginInfo) {
        AppUtils.logInfo("MembershipPage", "perform payment " + item + " payway:" + presenter.payWay);
        if (presenter.payWay == 222) {
            MembershipPayContext membershipPayContext2 = presenter.payHelper;
            // If e_2.x is false for this package name, a toast is shown and no loading dialog,
            // preference or order is created.
            if (!com.bumptech.glide.e_2.x("com.tencent.mm")) {
                membershipPayContext2.activity.showToast(2131820983);
                return;
            }
            membershipPayContext2.activity.showDialog(new TextLoadingDialogConfigurer("正在支付…", true, null));
            // Stored before the order coroutine starts; onOrderError, grantMembership and
            // onPayFailed remove it again.
            ExecutorConfig.prefs().putInt("paying_type", 222);
            PayOrder payOrder = new PayOrder(loginInfo.getUid(), item.getPid());
            payOrder.applyFuncFromIntent(membershipPayContext2.activity);
            // Runs in the activity's lifecycle scope on the main dispatcher, so it is cancelled
            // when the activity is destroyed; the coroutine gets the helper, login info and item
            // to carry the flow on.
            CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(membershipPayContext2.activity), Dispatchers.MAIN, new WechatPayOrderCoroutine(payOrder, membershipPayContext2, loginInfo, item), 2);
            return;
        }
        MembershipActivity membershipActivity = presenter.activity;
        // Bundles the activity, presenter, login info and item that AlipayPayOrderCoroutine needs
        // to finish the order.
        AlipayOrderPoller poller = new AlipayOrderPoller(membershipActivity, presenter, loginInfo, item);
        if (!com.bumptech.glide.e_2.x("com.eg.android.AlipayGphone")) {
            membershipActivity.showToast(2131820577);
            return;
        }
        membershipActivity.showDialog(new TextLoadingDialogConfigurer("正在支付…", true, null));
        // Same sequence as the WeChat branch (dialog, preference, order, launch), with 111 stored
        // as paying_type.
        ExecutorConfig.prefs().putInt("paying_type", 111);
        PayOrder payOrder2 = new PayOrder(loginInfo.getUid(), item.getPid());
        payOrder2.applyFuncFromIntent(membershipActivity);
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(membershipActivity), Dispatchers.MAIN, new AlipayPayOrderCoroutine(payOrder2, poller), 2);
    }

    public final void onOrderError(int i, String tag, String orderId, Throwable th) {
        // An ApiException is logged by its detail text; any other throwable is logged with its
        // stack.
        if (th instanceof ApiException) {
            Logger.logError(tag, "order error " + ((ApiException) th).getDetail());
        } else {
            Logger.logErrorArgs(tag, "order error", th);
        }
        ExecutorConfig.prefs().remove("paying_type");
        // Validity is read now, before the coroutine runs, and passed with the code i and orderId
        // to RefreshPayCoroutine, so it sees the activity's state at the moment of the error.
        boolean alive = ActivityChecker.isValid(this.activity);
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), MainDispatcherLoader.dispatcher, new RefreshPayCoroutine(this, alive, i, orderId, null), 2);
    }

    public final void grantMembership(QueryOrderResponse queryOrderResponse, LoginInfo loginInfo, MembershipItem membershipItem) {
        // Cleared first, so the key is gone even when the activity has exited and the method
        // returns early.
        ExecutorConfig.prefs().remove("paying_type");
        MembershipActivity membershipActivity = this.activity;
        if (AppUtils.isActivityGone(membershipActivity)) {
            AppUtils.logInfo("MembershipPage", "activity exited");
            return;
        }
        // Any status other than 1 falls through to the unfinished-payment message at the end.
        if (queryOrderResponse.getStatus() == 1) {
            Integer uid = queryOrderResponse.getUid();
            // A null uid counts as a mismatch; e.g. local uid 42 against remote 43 or null logs
            // both values and shows the user-changed message.
            if (uid != null && uid.intValue() == loginInfo.getUid()) {
                membershipActivity.hideLoading();
                String vipExpireTime = queryOrderResponse.getVipExpireTime();
                // Lifetime items are handled before the expiry check, so they need no
                // vipExpireTime; their grant is a boolean preference under the activity's
                // singlePurchaseKey.
                if (membershipItem.isLifetime()) {
                    String str = membershipActivity.singlePurchaseKey;
                    // An empty key means no resource was chosen; nothing is stored and only a
                    // message is shown.
                    if (str.length() == 0) {
                        AppUtils.logInfo("MembershipPage", "no single purchase key");
                        showMessage("未选定资源，无法发放单次购买权益");
                        return;
                    }
                    ExecutorConfig.prefs().putBoolean(str, true);
                    AppUtils.logInfo("MembershipPage", "mark " + str + " purchased");
                    // The single-purchase dialog gets flag true and retry action id 0; the VIP
                    // dialog below gets false and id 1.
                    PurchaseSuccessPopupDialog purchaseSuccessPopupDialog = new PurchaseSuccessPopupDialog(this.activity, loginInfo, membershipItem, true, new MembershipRetryAction(this, 0));
                    purchaseSuccessPopupDialog.show(purchaseSuccessPopupDialog.activity.getSupportFragmentManager(), "PurchaseSuccessPopupDialog");
                    FuncUsageRepo.recordFuncUsage("video_single_purchase");
                    return;
                }
                // For non-lifetime items a null or empty expiry time ends with the generic failure
                // message.
                if (vipExpireTime == null || vipExpireTime.length() == 0) {
                    showMessage("发放会员权益失败");
                    return;
                }
                AppUtils.logInfo("MembershipPage", "current login info:" + loginInfo);
                // If setVipExpireTime returns false, nothing is persisted and the generic failure
                // message at the end of this branch is shown.
                if (loginInfo.setVipExpireTime(vipExpireTime)) {
                    Object result;
                    // Any throw while persisting becomes a Result failure. The view refresh and
                    // success dialog then run only if every step completed.
                    try {
                        String json = loginInfo.toJson();
                        AppUtils.logInfo("MemberInfoHolder", "persist login info:".concat(json));
                        AppSettings prefsStore = ExecutorConfig.prefs();
                        prefsStore.putString("login_info", json);
                        prefsStore.remove("last_report_active_time");
                        // The in-memory login info is replaced only after the JSON has been
                        // stored; the ad SDK skip flag is set only when the updated info reports
                        // VIP.
                        AccountManager.currentLoginInfo = loginInfo;
                        if (loginInfo.isVip()) {
                            AdSdkInitializer.skipInit = true;
                        }
                        result = Unit.INSTANCE;
                    } catch (Throwable e) {
                        result = ResultKt.createFailure(e);
                    }
                    if (!(result instanceof Result.Failure)) {
                        MembershipPresenter membershipPresenter = membershipActivity.presenter;
                        membershipPresenter.refreshView((MembershipActivity) membershipPresenter.name);
                        PurchaseSuccessPopupDialog purchaseSuccessPopupDialog2 = new PurchaseSuccessPopupDialog(this.activity, loginInfo, membershipItem, false, new MembershipRetryAction(this, 1));
                        purchaseSuccessPopupDialog2.show(purchaseSuccessPopupDialog2.activity.getSupportFragmentManager(), "PurchaseSuccessPopupDialog");
                    }
                    // On failure the error is logged and the user is asked to log in again; the
                    // view is not refreshed.
                    Throwable thExceptionOrNull = ErrorFormatter.exceptionOrNull(result);
                    if (thExceptionOrNull != null) {
                        Logger.logErrorArgs("MembershipPage", "save login info error", thExceptionOrNull);
                        showMessage("发放会员权益失败，请尝试重新登录一下");
                        return;
                    }
                    return;
                }
                showMessage("发放会员权益失败");
                return;
            }
            AppUtils.logInfo("MembershipPage", "invalid uid local:" + loginInfo.getUid() + " vs remote:" + queryOrderResponse.getUid());
            showMessage("登录用户有变，无法发放充值权益");
            return;
        }
        showMessage("支付未完成");
    }

    public static final void showContent(MembershipPagePresenter presenter) {
        MembershipActivity membershipActivity = presenter.activity;
        // Only pages opened with fromProducing reveal the content view.
        if (membershipActivity.fromProducing) {
            View view = membershipActivity.getBinding().contentView;
            // Visibility 0 is View.VISIBLE, so the click handler is attached and the content shown
            // once; later calls find it visible and do nothing.
            if (view.getVisibility() != 0) {
                com.bumptech.glide.d_2.o(membershipActivity.getBinding().clickTarget, new ViewEventHandler(5, presenter));
                view.setVisibility(0);
            }
        }
    }

    /**
     * A WeChat payment was cancelled or failed (the pay page already told the user): paying_type
     * is cleared, as after an order error, and the paying state ends while the page is still there.
     */
    public final void onPayFailed() {
        AppUtils.logInfo("MembershipPage", "pay failed or cancelled");
        ExecutorConfig.prefs().remove("paying_type");
        if (ActivityChecker.isValid(this.activity)) {
            this.activity.hideLoading();
        }
    }

    /**
     * A single-button text dialog shown through the activity; every failure or notice in
     * grantMembership ends here.
     */
    public final void showMessage(String str) {
        TextDialogConfigurer textDialogConfigurer = new TextDialogConfigurer(str, "我知道了", true, null);
        MembershipActivity membershipActivity = this.activity;
        membershipActivity.showDialog(textDialogConfigurer);
    }
}
