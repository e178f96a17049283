package sdkutil;

import android.content.Context;

import app.system.PackageUtil;
import android.content.pm.PackageInfo;

/** The installed mobile QQ's version, compared with the version a QQ feature needs. */
public final class AppState {
    public static final String QQ_PACKAGE = "com.tencent.mobileqq";

    private AppState() {
    }

    /**
     * Compares the installed QQ version with version, part by part ("5.9.5" against "5.10.0"
     * gives -1). When QQ is not installed the result is -1, as if it were too old for anything.
     */
    public static int compareVersion(Context context, String version) {
        PackageInfo info = PackageUtil.getPackageInfo(context, QQ_PACKAGE);
        if (info == null || info.versionName == null) {
            return -1;
        }
        String[] installed = info.versionName.split("\\.");
        String[] wanted = version.split("\\.");
        for (int i = 0; i < Math.max(installed.length, wanted.length); i++) {
            int a = i < installed.length ? parsePart(installed[i]) : 0;
            int b = i < wanted.length ? parsePart(wanted[i]) : 0;
            if (a != b) {
                return a < b ? -1 : 1;
            }
        }
        return 0;
    }

    private static int parsePart(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
