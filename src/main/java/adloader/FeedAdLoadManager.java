/*
 * Runs the loader chain behind AdLoadController. createLoader builds a two-entry list of TT and
 * GDT feed loaders, and each failure callback moves through it with performNext until a loader
 * succeeds. A successful load hands the AdInstance to the controller and calls showAd, and a
 * reported show starts the controller's refresh timer. When no task is left, a retry is scheduled
 * after loadTimeout. The manager reads and writes the controller's fields directly and advances
 * only while resumed is true.
 */
package adloader;

import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.synonex.videoinspector.ads.base.AdFrameLayout;

import app.ads.AdInstance;
import app.ads.AdLoadTask;
import app.ads.BaseAdManager;
import app.util2.AppUtils;
import app.util2.ObjectUtil;

import java.util.ArrayList;
import adloader.GdtFeedLoader;
import adloader.TtFeedLoader;

public final class FeedAdLoadManager extends BaseAdManager {
  public final AdLoadController controller;
  public boolean resumed;
  /**
   * Width in dp passed to the TT loader; loadAd replaces this default with the measured container
   * width before loading.
   */
  public float widthDp = 350.0f;

  public FeedAdLoadManager(AdLoadController controller) {
    super("feed_ad_on_home", "FeedAdLoadManager");
    AdLoadController controller1 = controller;
    this.controller = controller1;
  }

  @Override
  public final void onShowFailed() {
    // Moves on to the next loader, then destroys the ad that failed to show.
    controller.feedManager.performNext();
    AdInstance ad = controller.ad;
    if (ad != null) {
      controller.ad = null;
      ad.onDestroy();
    }
  }

  @Override
  public final void createLoader(FragmentActivity activity, String type) {
    ArrayList<AdLoadTask> tasks = this.loaders;
    tasks.clear();
    tasks.add(new TtFeedLoader(activity, this, this.widthDp));
    String t = "tt";
    // The GDT loader goes first unless the preferred type is "tt".
    tasks.add(ObjectUtil.areEqual(type, t) ? 1 : 0, new GdtFeedLoader(activity, this));
  }

  @Override
  public final void onLoaded(String taskId) {
    record.setShown(taskId);
    record.setLoaded("");
    saveRecord();
    // Starts the two-minute refresh countdown now that the ad has been shown.
    controller.onAdShown();
  }

  @Override
  public final void onFailed(String taskId) {
    super.onFailed(taskId);
    performNext();
  }

  @Override
  public final void onAdLoaded(String taskId, AdInstance instance) {
    super.onAdLoaded(taskId, instance);
    AdLoadController controller = this.controller;
    AppUtils.logInfo(controller.tag, "feed ad load succeed");
    AdInstance ad = controller.ad;
    // The previous ad is destroyed before the field is replaced.
    if (ad != null) ad.onDestroy();

    controller.ad = instance;

    controller.loading = false;
    controller.adLoaded = true;
    // Renders only if the controller is resumed; otherwise adLoaded stays true and resumeAd shows
    // the ad later.
    controller.showAd();
  }

  @Override
  public final void addAdView(ViewGroup viewGroup, View view) {
    // The container handed in must be an AdFrameLayout, or the cast throws.
    var adContainer = (AdFrameLayout) viewGroup;
    adContainer.addAdView(view);
  }

  @Override
  public final void onAdClosed(ViewGroup container) {
    // A closed ad terminates the controller, so this slot loads nothing more.
    controller.stop();
  }

  public final void performNext() {
    if (resumed) {
      var task = (AdLoadTask) com.bumptech.glide.d_2.I(loaders);
      // No next task: the controller clears its flags, replaces pending timers with a retry load
      // after loadTimeout (30000 ms), and restarts the countdown that resumeAd reads.
      if (task == null) {
        AdLoadController controller1 = this.controller;
        controller1.loading = false;
        controller1.adLoaded = false;
        Handler handler = controller1.handler;
        handler.removeCallbacksAndMessages(null);
        DelayedLoadTask retryTask = new DelayedLoadTask(controller1, 1);
        long loadTimeout = controller1.loadTimeout;
        handler.postDelayed(retryTask, loadTimeout);
        controller1.lastResumeTime = SystemClock.uptimeMillis();
      } else {
        task.start();
      }
    } else {
      // Nothing is started or scheduled while the manager is not resumed.
      AppUtils.logInfo("FeedAdLoadManager", "perform next but not resume");
    }
  }
}
