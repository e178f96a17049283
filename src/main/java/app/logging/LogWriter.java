package app.logging;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import androidx.core.content.pm.PackageInfoCompat;

import activityresult.AppContext;
import app.media.Logger;
import app.system.PackageUtil;

/**
 * The type of the app log object (Logger.logger and its other names), as the callers hold it.
 * The one instance is the app.solbevel.Logger that app.media.Logger creates; the log calls are
 * app.media.Logger's.
 */
public abstract class LogWriter extends Logger {

    protected LogWriter() {
    }

    /**
     * Writes one line at start with the app version, the device and the OS, so that every log
     * file says what it came from. The app context must be set (AppContext.init).
     */
    public static void initStartupInfo() {
        Context context = AppContext.context;
        PackageInfo info = PackageUtil.getPackageInfo(context, context.getPackageName());
        String version = info == null ? "unknown" : info.versionName + " (" + PackageInfoCompat.getLongVersionCode(info) + ")";
        Logger.logInfo("StartupInfo", "app " + version + ", device " + Build.MANUFACTURER + " " + Build.MODEL
                + ", Android " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")");
    }
}
