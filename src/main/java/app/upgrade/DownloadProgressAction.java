/*
 * Coroutine body that shows upgrade download progress in an UpgradeDialog. invoke() builds a fresh
 * instance through create(), which keeps the dialog and stores the scope, and invokeSuspend() then
 * writes a fixed prefix plus the dialog's progressText into the status line and makes that line
 * visible.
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

public final class DownloadProgressAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UpgradeDialog dialog;
    public Object scope;

    public DownloadProgressAction(UpgradeDialog upgradeDialog, Continuation continuation) {
        super(2, continuation);
        this.dialog = upgradeDialog;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        DownloadProgressAction downloadProgressAction = new DownloadProgressAction(this.dialog, continuation);
        downloadProgressAction.scope = value;
        return downloadProgressAction;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((DownloadProgressAction) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        UpgradeDialog upgradeDialog = this.dialog;
        // Unlike the failure and success actions, there is no isVisible() check, so the status
        // line is updated whether or not the dialog is showing.
        TextView textView = upgradeDialog.getBinding().statusText;
        // progressText is appended unchanged, so an empty value leaves only the prefix.
        textView.setText("正在下载升级包，进度：" + upgradeDialog.progressText);
        textView.setVisibility(0);
        return Unit.INSTANCE;
    }
}
