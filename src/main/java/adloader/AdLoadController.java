/*
 * Drives one feed ad slot on the main thread. loadAd measures the container and starts the
 * FeedAdLoadManager loader chain, and the manager calls back into showAd and onAdShown. resumeAd
 * chooses between showing a ready ad, starting a load and scheduling a refresh. Every timer goes
 * through one main-looper handler, whose queue cancelDelay, onAdShown and destroyAd clear
 * wholesale. Once terminate sets terminated, loadAd, showAd and resumeAd stop early, and loadAd
 * and showAd tear down again.
 */
package adloader;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import com.synonex.videoinspector.ads.base.AdFrameLayout;

import activityresult.AppContext;
import app.ads.AdInstance;
import app.ads.AdLoadTask;
import app.common.StringFormat;
import app.media.Logger;
import app.util2.AppUtils;

import java.util.concurrent.TimeUnit;

public class AdLoadController {
    public final String tag;
    public final AppCompatActivity activity;
    /**
     * Uptime in ms of the last reported show; resumeAd compares the time since then with
     * refreshInterval to decide on an immediate reload.
     */
    public long lastShowTime;
    /**
     * Uptime in ms when the current refresh or retry countdown started; resumeAd subtracts it to
     * find the time left.
     */
    public long lastResumeTime;
    public AdInstance ad;
    /**
     * True between a successful load and the showAd call that renders it, so resumeAd can show an
     * ad that arrived while the controller was not resumed.
     */
    public boolean adLoaded;
    public boolean resumed;
    public boolean terminated;
    public AdFrameLayout adContainer;
    /**
     * Set by loadAd and cleared when a load succeeds, when the loader list runs out, or by
     * cancelDelay; while set, resumeAd does not start another load.
     */
    public boolean loading;
    /**
     * 120000 ms from a show to the next refresh load.
     */
    public final long refreshInterval;
    /**
     * 30000 ms wait before the whole loader chain is retried.
     */
    public final long loadTimeout;
    public final FeedAdLoadManager feedManager;
    public final Handler handler;

    public AdLoadController(AppCompatActivity activity, String tag, boolean refreshRule) {
        super();
        this.activity = activity;
        this.tag = tag;
        this.feedManager = new FeedAdLoadManager(this);
        this.refreshInterval = TimeUnit.MINUTES.toMillis(2);
        this.loadTimeout = TimeUnit.SECONDS.toMillis(30);
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Drops every pending callback on the handler, not only refresh tasks, and clears loading so
     * the next resumeAd may start a load.
     */
    public final void cancelDelay() {
        Handler handler = this.handler;
        handler.removeCallbacksAndMessages(null);
        AppUtils.logInfo(this.tag, "cancel delay");
        this.loading = false;
    }

    public final void loadAd() {
        boolean terminated = this.terminated;
        String message;
        // A late timer or callback after terminate tears down again instead of loading.
        if (terminated) {
            message = "load but terminated";
            AppUtils.logInfo(this.tag, message);
            this.terminate();
            return;
        }
        View view = this.adContainer;
        // Without a container nothing is loaded, and loading keeps its old value.
        if (view == null) {
            return;
        }
        this.loading = true;
        if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested()) {
            int width = view.getMeasuredWidth();
            String tag = this.tag;
            message = StringFormat.appendInt("perform ad load width:", width);
            AppUtils.logInfo(tag, message);
            // Example: a 1080 px wide container at density 3.0 gives a width of 360 dp for the
            // loaders.
            float widthDp = AppContext.AppContextHolder.application.getResources().getDisplayMetrics().density;
            FeedAdLoadManager feedManager = this.feedManager;
            feedManager.widthDp = width / widthDp;
            feedManager.load(this.activity);
            // Starts the task that d_2.I returns from the freshly built loader list, if it returns
            // one.
            AdLoadTask task = (AdLoadTask) com.bumptech.glide.d_2.I(feedManager.loaders);
            if (task != null) task.start();
        } else {
            // Not laid out yet: LayoutChangeListener kind 0 repeats the measuring steps after the
            // next layout pass and then detaches.
            LayoutChangeListener listener = new LayoutChangeListener(0, this);
            view.addOnLayoutChangeListener(listener);
        }
    }

    /**
     * Called from FeedAdLoadManager.onLoaded; replaces any pending timer with a refresh load two
     * minutes later and restarts the countdown that resumeAd reads.
     */
    public void onAdShown() {
        long currentTime = SystemClock.uptimeMillis();
        this.lastShowTime = currentTime;
        Handler handler = this.handler;
        handler.removeCallbacksAndMessages(null);
        DelayedLoadTask refreshTask = new DelayedLoadTask(this, 1);
        long refreshInterval = this.refreshInterval;
        handler.postDelayed(refreshTask, refreshInterval);
        long resumeTime = SystemClock.uptimeMillis();
        this.lastResumeTime = resumeTime;
        AdFrameLayout adContainer = this.adContainer;
        if (adContainer != null) {
            adContainer.settleDimension();
        }
    }

    public final void destroyAd() {
        AppUtils.logInfo(this.tag, "destroy ad");
        this.resumed = false;
        this.adLoaded = false;
        // The field is cleared before onDestroy so the controller no longer holds the ad; any
        // Throwable from onDestroy or cancelDelay is only logged.
        try {
            AdInstance ad = this.ad;
            if (ad != null) {
                this.ad = null;
                ad.onDestroy();
            }
            this.cancelDelay();
        } catch (Throwable e) {
            Logger.logErrorArgs(this.tag, "destroy ad error", e);
        }
    }

    public final void resumeAd() {
        String tag;
        String message;
        if (this.terminated) {
            tag = this.tag;
            message = "resume but terminated";
            AppUtils.logInfo(tag, message);
            return;
        }
        // Also marks the manager resumed, which performNext requires before it moves to another
        // loader.
        this.resumed = true;

        FeedAdLoadManager feedManager = this.feedManager;
        feedManager.resumed = true;
        try {
            message = "resume ad isLoaded:" + this.adLoaded;
            AppUtils.logInfo(this.tag, message);
            // A loaded ad that has not been shown is rendered first; if showAd declines, the
            // checks below still run.
            if (this.adLoaded && this.showAd()) return;
            if (this.ad == null) {
                if (this.loading) {
                    AppUtils.logInfo(this.tag, "ad is loading");
                    return;
                }
                this.loadAd();
                return;
            }
            long length = SystemClock.uptimeMillis() - this.lastShowTime;
            tag = this.tag;
            // An ad shown more than two minutes ago is replaced at once.
            if (length > this.refreshInterval) {
                AppUtils.logInfo(tag, "ad show overtime, refresh");
                this.cancelDelay();
                this.loadAd();
                return;
            }
            // Wait for what is left of the refresh interval, at least one second.
            long delay = Math.max(1000L, this.refreshInterval - (SystemClock.uptimeMillis() - this.lastResumeTime));
            AppUtils.logInfo(tag, "resume next refresh delay time:" + delay);
            Handler handler = this.handler;
            DelayedLoadTask refreshTask = new DelayedLoadTask(this, 0);
            handler.postDelayed(refreshTask, delay);
        } catch (Throwable e) {
            tag = this.tag;
            Logger.logErrorArgs(tag, "resume ad error", e);
        }
    }

    public void stop() {
        this.terminate();
    }

    /**
     * Returns true only when the ad was passed to render. A false for a destroyed activity or
     * while not resumed leaves adLoaded set, so a later resumeAd tries again.
     */
    public final boolean showAd() {
        if (AppUtils.isActivityDestroyed(this.activity)) {
            return false;
        }
        AdInstance ad = this.ad;
        if (ad == null) {
            return false;
        }
        AppUtils.logInfo(this.tag, "start to show ad");
        if (this.terminated) {
            AppUtils.logInfo(this.tag, "show but terminated");
            this.terminate();
            return false;
        }
        String message = "isResumed:" + this.resumed;
        AppUtils.logInfo(this.tag, message);
        if (!this.resumed) {
            return false;
        }
        // Cleared before rendering so a later resumeAd does not render the same ad again.
        this.adLoaded = false;
        AdFrameLayout adContainer = this.adContainer;
        if (adContainer == null) return false;
        ad.render(adContainer, false);
        return true;
    }

    /**
     * Nothing in these classes resets terminated, so after this call every load, show and resume
     * stops early.
     */
    public final void terminate() {
        this.terminated = true;
        this.destroyAd();
        ViewGroup adContainer = this.adContainer;
        if (adContainer != null) {
            adContainer.removeAllViews();
        }
    }
}
