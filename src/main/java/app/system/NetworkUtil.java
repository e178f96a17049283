package app.system;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Version and network state for the QQ SDK code. loadVersion fills versionName and versionCode
 * for one package; the caller reads them right after, before the next load.
 */
public final class NetworkUtil {
    public static String versionName;
    public static String versionCode;
    /** Tracks whether a network is connected. */
    public static final NetworkState state = new NetworkState();

    private NetworkUtil() {
    }

    /** A package that isn't installed leaves both values null. */
    public static void loadVersion(Context context, String packageName) {
        PackageInfo info = PackageUtil.getPackageInfo(context, packageName);
        versionName = info == null ? null : info.versionName;
        versionCode = info == null ? null : String.valueOf(info.getLongVersionCode());
    }

    /** An empty text gives an empty object. */
    public static JSONObject parseJson(String text) throws JSONException {
        if (text == null || text.isEmpty() || "false".equals(text)) {
            return new JSONObject();
        }
        return new JSONObject(text);
    }

    /** Connectivity as last read by init. */
    public static final class NetworkState {
        public boolean connected;

        public void init(Context context) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            connected = info != null && info.isConnected();
        }
    }
}
