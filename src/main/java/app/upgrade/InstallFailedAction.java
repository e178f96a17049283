/*
 * Coroutine body that reports a failed upgrade install for an UpgradeDialog. invoke() builds a
 * fresh instance through create(), which keeps the dialog and stores the scope, and
 * invokeSuspend() puts a retry message in the dialog's status line and makes it visible.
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

public final class InstallFailedAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UpgradeDialog dialog;
    public Object scope;

    public InstallFailedAction(UpgradeDialog upgradeDialog, Continuation continuation) {
        super(2, continuation);
        this.dialog = upgradeDialog;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        InstallFailedAction installFailedAction = new InstallFailedAction(this.dialog, continuation);
        installFailedAction.scope = value;
        return installFailedAction;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((InstallFailedAction) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // There is no isVisible() check and no toast fallback, unlike the download failure and
        // success actions; the status line is written even when the dialog is not showing.
        TextView textView = this.dialog.getBinding().statusText;
        textView.setText("安装失败，请点击重试");
        textView.setVisibility(0);
        return Unit.INSTANCE;
    }
}
