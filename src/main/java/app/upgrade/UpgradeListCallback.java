package app.upgrade;

import com.synonex.videoinspector.aboutus.UpgradeDialog;

import java.util.ArrayList;
import java.util.List;
import app.util2.ResultKt;

public final class UpgradeListCallback implements f4.a_2, f4.b {
    public final UpgradeDialog dialog;

    public UpgradeListCallback(UpgradeDialog upgradeDialog) {
        this.dialog = upgradeDialog;
    }

    // Hands the scope what is built from the dialog's activity and the given list.
    @Override
    public final void b(j5.f_2 scope, ArrayList list) {
        scope.w(ResultKt.buildItems(this.dialog.activity, list), list);
    }

    /**
     * Same hand-off as b, for the other interface. It always returns true.
     */
    @Override
    public final boolean a(i7.f_2 scope, List list) {
        scope.B(ResultKt.buildItems(this.dialog.activity, list), list);
        return true;
    }
}
