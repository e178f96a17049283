package app.system;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import sdklog.SdkLog;

/** Package lookups for the QQ SDK code, and the action name of each QQ request code. */
public final class PackageUtil {
    private static boolean initialized;

    private PackageUtil() {
    }

    public static void init() {
        initialized = true;
    }

    /** The app label, or null when it can't be read. */
    public static String getAppName(Context context) {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            CharSequence label = context.getPackageManager().getApplicationLabel(info);
            return label == null ? null : label.toString();
        } catch (Throwable e) {
            SdkLog.error("openSDK_LOG.SystemUtils", "getAppName", e);
            return null;
        }
    }

    /** The installed package, or null when it isn't installed. */
    public static PackageInfo getPackageInfo(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The action a QQ request code was started for; null for a code that is not QQ's. */
    public static String getActionName(int requestCode) {
        switch (requestCode) {
            case 11101:
                return "action_login";
            case 10103:
                return "shareToQQ";
            case 10104:
                return "shareToQzone";
            case 11103:
            case 11104:
                return "action_share";
            case 11105:
                return "action_request";
            case 11106:
                return "action_common_channel";
            default:
                return null;
        }
    }
}
