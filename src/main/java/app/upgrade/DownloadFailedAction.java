/*
 * Coroutine body that reports a failed upgrade download for an UpgradeDialog. invoke() makes a
 * fresh instance through create(), which keeps the dialog and stores the scope, and then runs
 * invokeSuspend(). invokeSuspend() puts the message in the dialog's status line when the dialog is
 * visible, or in a toast through its activity when it is not.
 */
package app.upgrade;

import android.widget.TextView;

import com.synonex.videoinspector.aboutus.UpgradeDialog;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.util2.ResultKt;

public final class DownloadFailedAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UpgradeDialog dialog;
    public Object scope;

    public DownloadFailedAction(UpgradeDialog upgradeDialog, Continuation continuation) {
        super(2, continuation);
        this.dialog = upgradeDialog;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        DownloadFailedAction downloadFailedAction = new DownloadFailedAction(this.dialog, continuation);
        downloadFailedAction.scope = value;
        return downloadFailedAction;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((DownloadFailedAction) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        UpgradeDialog upgradeDialog = this.dialog;
        if (upgradeDialog.isVisible()) {
            TextView textView = upgradeDialog.getBinding().statusText;
            // An empty progressText picks the plain retry message; otherwise ac.f_2.m gets the
            // progress text between two fixed phrases, so with progressText "35%" its three
            // arguments are "下载到", "35%" and "时失败，点击重试".
            textView.setText(upgradeDialog.progressText.length() == 0 ? "下载失败，点击重试" : ac.f_2.m("下载到", upgradeDialog.progressText, "时失败，点击重试"));
            // 0 is View.VISIBLE, so the status line is shown even if it was hidden before.
            textView.setVisibility(0);
        } else {
            upgradeDialog.activity.showToast(upgradeDialog.progressText.length() == 0 ? "下载失败" : ac.f_2.m("下载到", upgradeDialog.progressText, "时失败"));
        }
        return Unit.INSTANCE;
    }
}
