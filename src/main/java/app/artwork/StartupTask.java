package app.artwork;

import app.membership2.PayCancelHelper;
import app.membership2.WXPayResultCallback;
import app.util2.AppUtils;

/**
 * Main-thread action with no captured state, posted through core.EventBus; kind selects it.
 * <ul>
 *   <li>7: WXPayEntryActivity got a cancelled or failed WeChat pay result: the pending pay
 *   listener is told the payment failed, its order query stops and both static slots of
 *   WXPayResultCallback are cleared.</li>
 * </ul>
 * Kinds 2 (OrderQueryTask, query page gone), 5 and 6 (VideoFrameRangePickLayout, extraction
 * busy / frame save failed) are posted too, but their work is not known yet; they only log.
 */
public final class StartupTask implements Runnable {
    public final int kind;

    public StartupTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 7: {
                PayCancelHelper helper = WXPayResultCallback.listener;
                if (helper == null) {
                    AppUtils.logInfo("payment", "no listener to inform fail");
                    return;
                }
                helper.payContext.callback.onPayFailed();
                helper.cancelQuery();
                // Cleared after one delivery, as on the success path.
                WXPayResultCallback.listener = null;
                WXPayResultCallback.errorListener = null;
                return;
            }
            default:
                AppUtils.logInfo("StartupTask", "kind " + kind + " has no action yet");
                return;
        }
    }
}
