package credentials;

import android.text.TextUtils;

/**
 * The QQ app id with the access token and openId of the signed-in user, as the share code sends
 * them to QQ. Without a QQ sign-in the token and openId stay null.
 */
public final class QQSession {
    public final String appId;
    /** Identifies this session in the share reports. */
    public final String id;
    public String token;
    public String openId;
    /** Absolute time in ms when the token stops being valid; 0 when there is none. */
    public long expiresAt;

    public QQSession(String appId) {
        this.appId = appId;
        this.id = appId;
    }

    public String getOpenId() {
        return openId;
    }

    /** A token is valid while it is set and not expired. */
    public boolean isSessionValid() {
        return !TextUtils.isEmpty(token) && System.currentTimeMillis() < expiresAt;
    }
}
