/*
 * Holds banner state for MyWorkActivity: the banner and anchor views, whether the banner is shown,
 * and an enabled flag that starts as true. The static resetTopMargin puts a layout's margins back
 * to zero.
 */
package app.work;

import android.view.View;
import android.view.ViewGroup;

import app.media.Logger;
import app.util2.AppUtils;
import com.synonex.videoinspector.view.YYRelativeLayout;
import com.synonex.videoinspector.work.MyWorkActivity;

public final class StickyBannerController {
    public View bannerView;
    public boolean bannerShown;
    public View anchorView;
    public final MyWorkActivity activity;
    public boolean enabled;

    public StickyBannerController(MyWorkActivity activity) {
        this.activity = activity;
        this.enabled = true;
    }

    /**
     * Acts only when the top margin is nonzero; if only the other margins are set, nothing
     * changes. Example: with topMargin 48 it logs "reset topMargin:48 banner height:" plus the
     * layout height. It then zeroes all four margins and reassigns the params so the layout is
     * measured again.
     */
    public static void resetTopMargin(YYRelativeLayout layout, ViewGroup.MarginLayoutParams layoutParams) {
        int topMargin = layoutParams.topMargin;
        if (topMargin != 0) {
            StringBuilder sb = new StringBuilder("reset topMargin:");
            sb.append(topMargin);
            sb.append(" banner height:");
            sb.append(layout.getHeight());
            app.solbevel.Logger logger = Logger.logger;
            AppUtils.logInfo("StickyBannerCtrl", sb.toString());
            layoutParams.setMargins(0, 0, 0, 0);
            layout.setLayoutParams(layoutParams);
        }
    }
}
