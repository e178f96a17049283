package rewards;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import app.ad.AdInstance;
import app.ad.AdListener;
import app.ad.BaseAdLoader;
import app.ad.reward.GdtRewardedAd;
import app.ads.AdLoadTask;
import kotlin.jvm.functions.Function0;

/**
 * One request for a reward video, as the ad unlock dialog makes it: {@link #attach} fills
 * {@link #getQueue()} with the reward sources for the activity, the caller starts the first one,
 * and {@link #onComplete} runs once the reward video is closed. The one {@link #getListener()}
 * hears both "no source had an ad" and "the ad was shown".
 */
public final class RewardRequest extends BaseAdLoader {
    /** Run when the reward video has been watched and closed. */
    public final Function0 onComplete;

    public RewardRequest(Function0 onComplete) {
        super("reward_ad_on_unlock", "RewdAdCtrl");
        this.onComplete = onComplete;
    }

    /** Builds the sources of this request for activity; nothing is requested yet. */
    public void attach(FragmentActivity activity) {
        this.timedOut = false;
        this.instances.clear();
        load(activity, "gdt");
    }

    @Override
    public void load(FragmentActivity activity, String which) {
        // GDT is the only reward video source.
        instances.add(new GdtRewardedAd(activity, this));
    }

    @Override
    public void showInstance(AdInstance ins) {
        ins.show();
    }

    @Override
    public void finish() {
        onComplete.invoke();
    }

    /** Sources not tried yet, first to try at the front. */
    public ArrayList<AdLoadTask> getQueue() {
        return instances;
    }

    public AdListener getListener() {
        return loadListener;
    }

    /** The listener is told both when no source has an ad and when the ad has been shown. */
    public void setListener(AdListener listener) {
        this.loadListener = listener;
        this.showListener = listener;
    }
}
