package app.ad;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

import app.ads.AdLoadTask;
import app.util2.AppUtils;

import java.util.ArrayList;

/**
 * Common part of the full-screen ad loaders (the one on the video picker). A subclass adds the
 * sources of one round to {@link #instances} in {@link #load}; they are tried in order until one
 * delivers an ad, which is then shown by {@link #showInstance}. The place remembers which source
 * showed its last ad and tries that one first next time.
 *
 * <p>A timeout owned by the page may give up on the loader: it sets {@link #timedOut}, destroys
 * {@link #adInstance} and drops both listeners, after which results are ignored.
 */
public abstract class BaseAdLoader {
    private static final String PREFS_NAME = "ad_load_record";

    /** The place key, e.g. "fullscreen_ad_on_picker"; also the key of the stored source. */
    public final String key;
    /** Log tag. */
    public final String tag;
    /** Sources of the current round not tried yet, in order. */
    public final ArrayList<AdLoadTask> instances = new ArrayList<>();
    /** The ad that was delivered and is being shown. */
    public AdInstance adInstance;
    /** Set by the page's timeout; later results are dropped. */
    public boolean timedOut;
    /** Told when every source failed. */
    public AdListener loadListener;
    /** Told when the ad has been shown. */
    public AdListener showListener;
    private FragmentActivity activity;

    public BaseAdLoader(String key, String tag) {
        this.key = key;
        this.tag = tag;
    }

    /** Adds the sources of one round; which is the source to try first ("tt" or "gdt"). */
    public abstract void load(FragmentActivity activity, String which);

    /** Shows an ad that a source delivered. */
    public abstract void showInstance(AdInstance ins);

    /** Ends the ad step of the page, as closing the ad does. */
    public abstract void finish();

    /** Starts a round with the source that showed the last ad first (GDT when unknown). */
    public final void start(FragmentActivity activity) {
        this.activity = activity;
        this.timedOut = false;
        this.instances.clear();
        String lastShown = prefs(activity).getString(this.key + "_shown", "");
        load(activity, "tt".equals(lastShown) ? "tt" : "gdt");
        startNext();
    }

    /** A source delivered an ad: it is shown unless the page gave up waiting. */
    public void onLoaded(String source, AdInstance ins) {
        AppUtils.logInfo(this.tag, "ad loaded from " + source + " timedOut:" + this.timedOut);
        if (this.timedOut) {
            ins.onDestroy();
            return;
        }
        AdInstance old = this.adInstance;
        this.adInstance = ins;
        if (old != null && old != ins) {
            old.onDestroy();
        }
        showInstance(ins);
    }

    /** A source had no ad or could not play it: the next one is tried, else the page is told. */
    public void reportFailed(String source) {
        AppUtils.logInfo(this.tag, "load failed from " + source);
        if (this.timedOut) {
            return;
        }
        if (startNext()) {
            return;
        }
        AdListener listener = this.loadListener;
        if (listener != null) {
            listener.onNoAd();
        }
    }

    /** The ad of source became visible: it is remembered and the page stops waiting. */
    public void reportShown(String source) {
        AppUtils.logInfo(this.tag, "ad shown from " + source);
        FragmentActivity activity = this.activity;
        if (activity != null) {
            prefs(activity).edit().putString(this.key + "_shown", source).apply();
        }
        AdListener listener = this.showListener;
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    private boolean startNext() {
        if (this.instances.isEmpty()) {
            return false;
        }
        this.instances.remove(0).start();
        return true;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
