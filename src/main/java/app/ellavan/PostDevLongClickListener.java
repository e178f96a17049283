/*
 * Long-click handler shared by three kinds of holder, picked by mode. Mode 0 asks for confirmation
 * before deleting a sample. Mode 1 opens a popup for a frame, anchored to its item view. Other
 * modes forward to the present view's menu toggle. It always returns true, so each long click is
 * reported as consumed.
 */
package app.ellavan;

import android.view.View;

import app.artwork.UiActionTask;
import app.dialog.MessageDialogConfigurer;
import app.pelsalor.AppendItem;
import app.media.Logger;
import popup.PopupPositionInfo;
import app.util2.AppUtils;

import com.synonex.videoinspector.artwork.ellavan.SampleViewHolder;
import com.synonex.videoinspector.base.BaseActivityKt;
import com.synonex.videoinspector.pelsalor.FrameViewHolder;
import com.synonex.videoinspector.gif.GifPresentView;
import com.synonex.videoinspector.xpopup.core.BasePopupView;

public final class PostDevLongClickListener implements View.OnLongClickListener {
    public final int mode;
    /**
     * SampleViewHolder in mode 0, FrameViewHolder in mode 1, GifPresentView otherwise; a holder of
     * another type fails the cast with ClassCastException.
     */
    public final Object holder;

    public PostDevLongClickListener(int mode, Object holder) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view){
        boolean handled = true;
        switch (this.mode){
            case 0:{
                SampleViewHolder holder2 = (SampleViewHolder) holder;
                BaseActivityKt activity = holder2.activity;
                // The click guard filters repeated presses. The prompt changes when the adapter
                // holds exactly one sample, and confirming runs a UiActionTask built with 2 and
                // the holder.
                if (!activity.getClickGuard().isDoubleClick()) {
                    MessageDialogConfigurer dialog = new MessageDialogConfigurer(holder2.adapter.items.size() == 1 ? "这是仅存的一个样例哦，确认删除吗？" : "确认删除此样例吗？",
                          "确认", 0, "取消", true, new UiActionTask(2,holder2));
                    activity.showDialog(dialog);
                }
                break;
            }
            case 1:{
                FrameViewHolder holder2 = (FrameViewHolder)holder;
                if(!holder2.activity.getClickGuard().isDoubleClick()){
                    int position = holder2.getBindingAdapterPosition();
                    // A negative position means the holder is not bound to an adapter item; no
                    // popup opens, yet the long click is still reported as handled.
                    if (position < 0) {
                        break;
                    }
                    AppendItem item  = (AppendItem) holder2.adapter.frames.get(position);
                    // The popup dismisses on back, on an outside touch and automatically. It has
                    // no shadow or blur, does not request focus and is anchored to the item view.
                    PopupPositionInfo positionInfo = new PopupPositionInfo();
                    Boolean bool = true;
                    positionInfo.dismissOnBack = bool;
                    positionInfo.dismissOnTouchOutside = bool;
                    positionInfo.autoDismiss = bool;
                    Boolean bool_ = false;
                    positionInfo.hasShadowBg = bool_;
                    positionInfo.callback = null;
                    positionInfo.requestFocus = bool_;
                    positionInfo.autoOpenSoftInput = bool;
                    positionInfo.keyboardAdjust = bool;
                    positionInfo.offsetX = 0;
                    positionInfo.centerHorizontal = bool_;
                    positionInfo.blurBackground = bool_;
                    positionInfo.anchorView = holder2.itemView;
                    positionInfo.lightStatusBar = bool_;
                    // The holder builds the popup for this item and position; the options are
                    // attached before show.
                    BasePopupView popupView = holder2.createPopup(item,position);
                    popupView.popupInfo  = positionInfo;
                    popupView.show();
                }
                break;
            }
            default:{
                GifPresentView presentView = (GifPresentView)holder;
                int state = GifPresentView.DEFAULT_VALUE;
                app.solbevel.Logger logger = Logger.logger;
                AppUtils.logInfo("GifPresentView", "long click to show menu");
                // A long press opens the same menu as tapping the menu toggle.
                presentView.binding.menuToggleLayout.performClick();
            }
        }
        return handled;
    }

}
