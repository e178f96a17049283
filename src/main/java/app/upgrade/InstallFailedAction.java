package app.upgrade;

import android.widget.TextView;

import com.synonex.videoinspector.aboutus.UpgradeDialog;

import v8.v_2;

import app.lambdas.a0_2;

public final class InstallFailedAction extends b9.i_2 implements g9.c_2 {
    public final UpgradeDialog dialog;
    public Object scope;

    public InstallFailedAction(UpgradeDialog upgradeDialog, z8.e_2 continuation) {
        super(2, continuation);
        this.dialog = upgradeDialog;
    }

    @Override
    public final z8.e_2 create(Object value, z8.e_2 continuation) {
        InstallFailedAction installFailedAction = new InstallFailedAction(this.dialog, continuation);
        installFailedAction.scope = value;
        return installFailedAction;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Builds a fresh instance holding the scope value, then runs it.
        return ((InstallFailedAction) create((a0_2) value, (z8.e_2) continuation)).invokeSuspend(v_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        u.d_2.Y(result);
        a0_2 coroutineScope = (a0_2) this.scope;
        // Writes the retry message and makes the status line visible (0 is View.VISIBLE) without
        // checking isVisible, unlike the success and failure actions.
        TextView textView = this.dialog.getBinding().statusText;
        textView.setText("安装失败，请点击重试");
        textView.setVisibility(0);
        return v_2.a;
    }
}
