/*
 * Lifecycle hook that, when an activity is attached, starts MainActivity from it with the extra
 * dispatch_cold_start set to true and a slide transition, then logs the redirect. The attaching
 * activity is not finished here.
 */
package app.init;

import android.app.Activity;
import android.content.Intent;

import androidx.core.app.ActivityOptionsCompat;

import com.synonex.videoinspector.activity.MainActivity;

import app.logging.LogWriter;

import app.media.GifMediaUtil;
import app.media.Logger;

import app.util2.AppUtils;

public final class DimensionItem extends GifMediaUtil {

    @Override
    public void onActivityAttached(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("dispatch_cold_start", true);
        ActivityOptionsCompat opts = ActivityOptionsCompat.makeCustomAnimation(activity,
                android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        activity.startActivity(intent, opts.toBundle());
        LogWriter env = Logger.logger;
        AppUtils.logInfo("VideoInspectorApp", "dispatch back to main");
    }
}
