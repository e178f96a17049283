package app.ads2;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import app.ads.BaseAdManager;
import kotlin.jvm.functions.Function0;
import app.util2.ObjectUtil;

import java.util.ArrayList;

/**
 * Loads draw ads for the preview. On dislike it only runs the preview action and ignores the
 * container.
 */
public final class DrawAdLoadManager extends BaseAdManager {
    public final Function0 onPreview;

    /** True while this ad's page is the selected page of the preview pager. */
    public boolean selected;

    public DrawAdLoadManager(Function0 adSettings) {
        super("draw_ad_on_preview", "DrawAdLoadManager");
        this.onPreview = adSettings;
    }

    @Override
    public final void createLoader(FragmentActivity activity, String str) {
        ArrayList loaders = this.loaders;
        // The TT loader is added first so that the index insert below can place the GDT loader
        // before or after it.
        loaders.add(new DrawTtAdLoader(activity, this));
        // the GDT loader goes first unless "tt" is the preferred source
        loaders.add(ObjectUtil.areEqual(str, "tt") ? 1 : 0, new GdtAdLoader(activity, this));
    }

    @Override
    public final void onAdClosed(ViewGroup viewGroup) {
        this.onPreview.invoke();
    }
}
