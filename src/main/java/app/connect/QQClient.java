package app.connect;

import app.auth.QQAuth;

/** Entry for the QQ API calls of the login screen; each call is reported like the SDK's own. */
public final class QQClient {
    private QQClient() {
    }

    public static void report(String eventCode, Object... kvPairs) {
        QQAuth.reportEvent(eventCode, kvPairs);
    }
}
