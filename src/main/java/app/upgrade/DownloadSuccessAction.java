package app.upgrade;

import android.widget.TextView;

import com.synonex.videoinspector.aboutus.UpgradeDialog;
import com.synonex.videoinspector.databinding.LayoutUpgradeDialogBinding;

import v8.v_2;

import app.lambdas.a0_2;

public final class DownloadSuccessAction extends b9.i_2 implements g9.c_2 {
    public final UpgradeDialog dialog;
    public Object scope;

    public DownloadSuccessAction(UpgradeDialog upgradeDialog, z8.e_2 continuation) {
        super(2, continuation);
        this.dialog = upgradeDialog;
    }

    @Override
    public final z8.e_2 create(Object value, z8.e_2 continuation) {
        DownloadSuccessAction downloadSuccessAction = new DownloadSuccessAction(this.dialog, continuation);
        downloadSuccessAction.scope = value;
        return downloadSuccessAction;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((DownloadSuccessAction) create((a0_2) value, (z8.e_2) continuation)).invokeSuspend(v_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        u.d_2.Y(result);
        a0_2 coroutineScope = (a0_2) this.scope;
        UpgradeDialog upgradeDialog = this.dialog;
        // If the dialog is showing, the status line and button label switch to the install step.
        // Otherwise the dialog's activity shows a toast instead.
        if (upgradeDialog.isVisible()) {
            LayoutUpgradeDialogBinding binding = upgradeDialog.getBinding();
            TextView textView = binding.statusText;
            textView.setText("下载成功，点击安装");
            textView.setVisibility(0);
            // The button label changes here so the next tap reads as installing rather than
            // downloading.
            binding.actionButton.setText("安装新版本");
        } else {
            upgradeDialog.activity.showToast("下载完成，正在安装…");
        }
        return v_2.a;
    }
}
