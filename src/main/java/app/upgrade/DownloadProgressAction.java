package app.upgrade;

import android.widget.TextView;

import com.synonex.videoinspector.aboutus.UpgradeDialog;

import v8.v_2;

import app.lambdas.a0_2;

public final class DownloadProgressAction extends b9.i_2 implements g9.c_2 {
    public final UpgradeDialog dialog;
    public Object scope;

    public DownloadProgressAction(UpgradeDialog upgradeDialog, z8.e_2 continuation) {
        super(2, continuation);
        this.dialog = upgradeDialog;
    }

    @Override
    public final z8.e_2 create(Object value, z8.e_2 continuation) {
        DownloadProgressAction downloadProgressAction = new DownloadProgressAction(this.dialog, continuation);
        downloadProgressAction.scope = value;
        return downloadProgressAction;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((DownloadProgressAction) create((a0_2) value, (z8.e_2) continuation)).invokeSuspend(v_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        u.d_2.Y(result);
        a0_2 coroutineScope = (a0_2) this.scope;
        UpgradeDialog upgradeDialog = this.dialog;
        TextView textView = upgradeDialog.getBinding().statusText;
        // progressText is appended as is, so an empty value leaves only the prefix. There is no
        // isVisible check, and the line is always made visible.
        textView.setText("正在下载升级包，进度：" + upgradeDialog.progressText);
        textView.setVisibility(0);
        return v_2.a;
    }
}
