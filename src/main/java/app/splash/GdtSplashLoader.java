/*
 * Drives one splash ad load through the SplashAD SDK and reports the outcome to its
 * SplashAdLoadManager. start only fetches the ad. Showing happens in onADLoaded, and only while
 * canShow is still true; onDestroy clears it so a late load is never displayed. Exposure reports
 * success through manager.onLoaded, no-ad reports manager.onFailed, and dismissal ends the splash
 * through the manager's onAdFailed callback.
 */
package app.splash;

import android.os.Handler;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.media3.exoplayer.k_2;

import app.common.StringFormat;

import app.logging.LogWriter;

import app.media.Logger;

import adloader.LayoutChangeListener;

import app.util2.AppUtils;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import app.ads.AdLoadTask;

public final class GdtSplashLoader implements AdLoadTask, SplashADListener {
  public final SplashAdLoadManager manager;
  public final ViewGroup container;
  public final SplashAD splashAd;
  public boolean canShow;

  public GdtSplashLoader(final FragmentActivity activity,
          final ViewGroup container,
          final SplashAdLoadManager manager) {
    this.container = container;
    this.manager = manager;
    // The SDK listener is this object, so every callback below is routed back to the same
    // instance. The last argument, 3000, is the fetch delay given to the SDK.
    this.splashAd = new SplashAD(activity, "YOUR_GDT_SPLASH_POS_ID", this, 3000);
    this.canShow = true;
  }

  // implements AdLoadTask

  @Override
  public final void start() {
    LogWriter logger = Logger.logger;
    AppUtils.logInfo("splashgdtloader", "start load");
    k_2 rewardListener = new k_2();
    splashAd.setRewardListener(rewardListener);
    // Fetching only defers display, so the ad is shown from onADLoaded once the load succeeds.
    splashAd.fetchAdOnly();
  }

  @Override
  public final void onDestroy() {
    canShow = false;
  }

  // implements SplashADListener

  // 广告点击
  @Override
  public final void onADClicked() {
    LogWriter logger = Logger.logger;
    AppUtils.logInfo("splashgdtloader", "onADClicked");
  }

  // 倒计时回调
  @Override
  public final void onADTick(long millisUntilFinished) {
    String s = androidx.media3.common.util.c_2.q("onADTick ", millisUntilFinished);
    LogWriter logger = Logger.logger;
    AppUtils.logInfo("splashgdtloader", s);
  }

  // 广告关闭
  @Override
  public final void onADDismissed() {
    LogWriter logger = Logger.logger;
    AppUtils.logInfo("splashgdtloader", "onADDismissed");
    // The pending timeout is dropped first so it cannot fire onAdFailed a second time after the
    // dismissal.
    manager.handler.removeCallbacksAndMessages(null);
    manager.onAdFailed.invoke();
  }

  // 广告曝光
  @Override
  public final void onADExposure() {
    LogWriter logger = Logger.logger;
    AppUtils.logInfo("splashgdtloader", "onADExposure");
    // Exposure, not load, counts as shown; onLoaded also cancels the one-second show timeout.
    manager.onLoaded("gdt");
  }

  // 广告加载成功
  @Override
  public final void onADLoaded(long expireTime) {
    String s = "onADLoaded expireTime:" + com.bumptech.glide.c_2.p(expireTime) + " canShow:" + canShow;
    LogWriter logger = Logger.logger;
    AppUtils.logInfo("splashgdtloader", s);
    if (canShow) {
      // 加载完成，留给展示的时间只有一秒
      SplashAdLoadManager manager = this.manager;
      Handler handler = manager.handler;
      // Replaces any earlier timeout with a one-second show deadline. If exposure has not arrived
      // within 1000 ms, SplashTimeoutTask kind 1 invokes onAdFailed.
      handler.removeCallbacksAndMessages(null);
      handler.postDelayed(new SplashTimeoutTask(manager, 1), 1000L);
      manager.record.setLoaded("gdt");
      manager.saveRecord();
      ViewGroup v = container;
      // The ad is shown straight away only when the container is laid out with no layout pending;
      // otherwise a kind 1 layout listener is registered for this loader.
      if (ViewCompat.isLaidOut(v) && !v.isLayoutRequested()) {
        splashAd.showAd(v);
      } else {
        v.addOnLayoutChangeListener(new LayoutChangeListener(1, this));
      }
    }
  }

  @Override
  public final void onADPresent() {
    LogWriter logger = Logger.logger;
    AppUtils.logInfo("splashgdtloader", "onADPresent");
  }

  // 广告加载失败
  @Override
  public final void onNoAD(AdError adError) {
    String s = StringFormat.plus("onNoAD ", adError == null ? null : StringFormat.join("adError code:", adError.getErrorCode(), " msg:", adError.getErrorMsg()));
    LogWriter logger = Logger.logger;
    AppUtils.logInfo("splashgdtloader", s);
    // Failure is reported under the same "gdt" name that success uses.
    manager.onFailed("gdt");
  }
}
