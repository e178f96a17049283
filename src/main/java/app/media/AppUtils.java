/*
 * Small app helpers: a timestamp for file names, and opening the app's store page through a
 * chooser.
 */
package app.media;

import android.content.Intent;
import android.net.Uri;

import com.synonex.videoinspector.base.BaseActivityKt;

import java.text.SimpleDateFormat;
import java.util.Locale;

public abstract class AppUtils {
    public static final int flags;

    static {
        flags = 0;
        new ThreadLocalFactory(0);
    }

    public static String timeFileName() {
        // Year, month and day, an underscore, then 24-hour time to the second; a fresh formatter
        // is built on each call, so threads share none.
        return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(System.currentTimeMillis());
    }

    public static void openMarketPage(BaseActivityKt baseActivityKt) {
        try {
            baseActivityKt.startActivity(Intent.createChooser(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + baseActivityKt.getPackageName())), "GIF巧手"));
        } catch (Exception e) {
            GifMediaUtil.showToastThrottled("未检测到有安装应用市场", 0L, 0, 14);
            Logger.logError("toAppMarket", "no market installed");
        }
    }
}
