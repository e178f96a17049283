/*
 * Starts the two ad SDKs once per process: GDTAdSdk first, then TTAdSdk with a config built here.
 * When skipInit is set, the whole call only logs and returns. started stops the work from
 * repeating after a successful run.
 */
package app.init;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.synonex.videoinspector.base.BaseActivityKt;
import com.qq.e.comm.managers.GDTAdSdk;

import app.adview.GdtInitListener;

import app.ads.AdCustomController;
import app.ads.AdSdkInitCallback;

import activityresult.AppContext;

import app.logging.LogWriter;

import app.media.Logger;

import app.util2.AppUtils;

public abstract class AdSdkInitializer {
    public static boolean started, skipInit;

    public static void initSdks() {
        if (skipInit) {
            LogWriter env = Logger.logger;
            AppUtils.logInfo("adinitor", "no need init");
            return;
        }

        // started is set only after both init calls return, so a call that throws partway leaves
        // it false and a later call tries again.
        if (started) return;

        Context c = AppContext.instance.context;
        GDTAdSdk.initWithoutStart(c, "YOUR_GDT_APP_ID");
        GDTAdSdk.start(new GdtInitListener());

        TTAdConfig.Builder b = new TTAdConfig.Builder();
        b.appId("YOUR_PANGLE_APP_ID");
        b.allowShowNotify(true);
        b.debug(false);
        b.directDownloadNetworkType(4);
        b.supportMultiProcess(false);
        b.useMediation(true);
        b.customController(new AdCustomController());
        int flag = BaseActivityKt.DEFAULT_FLAG;
        b.appName("GIF\u5de7\u624b");
        TTAdSdk.init(c, b.build());
        TTAdSdk.start(new AdSdkInitCallback());
        started = true;
    }

    public static AppLogger logger = new AppLogger();
}
