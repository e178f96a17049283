package network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.dispatch.DispatchTask;

/**
 * Connectivity check behind AppUtils.networkInfo. Kind 9 of DispatchTask checks once; while the
 * device stays offline, kind 8 retries are scheduled through {@link #retryTask} and counted in
 * {@link #retryCount}. A connected check clears all three fields.
 */
public final class NetworkMonitor {

    /** State of the active network at the last failed check (null when none, or after a reset). */
    public static NetworkInfo.State lastState;

    /** Failed retries so far; the retry chain stops at the fourth. */
    public static int retryCount;

    /** The pending retry, so at most one retry chain runs at a time; null when none. */
    public static DispatchTask retryTask;

    private NetworkMonitor() {
    }

    /**
     * True when the active network is connected. A null context, a missing service or no active
     * network count as offline.
     */
    public static boolean checkConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            return true;
        }
        lastState = info == null ? null : info.getState();
        return false;
    }
}
