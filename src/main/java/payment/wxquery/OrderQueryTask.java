/*
 * Runs the steps of the WeChat order polling loop for an OrderQueryController. Mode 0 posts one
 * query built from the stored uid and rid and parses the reply. When the order has an outcome, it
 * dispatches the result and stops. Otherwise it records any failure and schedules a mode-1 task
 * 1.5 seconds later. Mode 1 checks that the activity is alive and polling is still wanted before
 * calling back into the controller's queryOrder, which uses up an attempt and loops.
 */
package payment.wxquery;

import android.app.Activity;
import android.os.Build;

import account.PayOrderQuery;
import account.QueryOrderResponse;

import app.artwork.StartupTask;

import check.ActivityChecker;

import com.synonex.videoinspector.wxapi.WXPayEntryActivity;
import com.google.gson.Gson;

import app.common.StringFormat;

import app.crash.CrashReportLauncher;

import core.EventBus;

import app.home.DispatchRunnable;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import com.google.gson.reflect.TypeToken;

import java.io.StringReader;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;


import app.media.Logger;

import app.network.Response;

import app.util2.AppUtils;
import app.util2.ResultKt;

import app.lambdas.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import app.lambdas.CoroutineLauncher;
import app.membership2.WXPayResultCallback;

public final class OrderQueryTask implements Runnable {
    /**
     * Fixed by which constructor was used.
     */
    public final int mode;
    public final OkHttpClient client;
    public final OrderQueryController controller;

    // Mode 0: sends one order query request.
    public OrderQueryTask(OkHttpClient client, OrderQueryController controller) {
        this.mode = 0;
        this.client = client;
        this.controller = controller;
    }

    // Mode 1: continues querying unless the activity is gone or querying was cancelled.
    public OrderQueryTask(OrderQueryController controller, OkHttpClient client) {
        this.mode = 1;
        this.controller = controller;
        this.client = client;
    }

    @Override
    public final void run() {
        int i = this.mode;
        OkHttpClient client = this.client;
        OrderQueryController controller = this.controller;
        switch (i) {
            case 0:
                try {
                    // The request body comes from the uid and rid stored statically by the payment
                    // callback.
                    String format = new PayOrderQuery(WXPayResultCallback.uid, WXPayResultCallback.rid).toJson();
                    AppUtils.logInfo("WxOrderQuery", "query order data:".concat(format));
                    Request.Builder request = new Request.Builder();
                    request.url(com.synonex.videoinspector.networking.ApiClient.getPaymentBaseUrl() + "payment/wechat/orderQuery");
                    request.method("POST", RequestBody.create(format, MediaType.parse("application/json; charset=UTF-8")));
                    String userAgent = "Platform/Android" + Build.VERSION.RELEASE + " APP/gifmaster1.3.3_100303 Model/"
                            + Build.BRAND;
                    request.addHeader("User-Agent", userAgent);
                    request.addHeader("Accept", "application/json");
                    request.addHeader("Content-Type", "application/json; charset=UTF-8");
                    // The call blocks until the server responds or fails, and network errors land
                    // in the catch block below.
                    okhttp3.Response response = client.newCall(request.build()).execute();
                    int code = response.code();
                    ResponseBody body = response.body();
                    String string = body == null ? null : body.string();
                    AppUtils.logInfo("WxOrderQuery", "response code:" + code + " body:" + ((Object) string));
                    // A non-200 code, an empty body or a missing body skips parsing and falls
                    // through to the retry.
                    if (code == 200 && string != null && string.length() != 0) {
                        Gson gson = new Gson();
                        Type type = new OrderResponseType().getType();
                        TypeToken<?> typeToken = TypeToken.get(type);
                        // OrderResponseType supplies the generic type so Gson builds a Response
                        // wrapping a QueryOrderResponse.
                        QueryOrderResponse data = (QueryOrderResponse) ((Response) gson.fromJson(new StringReader(string), typeToken)).getData();
                        // Any status other than 6 ends polling. A null payload or status 6 leads
                        // to another attempt.
                        if (data != null && data.getStatus() != 6) {
                            // The result is handed on through the event bus together with the
                            // controller, and no further retry is scheduled.
                            EventBus.post(new DispatchRunnable(3, controller, data));
                            Activity activity = controller.activity;
                            if (activity instanceof WXPayEntryActivity) {
                                activity.finish();
                            }
                            return;
                        }
                    }
                } catch (Throwable th) {
                    Logger.logErrorArgs("WxOrderQuery", "query order error", th);
                    // Connection failures and timeouts only count toward the controller's failure
                    // threshold. Any other error is reported on an IO coroutine, and in both cases
                    // polling continues.
                    if (!(th instanceof ConnectException) && !(th instanceof SocketTimeoutException)) {
                        CoroutineLauncher.launch(GlobalScope.INSTANCE, StringFormat.withFlags(4, Dispatchers.IO),
                                (scope, cont) -> new CrashReportLauncher("query wechat order failed", th, null).launch((kotlin.coroutines.Continuation) cont), 2);
                    } else {
                        controller.netFailCount++;
                    }
                }
                androidx.media3.common.util.c_2.C("query order remain:", controller.remainingQueries, "WxOrderQuery");
                if (!ActivityChecker.isValid(controller.activity)) {
                    // When the activity is no longer usable, a StartupTask is posted, but the
                    // retry below is still scheduled. Mode 1 then decides whether to stop.
                    EventBus.post(new StartupTask(2));
                }
                // Retries are spaced 1500 ms apart, plus request time. With 29 attempts, polling
                // lasts at least about 42 seconds before giving up.
                EventBus.postDelayed(new OrderQueryTask(controller, client), 1500L);
                return;
            default:
                // A destroyed activity stops the loop silently, without using up an attempt or
                // showing a dialog.
                if (AppUtils.isActivityDestroyed(controller.activity)) {
                    AppUtils.logInfo("WxOrderQuery", "activity exited");
                    return;
                } else if (controller.keepQuerying) {
                    // queryOrder counts down the attempts and either ends the loop or schedules
                    // another mode-0 task.
                    controller.queryOrder(client);
                    return;
                } else {
                    AppUtils.logInfo("WxOrderQuery", "query cancelled");
                    return;
                }
        }
    }
}
