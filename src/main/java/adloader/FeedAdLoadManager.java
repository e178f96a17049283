package adloader;

import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.synonex.videoinspector.ads.base.AdFrameLayout;

import adcore.AdInstance;
import adcore.AdLoadTask;
import adcore.BaseAdManager;
import app.util2.AppUtils;
import app.util2.ObjectUtil;

import java.util.ArrayList;

/**
 * Feed ad source for one AdLoadController; tries its loaders in order and falls back to a timed
 * retry when none are left.
 */
public final class FeedAdLoadManager extends BaseAdManager {
  public final AdLoadController controller;
  public boolean resumed;
  public float widthDp = 350.0f;

  public FeedAdLoadManager(AdLoadController controller) {
    super("feed_ad_on_home", "FeedAdLoadManager");
    AdLoadController controller1 = controller;
    this.controller = controller1;
  }

  @Override
  public final void onAdFailed() {
    // A failed ad moves on to the next loader, then drops the current ad.
    controller.feedManager.performNext();
    AdInstance ad = controller.ad;
    if (ad != null) {
      controller.ad = null;
      ad.onDestroy();
    }
  }

  @Override
  public final void createTasks(FragmentActivity activity, String type) {
    ArrayList<AdLoadTask> tasks = this.tasks;
    // Rebuilt on each load so loaders get the current widthDp.
    tasks.clear();
    tasks.add(new TtFeedAdLoader(activity, this, this.widthDp));
    String t = "tt";
    // The GDT loader goes first unless the preferred type is "tt".
    tasks.add(ObjectUtil.areEqual(type, t) ? 1 : 0, new GdtFeedAdLoader(activity, this));
  }

  @Override
  public final void onShow(String taskId) {
    report.setSource(taskId);
    report.setMessage("");
    resetState();
    controller.onAdShown();
  }

  @Override
  public final void onLoadFailed(String taskId) {
    super.onLoadFailed(taskId);
    performNext();
  }

  @Override
  public final void onLoadSucceeded(String taskId, AdInstance instance) {
    super.onLoadSucceeded(taskId, instance);
    AdLoadController controller = this.controller;
    AppUtils.logInfo(controller.tag, "feed ad load succeed");
    AdInstance ad = controller.ad;
    // The previous ad is destroyed before being replaced.
    if (ad != null) ad.onDestroy();

    controller.ad = instance;

    // Loading ends here; showAd still returns false unless resumed is true.
    controller.loading = false;
    controller.adLoaded = true;
    controller.showAd();
  }

  @Override
  public final void addAdView(ViewGroup viewGroup, View view) {
    var adContainer = (AdFrameLayout) viewGroup;
    adContainer.addAdView(view);
  }

  @Override
  public final void onAdClosed(ViewGroup container) {
    // Closing the ad terminates the controller for good.
    controller.stop();
  }

  public final void performNext() {
    // A paused manager does not chain loads; resumeAd sets resumed back to true.
    if (resumed) {
      var task = (AdLoadTask) com.bumptech.glide.d_2.I(tasks);
      // No loader left: clear state, drop pending tasks and retry after loadTimeout, timed from
      // now through lastResumeTime.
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
      AppUtils.logInfo("FeedAdLoadManager", "perform next but not resume");
    }
  }
}
