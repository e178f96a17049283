package app.qqshare;

/**
 * One sign-in attempt of the login dialog: the QQ or WeChat helper it started. Cancelling drops
 * the helper's callback, so an answer arriving later reaches no one.
 */
public final class LoginSession {
    public QQSdkHelper qqHelper;
    public WeChatLoginHelper weChatHelper;
    public boolean cancelled;

    public void cancel() {
        cancelled = true;
        if (qqHelper != null) {
            qqHelper.callback = null;
            qqHelper.listener = null;
        }
        if (weChatHelper != null) {
            weChatHelper.setLoginListener(null);
        }
    }
}
