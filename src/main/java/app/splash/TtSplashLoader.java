/*
 * Loads a splash ad through the TTAdNative SDK, sized to the container, and shows it there. start
 * needs measured dimensions, so it defers to a kind 2 layout listener until the container is laid
 * out. A successful load arms a one-second show timeout. A successful render shows the ad while
 * canShow holds. onSplashAdShow reports success to the manager. Load or render failure reports
 * onFailed, and closing always ends the splash through onAdFailed. The download callbacks only
 * log.
 */
package app.splash;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;

import activityresult.AppContext;

import adloader.LayoutChangeListener;

import app.logging.LogWriter;

import app.media.Logger;

import app.util2.AppUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

import app.ads.AdLoadTask;

public final class TtSplashLoader implements AdLoadTask, TTAdNative.CSJSplashAdListener, CSJSplashAd.SplashAdListener, TTAppDownloadListener {
  public final SplashAdLoadManager manager;
  public final ViewGroup container;
  public final TTAdNative ttAdNative;
  public boolean canShow;

  public TtSplashLoader(final FragmentActivity activity,
          final ViewGroup container,
          final SplashAdLoadManager manager) {
    this.container = container;
    this.manager = manager;
    this.ttAdNative = TTAdSdk.getAdManager().createAdNative(activity);
    this.canShow = true;
  }

  // implements AdLoadTask

  @Override
  public final void start() {
    LogWriter logger = Logger.logger;
    AppUtils.logInfo("splashttloader", "start load");

    View v = container;
    // Without a completed layout, the measured width and height would not be valid, so the request
    // waits for layout.
    if (ViewCompat.isLaidOut(v) && !v.isLayoutRequested()) {
      int width = v.getMeasuredWidth();
      int height = v.getMeasuredHeight();
      AdSlot.Builder builder = new AdSlot.Builder()
          .setCodeId("YOUR_TT_SPLASH_CODE_ID");
      AppContext appContext = AppContext.instance;
      // express size is given in dp
      AdSlot slot = builder
          .setExpressViewAcceptedSize(width / appContext.context.getResources().getDisplayMetrics().density,
              height / appContext.context.getResources().getDisplayMetrics().density)
          .setImageAcceptedSize(width, height)
          .setAdCount(1)
          .build();
      // This object receives the load and render callbacks, and 3000 is passed as the load
      // timeout.
      ttAdNative.loadSplashAd(slot, this, 3000);
    } else {
      v.addOnLayoutChangeListener(new LayoutChangeListener(2, this));
    }
  }

  @Override
  public final void onDestroy() {
    canShow = false;
  }

  // implements TTAdNative.CSJSplashAdListener

  @Override
  public final void onSplashLoadFail(CSJAdError adError) {
    // A null error still reports failure; only the log text changes.
    if (adError == null) {
      Logger.logError("splashttloader", "onLoadFail");
    } else {
      Logger.logError("splashttloader", "onLoadFail " + adError.getCode() + ":" + adError.getMsg());
    }
    manager.onFailed("tt");
  }

  @Override
  public final void onSplashLoadSuccess(CSJSplashAd ad) {
    SplashAdLoadManager manager = this.manager;
    Handler handler = manager.handler;
    // The same one-second show deadline as the GDT path replaces any earlier timeout.
    handler.removeCallbacksAndMessages(null);
    handler.postDelayed(new SplashTimeoutTask(manager, 1), 1000L);
    manager.record.setLoaded("tt");
    manager.saveRecord();
  }

  @Override
  public final void onSplashRenderFail(CSJSplashAd ad, CSJAdError adError) {
    if (adError == null) {
      Logger.logError("splashttloader", "onRenderFail " + ad);
    } else {
      Logger.logError("splashttloader", "onRenderFail " + adError.getCode() + ":" + adError.getMsg());
    }
    manager.onFailed("tt");
  }

  @Override
  public final void onSplashRenderSuccess(CSJSplashAd ad) {
      String s = "onRenderSuccess " + ad + " canShow:" + this.canShow;
      LogWriter logger = Logger.logger;
      AppUtils.logInfo("splashttloader", s);

    // A null ad clears the deadline and ends the splash at once instead of waiting for the
    // timeout.
    if (ad == null) {
      manager.handler.removeCallbacksAndMessages(null);
      manager.onAdFailed.invoke();
    } else if (canShow) {
      ad.showSplashView(container);
      // The listener is attached after showing, so click, show and close events come back to this
      // object.
      ad.setSplashAdListener(this);
      // The download callbacks below are registered only when the interaction type is 4.
      if (ad.getInteractionType() == 4) {
        ad.setDownloadListener(this);
      }
    }
  }

  // implements CSJSplashAd.SplashAdListener

  // 广告点击
  @Override
  public final void onSplashAdClick(CSJSplashAd ad) {
    String s = "ad clicked:" + ad;
    LogWriter logger = Logger.logger;
    AppUtils.logInfo("splashttloader", s);
  }

  // 广告关闭,这里有3种情况
  @Override
  public final void onSplashAdClose(CSJSplashAd ad, int closeType) {
    // Every close ends the splash before anything is logged; close types other than 1, 2 and 3
    // only skip the log line.
    manager.handler.removeCallbacksAndMessages(null);
    manager.onAdFailed.invoke();
    switch (closeType) {
      case 1:
        {
          LogWriter logger = Logger.logger;
          AppUtils.logInfo("splashttloader", "click skip");
          break;
        }
      case 2:
        {
          LogWriter logger = Logger.logger;
          AppUtils.logInfo("splashttloader", "count down over");
          break;
        }
      case 3:
        {
          LogWriter logger = Logger.logger;
          AppUtils.logInfo("splashttloader", "click jump");
          break;
        }
    }
  }

  // 广告展示成功。
  @Override
  public final void onSplashAdShow(CSJSplashAd ad) {
    String s = "ad show:" + ad;
    LogWriter logger = Logger.logger;
    AppUtils.logInfo("splashttloader", s);
    // Display counts as success, and onLoaded also cancels the pending one-second deadline.
    manager.onLoaded("tt");
  }

  // implements TTAppDownloadListener

  @Override
  public final void onDownloadFailed(long totalBytes,
          long currBytes,
          String fileName,
          String appName) {
    // 下载失败
    String msg = "download failed file:".concat(fileName);
    // The download callbacks log only and do not change the splash flow or the manager's state.
    LogWriter logger = Logger.logger;
    AppUtils.logInfo("splashttloader", msg);
  }

  @Override
  public final void onDownloadPaused(long totalBytes,
          long currBytes,
          String fileName,
          String appName) {
    // 下载暂停
    String msg = "download paused file:".concat(fileName);
    LogWriter logger = Logger.logger;
    AppUtils.logInfo("splashttloader", msg);
  }

  @Override
  public final void onDownloadActive(long totalBytes,
          long currBytes,
          String fileName,
          String appName) {
    // 下载进行中
    String msg = "download active file:".concat(fileName);
    LogWriter logger = Logger.logger;
    AppUtils.logInfo("splashttloader", msg);
  }

  /**
   * Idle state needs no action.
   */
  @Override
  public final void onIdle() {}

  @Override
  public final void onInstalled(String fileName, String appName) {
    // 安装完成
    String msg = "installed app:".concat(appName);
    LogWriter logger = Logger.logger;
    AppUtils.logInfo("splashttloader", msg);
  }

  @Override
  public final void onDownloadFinished(long totalBytes,
          String fileName,
          String appName) {
    // 下载完成
    String msg = "download finished app:".concat(appName);
    LogWriter logger = Logger.logger;
    AppUtils.logInfo("splashttloader", msg);
  }
}
