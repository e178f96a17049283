package app.net;

import android.content.Context;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import activityresult.AppContext;
import app.util2.AppUtils;

/**
 * Network state checks of the start-up, payment and activity-report code: whether a network is
 * connected, and the name of the mobile operator for the report.
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    /** True when the active network is connected (or connecting); false when there is none. */
    public static boolean isAvailable(Context context) {
        NetworkInfo info = AppUtils.getNetworkInfo(context);
        return info != null && info.isConnectedOrConnecting();
    }

    /** Same as isAvailable. */
    public static boolean isNetworkAvailable(Context context) {
        return isAvailable(context);
    }

    /**
     * The name of the mobile network operator (e.g. 中国移动), or "" without a SIM, a telephony
     * service or an app context.
     */
    public static String ispName() {
        try {
            Context context = AppContext.context;
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (manager == null) {
                return "";
            }
            String name = manager.getNetworkOperatorName();
            return name == null ? "" : name;
        } catch (Exception e) {
            AppUtils.logError("NetworkUtils", "get isp error:" + e);
            return "";
        }
    }
}
