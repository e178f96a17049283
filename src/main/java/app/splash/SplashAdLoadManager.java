/*
 * Coordinates a startup splash ad by creating either a TT or a GDT loader and collecting its
 * outcome. A single main-looper handler holds the pending timeout task. Success and failure both
 * clear that handler before invoking the UI callbacks. On success the record stores which network
 * showed the ad, resets the loaded name to empty and is saved.
 */
package app.splash;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import app.util2.ObjectUtil;

import kotlin.jvm.functions.Function0;

import app.ads.AdLoadTask;
import app.ads.BaseAdManager;

public final class SplashAdLoadManager extends BaseAdManager {
  public final ViewGroup container;
  public final Function0 onAdShown;
  public final Function0 onAdFailed;
  public final Handler handler;

  public AdLoadTask loader;

  public SplashAdLoadManager(final ViewGroup container,
          final Function0 onAdShown,
          final Function0 onAdFailed) {
    super("splash_ad_on_startup",
            "SplashAdLoadManager");
    this.container = container;
    this.onAdShown = onAdShown;
    this.onAdFailed = onAdFailed;
    this.handler = new Handler(Looper.getMainLooper());
  }

  // extends BaseAdManager

  @Override
  public final void createLoader(final FragmentActivity activity, final String which) {
    boolean isTt = ObjectUtil.areEqual(which, "tt");
    ViewGroup container = this.container;
    // Only the exact string "tt" selects the TT loader; any other name gets the GDT loader.
    this.loader = isTt ? new TtSplashLoader(activity, container, this) : new GdtSplashLoader(activity, container, this);
  }

    @Override
    public final long getTimeoutSeconds() { return 12; }


  @Override
  public final void onLoaded(String which) {
    // Clearing the handler first keeps a queued SplashTimeoutTask from also invoking onAdFailed
    // after a success.
    handler.removeCallbacksAndMessages(null);
    onAdShown.invoke();
    record.setShown(which);
    // The loaded name is reset to the empty string once the ad counts as shown, and the record is
    // then saved.
    record.setLoaded("");
    saveRecord();
  }

  @Override
  public final void onFailed(String which) {
    handler.removeCallbacksAndMessages(null);
    // The base class handles failure first, and then the UI callback runs.
    super.onFailed(which);
    onAdFailed.invoke();
  }
}
