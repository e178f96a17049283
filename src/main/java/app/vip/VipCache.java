package app.vip;

import android.content.Context;

import account.LoginInfo;
import app.account.AccountManager;

/**
 * The VIP status kept on the device, used when the server cannot be reached: the login info saved
 * by AccountManager (prefs key login_info) counts as long as its expiry lies in the future.
 */
public final class VipCache {

    private VipCache() {
    }

    /**
     * True when a stored login exists and its VIP expiry has not passed. The context only names the
     * caller's screen; the stored login is app-wide.
     */
    public static boolean isValid(Context context) {
        LoginInfo stored = AccountManager.get();
        return stored != null && stored.isVip();
    }
}
