/*
 * Polls the payment server for a WeChat order result, showing a loading dialog while it waits.
 * startQuery shows the dialog and makes one OkHttpClient. Each queryOrder call uses up one attempt
 * and hands the request to OrderQueryTask, which reports back and schedules the next call. When
 * attempts run out, the controller picks an outcome from the network failure count and the stored
 * membership item. It may grant a lifetime purchase as successful, or show a message dialog.
 */
package payment.wxquery;

import androidx.appcompat.app.AppCompatActivity;

import com.synonex.videoinspector.wxapi.WXPayEntryActivity;

import account.QueryOrderResponse;

import check.ActivityChecker;

import app.common.StringFormat;

import app.dialog.TextDialogConfigurer;
import app.dialog.TextLoadingDialogConfigurer;

import okhttp3.OkHttpClient;

import i7.DialogHelper;

import app.membership2.MembershipItem;
import app.membership2.PayCancelHelper;

import app.util2.AppUtils;
import app.util2.ResultKt;
import app.membership2.WXPayResultCallback;

public final class OrderQueryController {

    /**
     * Starts at 30 and is decremented before the zero check. Calls 1 to 29 each send a request,
     * and call 30 ends polling.
     */
    public int remainingQueries;
    /**
     * Incremented by OrderQueryTask only for connection failures and socket timeouts.
     */
    public int netFailCount;
    /**
     * Read by OrderQueryTask before each retry. Setting it false stops polling after the current
     * request.
     */
    public boolean keepQuerying;
    public final AppCompatActivity activity;
    public final DialogHelper loadingDialog;

    public OrderQueryController(AppCompatActivity activity) {
        this.activity = activity;
        this.loadingDialog = new DialogHelper(activity);
        this.remainingQueries = 30;
        this.keepQuerying = true;
    }

    public final void startQuery() {
        AppUtils.logInfo("WxOrderQuery", "start query");
        TextLoadingDialogConfigurer dialogConfigurer =
            new TextLoadingDialogConfigurer(this.activity.getString(
                2131820862), true, null);
        this.loadingDialog.show(dialogConfigurer);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        queryOrder(builder.build());
    }

    public final void queryOrder(OkHttpClient client) {
        this.remainingQueries--;
        int remaining = this.remainingQueries;
        // Reaching zero is the only exit on this path. Success and cancellation are handled inside
        // OrderQueryTask.
        if (remaining == 0) {
            AppUtils.logInfo("WxOrderQuery",
                StringFormat.format("no query times netFail:", this.netFailCount));
            AppCompatActivity act = this.activity;
            DialogHelper loadingDialog = this.loadingDialog;
            String messageString;
            // More than 15 network failures with a still-usable activity means the result could
            // not be confirmed. Any other case falls through to the generic message.
            if (this.netFailCount > 15 && ActivityChecker.isValid(act)) {
                MembershipItem membershipItem = WXPayResultCallback.errorListener;
                // For a lifetime item, an unconfirmed payment is treated as successful, and
                // membership is granted with a response built from the stored uid.
                if ((membershipItem != null && membershipItem.isLifetime()) == true) {
                    AppUtils.logInfo("WxOrderQuery", "take it success for once payitem");
                    loadingDialog.dismissLoading();
                    int uid = WXPayResultCallback.uid;
                    QueryOrderResponse queryResult = new QueryOrderResponse(uid);
                    PayCancelHelper payCallback = WXPayResultCallback.listener;
                    if (payCallback == null) {
                        AppUtils.logInfo("payment", "no listener to inform response");
                    } else {
                        payCallback.payContext.callback.grantMembership(queryResult, payCallback.listener,
                            payCallback.item);
                        // The static listeners are cleared after granting, so the same payment is
                        // not reported to them again.
                        payCallback.cancelQuery();
                        WXPayResultCallback.listener = null;
                        WXPayResultCallback.errorListener = null;
                    }
                    // The payment entry activity exists only for this flow, so it is closed once
                    // the result is handled.
                    if (act instanceof WXPayEntryActivity) {
                        act.finish();
                    }
                    return;
                }
                messageString = act.getString(2131820830);
            } else {
                messageString = act.getString(2131820829);
            }
            // The outcome message is shown in the same dialog helper as the loading indicator,
            // replacing it.
            TextDialogConfigurer dialogConfigurer = new TextDialogConfigurer(
                messageString, "我知道了", false,
                new androidx.core.view.inputmethod.a_2(15, this));
            loadingDialog.show(dialogConfigurer);
            return;
        }
        // Each remaining attempt sends the request through a mode-0 OrderQueryTask rather than on
        // the calling thread.
        com.bumptech.glide.d_2.x(new OrderQueryTask(client, this));
    }
}
