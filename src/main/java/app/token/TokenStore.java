package app.token;

import android.content.Context;
import android.content.SharedPreferences;

import app.util2.AppUtilKt;
import credentials.QQSession;

/**
 * Holds the QQ token of one app id in memory and keys its saved copy in the SDK preferences.
 */
public final class TokenStore {
    public final String appId;
    /** The in-memory session the share code reads. */
    public final QQSession session;

    public TokenStore(String appId) {
        this.appId = appId;
        this.session = new QQSession(appId);
    }

    public boolean isSessionValid() {
        return session.isSessionValid();
    }

    /** expiresIn is in seconds from now, as QQ sends it; a null token clears the session. */
    public void setAccessToken(String token, String expiresIn) {
        session.token = token;
        long seconds = 0;
        try {
            seconds = Long.parseLong(expiresIn);
        } catch (NumberFormatException ignored) {
        }
        session.expiresAt = token == null ? 0 : System.currentTimeMillis() + seconds * 1000;
    }

    public void setOpenId(String openId) {
        session.openId = openId;
    }

    public static SharedPreferences preferences() {
        Context context = AppUtilKt.appContext;
        return context.getSharedPreferences("token_info_file", Context.MODE_PRIVATE);
    }

    public static String tokenKey(String appId) {
        return "token_" + appId;
    }

    public static String openIdKey(String appId) {
        return "openid_" + appId;
    }
}
