/*
 * Coroutine body that reports a finished upgrade download for an UpgradeDialog. invoke() builds a
 * fresh instance through create(), which keeps the dialog and stores the scope. invokeSuspend()
 * updates the visible dialog's status line and action button, or shows a toast through the
 * dialog's activity when the dialog is not visible.
 */
package app.upgrade;

import android.widget.TextView;

import com.synonex.videoinspector.aboutus.UpgradeDialog;
import com.synonex.videoinspector.databinding.LayoutUpgradeDialogBinding;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.util2.ResultKt;

public final class DownloadSuccessAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UpgradeDialog dialog;
    public Object scope;

    public DownloadSuccessAction(UpgradeDialog upgradeDialog, Continuation continuation) {
        super(2, continuation);
        this.dialog = upgradeDialog;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        DownloadSuccessAction downloadSuccessAction = new DownloadSuccessAction(this.dialog, continuation);
        downloadSuccessAction.scope = value;
        return downloadSuccessAction;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((DownloadSuccessAction) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        UpgradeDialog upgradeDialog = this.dialog;
        if (upgradeDialog.isVisible()) {
            // The binding is fetched once because both the status text and the action button are
            // changed through it.
            LayoutUpgradeDialogBinding binding = upgradeDialog.getBinding();
            TextView textView = binding.statusText;
            textView.setText("下载成功，点击安装");
            textView.setVisibility(0);
            // Relabels the action button for installing, matching the tap-to-install status text
            // set just above.
            binding.actionButton.setText("安装新版本");
        } else {
            upgradeDialog.activity.showToast("下载完成，正在安装…");
        }
        return Unit.INSTANCE;
    }
}
