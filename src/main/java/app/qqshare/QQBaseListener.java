package app.qqshare;

import android.app.Activity;

import app.auth.UiListener;

/**
 * Base of the QQ result listeners: keeps the helper and the activity the result belongs to.
 * Subclasses turn the QQ answer into the app's login or share callback.
 */
public abstract class QQBaseListener implements UiListener {
    public final QQSdkHelper helper;
    public final Activity activity;

    protected QQBaseListener(QQSdkHelper helper, Activity activity) {
        this.helper = helper;
        this.activity = activity;
    }

    @Override
    public abstract void onCancel();

    @Override
    public abstract void onComplete(Object rsp);

    @Override
    public abstract void onError(app.core.ActivityHolderRef error);
}
