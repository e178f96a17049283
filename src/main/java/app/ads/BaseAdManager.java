package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import adcore.ViewCallback;
import app.util2.AppUtils;

import java.util.ArrayList;

/**
 * Common part of the ad managers of one ad place (home feed, preview draw ad, startup splash).
 * A subclass builds the loaders of one round in {@link #createLoader}; the loaders report back
 * here with their source ("gdt" or "tt"). The manager keeps, per place key, a small record of
 * which source last showed an ad and which one loaded an ad that was never shown, and uses it to
 * pick the source tried first next time.
 *
 * <p>A manager bound to a page ({@link #owner} and {@link #container} set, as the draw ad
 * fragment does) also renders the loaded ad into the container and moves on to the next loader
 * by itself; managers driven by a controller (feed, splash) do that in their overrides.
 */
public abstract class BaseAdManager {
    /** Name of the preferences file holding the records of all ad places. */
    private static final String PREFS_NAME = "ad_load_record";

    /** The place key, e.g. "feed_ad_on_home"; also the key of the record. */
    public final String key;
    /** Log tag. */
    public final String tag;
    public final Record record = new Record();
    /** Loaders of the current round, in the order they are tried; a started one is removed. */
    public final ArrayList<AdLoadTask> loaders = new ArrayList<>();

    /** Activity of the current round, set by {@link #load}. */
    public FragmentActivity activity;
    /** Page that shows the ad, when the manager is bound to one. */
    public ViewCallback owner;
    /** Container the ad is rendered into, when the manager is bound to a page. */
    public ViewGroup container;
    /** The ad loaded for the bound page, until it is destroyed. */
    public AdInstance currentAd;
    /** Set when the bound page is gone; results arriving then are dropped. */
    public boolean destroyed;
    /** Set once the current ad has been shown. */
    public boolean adShown;
    /** When the current round started (uptime millis). */
    public long loadStartTime;

    public BaseAdManager(String key, String tag) {
        this.key = key;
        this.tag = tag;
    }

    /** Adds the loaders of one round; which is the source to try first ("tt" or "gdt"). */
    public abstract void createLoader(FragmentActivity activity, String which);

    /** How long a round may take; a result that comes back later is dropped. */
    public long getTimeoutSeconds() {
        return 30;
    }

    /**
     * Starts a round: reads the record of this place and has the subclass build its loaders with
     * the preferred source first. The caller starts the first loader.
     */
    public final void load(FragmentActivity activity) {
        this.activity = activity;
        this.loadStartTime = SystemClock.uptimeMillis();
        readRecord(activity);
        this.loaders.clear();
        String which = preferredSource();
        AppUtils.logInfo(this.tag, "load with " + which + " first, last shown:" + this.record.shown + " loaded:" + this.record.loaded);
        createLoader(activity, which);
    }

    /**
     * A source whose ad loaded but was never shown is tried last; otherwise the source that showed
     * the last ad goes first. With no record GDT goes first.
     */
    public String preferredSource() {
        String loaded = this.record.loaded;
        if (!loaded.isEmpty()) {
            return "tt".equals(loaded) ? "gdt" : "tt";
        }
        return "tt".equals(this.record.shown) ? "tt" : "gdt";
    }

    /** Writes the record of this place; it is read again at the next {@link #load}. */
    public final void saveRecord() {
        FragmentActivity activity = this.activity;
        if (activity == null) {
            return;
        }
        activity.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString(this.key + "_shown", this.record.shown)
                .putString(this.key + "_loaded", this.record.loaded)
                .apply();
    }

    private void readRecord(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        this.record.setShown(prefs.getString(this.key + "_shown", ""));
        this.record.setLoaded(prefs.getString(this.key + "_loaded", ""));
    }

    /**
     * A loader got an ad. It is marked loaded (not shown yet) in the record; a bound page gets it
     * rendered into its container unless the page is gone or the round took longer than
     * {@link #getTimeoutSeconds}.
     */
    public void onAdLoaded(String source, AdInstance ad) {
        long usedMs = SystemClock.uptimeMillis() - this.loadStartTime;
        AppUtils.logInfo(this.tag, "ad loaded from " + source + " timeUsed:" + usedMs);
        this.record.setLoaded(source);
        saveRecord();
        if (this.destroyed) {
            // The bound page is gone.
            ad.onDestroy();
            return;
        }
        ViewGroup container = this.container;
        if (container == null) {
            // Not bound to a page: the subclass hands the ad to its controller.
            return;
        }
        if (usedMs > getTimeoutSeconds() * 1000L) {
            AppUtils.logInfo(this.tag, "ad loaded too late, dropped");
            ad.onDestroy();
            return;
        }
        AdInstance old = this.currentAd;
        this.currentAd = ad;
        if (old != null && old != ad) {
            old.onDestroy();
        }
        ad.render(container, true);
    }

    /** A loader got no ad. A bound page moves on to the next loader, or to its fallback. */
    public void onFailed(String source) {
        AppUtils.logInfo(this.tag, "load failed from " + source);
        if (this.owner != null) {
            startNextOrFallback();
        }
    }

    /** An ad was loaded but could not be rendered or played. */
    public void onShowFailed() {
        AppUtils.logInfo(this.tag, "show failed");
        AdInstance ad = this.currentAd;
        if (ad != null) {
            this.currentAd = null;
            ad.onDestroy();
        }
        if (this.owner != null) {
            startNextOrFallback();
        }
    }

    /** The rendered ad view is ready; it goes into the container and the page hides its loading view. */
    public void onRenderSuccess(ViewGroup container, View adView) {
        if (this.destroyed) {
            AppUtils.logInfo(this.tag, "rendered but destroyed");
            return;
        }
        addAdView(container, adView);
        ViewCallback owner = this.owner;
        if (owner != null) {
            owner.showAdDelayed();
        }
    }

    /** Puts adView into container as its only child. */
    public void addAdView(ViewGroup container, View adView) {
        ViewGroup oldParent = (ViewGroup) adView.getParent();
        // A view can have one parent only.
        if (oldParent != null) {
            oldParent.removeView(adView);
        }
        container.removeAllViews();
        container.addView(adView);
    }

    /** An ad from source was shown: the record keeps the source and drops the loaded mark. */
    public void onLoaded(String source) {
        this.adShown = true;
        this.record.setShown(source);
        this.record.setLoaded("");
        saveRecord();
    }

    /** Told by the SDK callbacks when an ad became visible. */
    public final void onAdShown(String source) {
        AppUtils.logInfo(this.tag, "ad shown from " + source);
        onLoaded(source);
    }

    /** The user closed or disliked the ad in container: it is removed and the page shows its fallback. */
    public void onAdClosed(ViewGroup container) {
        container.removeAllViews();
        AdInstance ad = this.currentAd;
        if (ad != null) {
            this.currentAd = null;
            ad.onDestroy();
        }
        ViewCallback owner = this.owner;
        if (owner != null) {
            owner.showFallback();
        }
    }

    private void startNextOrFallback() {
        if (this.destroyed) {
            return;
        }
        AdLoadTask next = this.loaders.isEmpty() ? null : this.loaders.remove(0);
        if (next != null) {
            next.start();
            return;
        }
        ViewCallback owner = this.owner;
        if (owner != null) {
            owner.showFallback();
        }
    }

    /** What this place remembers between rounds. Both values are "" when unknown. */
    public static final class Record {
        /** Source of the last ad that was shown. */
        public String shown = "";
        /** Source whose ad loaded and has not been shown yet. */
        public String loaded = "";

        public void setShown(String source) {
            this.shown = source == null ? "" : source;
        }

        public void setLoaded(String source) {
            this.loaded = source == null ? "" : source;
        }
    }
}
