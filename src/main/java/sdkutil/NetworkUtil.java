package sdkutil;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;
import java.nio.charset.StandardCharsets;

import app.system.PackageUtil;
import sdklog.SdkLog;

/** Text, file, version and network checks the QQ share code makes before handing a share to QQ. */
public final class NetworkUtil {
    private NetworkUtil() {
    }

    public static String getAppName(Context context) {
        return PackageUtil.getAppName(context);
    }

    /** A path naming an existing file on this device. */
    public static boolean isLocalFile(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public static boolean isSdCardAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** True when mobile QQ is installed at version or later; false when it is not installed. */
    public static boolean isQqVersionAtLeast(Context context, String version) {
        return AppState.compareVersion(context, version) >= 0;
    }

    public static boolean isHttpUrl(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }

    /** The first max characters of text. */
    public static String truncate(String text, int max) {
        return text == null || text.length() <= max ? text : text.substring(0, max);
    }

    public static byte[] getUtf8Bytes(String text) {
        return text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * A content uri QQ may read for the local image path, through the app's file provider; null
     * when the file can't be shared that way.
     */
    public static String resolveImageUri(Context context, String appId, String path) {
        try {
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
            context.grantUriPermission(AppState.QQ_PACKAGE, uri, 1);
            return uri.toString();
        } catch (Throwable e) {
            SdkLog.error("openSDK_LOG.Util", "resolveImageUri " + appId, e);
            return null;
        }
    }

    /** The report fields QQ receives with a share intent, in the order the caller gives them. */
    public static Bundle buildReportBundle(String openId, String reportType, String actType, String via,
            String appId, String type, String loginStatus, String needAuth, String toUin, String callSource,
            String result) {
        Bundle bundle = new Bundle();
        bundle.putString("openid", openId);
        bundle.putString("report_type", reportType);
        bundle.putString("act_type", actType);
        bundle.putString("via", via);
        bundle.putString("app_id", appId);
        bundle.putString("type", type);
        bundle.putString("login_status", loginStatus);
        bundle.putString("need_user_auth", needAuth);
        bundle.putString("to_uin", toUin);
        bundle.putString("call_source", callSource);
        bundle.putString("result", result);
        return bundle;
    }

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
