/*
 * Loads a single GDT native unified ad for the draw-ad manager. The SDK object is created once in
 * the constructor with a GdtUnifiedAdListener bound to this loader, so the result of each start()
 * reaches the manager through that listener.
 */
package app.ads2;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.qq.e.ads.nativ.NativeUnifiedAD;

import app.ads.AdLoadTask;
import app.logging.LogWriter;
import app.media.Logger;
import app.util2.AppUtils;

public final class GdtAdLoader implements AdLoadTask {
    public final Activity activity;
    public final NativeUnifiedAD nativeUnifiedAD;
    public final DrawAdLoadManager manager;

    public GdtAdLoader(FragmentActivity activity, DrawAdLoadManager manager) {
        this.activity = activity;
        this.manager = manager;
        NativeUnifiedAD nativeUnifiedAD = new NativeUnifiedAD(activity, "YOUR_GDT_PLACEMENT_ID", new GdtUnifiedAdListener(this));
        // Limits the video ads that are returned to durations in the 1 to 20 range set by these
        // two calls.
        nativeUnifiedAD.setMinVideoDuration(1);
        nativeUnifiedAD.setMaxVideoDuration(20);
        this.nativeUnifiedAD = nativeUnifiedAD;
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void start() {
        LogWriter logger = Logger.logger;
        AppUtils.logInfo("gdtloader", "start load");
        this.nativeUnifiedAD.loadData(1);
    }
}
