/*
 * Confirm handler for a dialog that runs its stored action; type 0 logs the user's agreement
 * first, and any other type only runs the action.
 */
package app.unveil;

import app.logging.LogWriter;
import app.media.Logger;
import app.util2.AppUtils;
import app.util2.ObjectUtil;
import kotlin.jvm.functions.Function0;

public final class ConfirmCallback extends ObjectUtil {
    /**
     * Only 0 adds the log line; every other value behaves the same.
     */
    public final int type;
    public final Function0 action;

    public ConfirmCallback(Function0 action, int type) {
        this.type = type;
        this.action = action;
    }

    @Override
    public final void onConfirm() {
        int type = this.type;
        Function0 action = this.action;
        switch (type) {
            case 0: {
                LogWriter logWriter = Logger.logger;
                AppUtils.logInfo("ProductUnveilPage", "agree to lose");
                action.invoke();
                return;
            }
            default: {
                action.invoke();
                return;
            }
        }
    }
}
