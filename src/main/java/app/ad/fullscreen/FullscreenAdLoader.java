/*
 * Fills the base loader's candidate list with the two fullscreen sources, ordered by the preferred
 * key. It shows an instance handed to it by calling show, and runs the supplied callback when
 * finished.
 */
package app.ad.fullscreen;

import androidx.fragment.app.FragmentActivity;

import app.ad.AdInstance;
import app.ad.BaseAdLoader;
import app.animation.RangePickCloseRef;
import kotlin.jvm.functions.Function0;
import app.util2.ObjectUtil;

public final class FullscreenAdLoader extends BaseAdLoader {
    public final Function0 onComplete;

    public FullscreenAdLoader(RangePickCloseRef onComplete) {
        super("fullscreen_ad_on_picker", "FsAdLoadManager");
        this.onComplete = onComplete;
    }

    @Override
    public void load(FragmentActivity context, String key) {
        instances.add(new TtFullscreenLoader(context, this));
        // The preferred source goes to the front
        instances.add(ObjectUtil.isEqual(key, "tt") ? 1 : 0, new GdtFullscreenAd(context, this));
    }

    @Override
    public void showInstance(AdInstance ins) {
        ins.show();
    }

    @Override
    public void finish() {
        onComplete.invoke();
    }
}
