/*
 * One click handler serves several screens by switching on actionId and casting target and payload
 * to the types that branch expects. Id 0 closes a text dialog after running its optional pay
 * action. That action either starts an order query or reports a payment failure, both through the
 * static listener fields on WXPayResultCallback. Id 1 opens the GIF re-art picker behind a
 * double-click guard, and id 2 launches that activity from the work panel. Any other id closes an
 * attach-list popup when it is set to auto-dismiss.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.media.Logger;

import app.util2.AppUtils;
import app.util2.ResultKt;

import com.synonex.videoinspector.activity.MainActivity;
import com.synonex.videoinspector.base.BaseActivityKt;
import com.synonex.videoinspector.gif.PickFile;
import com.synonex.videoinspector.reart.GifReArtActivity;
import com.synonex.videoinspector.wxapi.WXPayEntryActivity;
import com.synonex.videoinspector.xpopup.core.BasePopupView;
import com.synonex.videoinspector.xpopup.impl.AttachListPopupView;
import com.lxj.easyadapter.MultiItemTypeAdapter;
import com.lxj.easyadapter.ViewHolder;

import app.home.ScreenRecordController;

import app.membership2.MembershipPayContext;
import app.membership2.PayCancelHelper;
import app.workpanel.WorkPanelPopupDialog;

import attachpopup.AttachListPopupHolder;

import payment.wxquery.OrderQueryController;
import app.membership2.WXPayResultCallback;
import androidx.core.view.inputmethod.a_2;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick, and with it the runtime types that target and payload must
     * have; a mismatch throws ClassCastException.
     */
    public final int actionId;
    public final Object target;
    public final Object payload;

    public ActionClickListener(int actionId, Object target, Object payload) {
        this.actionId = actionId;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            // Built by TextDialogConfigurer with itself as target and the dialog as payload.
            case 0: {
                TextDialogConfigurer configurer = (TextDialogConfigurer) target;
                Dialog dialog = (Dialog) payload;
                a_2 funcUseListener = configurer.action;
                if (funcUseListener != null) {
                    androidx.core.view.inputmethod.a_2 action = (androidx.core.view.inputmethod.a_2) funcUseListener;
                    int type = action.a;
                    Object source = action.b;
                    // The action's a field picks the branch: 14 treats b as a
                    // MembershipPayContext, and any other value treats b as an
                    // OrderQueryController.
                    switch (type) {
                        case 14: {
                            MembershipPayContext membershipPayContext = (MembershipPayContext) source;
                            PayCancelHelper helper = WXPayResultCallback.listener;
                            // Waiting means a pay listener is registered; performed means that
                            // listener is already marked canceled. Both values are logged before
                            // deciding.
                            boolean isWaiting = helper != null;
                            boolean isPerformed = helper != null && helper.isCanceled;
                            StringBuilder sb = new StringBuilder("click isWaiting:");
                            sb.append(isWaiting);
                            sb.append(" isPerformed:");
                            sb.append(isPerformed);
                            app.solbevel.Logger logger = Logger.logger;
                            AppUtils.logInfo("WechatPayCtrl", sb.toString());
                            // Only a registered listener that is not yet canceled leads to a
                            // query, so a second click after the first has set isCanceled does
                            // nothing.
                            if (isWaiting && !isPerformed) {
                                PayCancelHelper current = WXPayResultCallback.listener;
                                if (current != null) {
                                    // The listener is re-read from the static field rather than
                                    // reused from helper, and flagged canceled before the query
                                    // starts.
                                    current.isCanceled = true;
                                }
                                // The new controller is stored on the pay context so it can be
                                // reached later, then started right away.
                                OrderQueryController controller = new OrderQueryController(membershipPayContext.activity);
                                membershipPayContext.orderQuery = controller;
                                controller.startQuery();
                                break;
                            }
                            break;
                        }
                        // Reports failure to the pending pay context, stops its query and clears
                        // both static listener fields, so no later result reaches the same
                        // callback.
                        default: {
                            OrderQueryController orderQueryController = (OrderQueryController) source;
                            PayCancelHelper helper = WXPayResultCallback.listener;
                            if (helper != null) {
                                helper.payContext.callback.onPayFailed();
                                helper.cancelQuery();
                                WXPayResultCallback.listener = null;
                                WXPayResultCallback.errorListener = null;
                            } else {
                                app.solbevel.Logger logger = Logger.logger;
                                AppUtils.logInfo("payment", "no listener to inform fail");
                            }
                            Activity activity = orderQueryController.activity;
                            // Only a pay-entry activity is finished here; any other activity stays
                            // open.
                            if (activity instanceof WXPayEntryActivity) {
                                activity.finish();
                                break;
                            }
                            break;
                        }
                    }
                }
                // The dialog is dismissed on every id 0 click, even when no action is set or the
                // action did nothing.
                dialog.dismiss();
                return;
            }
            case 1: {
                BaseActivityKt activity = (MainActivity) target;
                ScreenRecordController screenRecordController = (ScreenRecordController) payload;
                // The picker opens only when the activity's click guard says this is not a rapid
                // repeat click.
                if (!activity.getClickGuard().isDoubleClick()) {
                    screenRecordController.pickSingle(GifReArtActivity.class);
                    return;
                }
                return;
            }
            // Logs the click, then lets the panel launch the re-art activity with the picked file.
            case 2: {
                WorkPanelPopupDialog panel = (WorkPanelPopupDialog) target;
                PickFile file = (PickFile) payload;
                int flag = WorkPanelPopupDialog.DEFAULT_FLAG;
                app.solbevel.Logger logger = Logger.logger;
                AppUtils.logInfo("WorkPanelPopupDialog", "click gif re art");
                panel.launchActivity(GifReArtActivity.class, file);
                return;
            }
            // Target is a MultiItemTypeAdapter and payload its ViewHolder. Nothing happens when
            // the adapter's e field is null.
            default: {
                MultiItemTypeAdapter adapter = (MultiItemTypeAdapter) target;
                RecyclerView.ViewHolder holder = (ViewHolder) payload;
                if (adapter.e != null) {
                    holder.getAdapterPosition();
                    adapter.b.size();
                    AttachListPopupHolder popupHolder = (AttachListPopupHolder) adapter.e;
                    int flag = AttachListPopupView.INIT_FLAG;
                    BasePopupView popupView = popupHolder.popupView;
                    // The popup is dismissed only when its popupInfo has autoDismiss set;
                    // otherwise the click leaves it open.
                    if (popupView.popupInfo.autoDismiss) {
                        popupView.dismiss();
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}
