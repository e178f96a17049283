/*
 * Frame row holder that FrameAdapter creates for view type 222; it keeps all of FrameViewHolder's
 * setup and binding and changes only the popup that createPopup returns.
 */
package com.synonex.videoinspector.pelsalor;

import com.synonex.videoinspector.databinding.GifFramesManageItemFrameBinding;
import com.synonex.videoinspector.xpopup.core.AttachPopupView;

import app.pelsalor.AppendFrame;
import app.pelsalor.AppendItem;

public final class AppendFrameViewHolder extends FrameViewHolder {

  public AppendFrameViewHolder(GifPelsaLorActivity activity, FrameAdapter adapter,
                               GifFramesManageItemFrameBinding binding,
                               float itemRatioWidth, float itemRatioHeight) {
    super(activity, adapter, binding, itemRatioWidth, itemRatioHeight);
  }

  // 创建弹出弹窗
  @Override
  public final AttachPopupView createPopup(AppendItem frame, int position) {
    // The cast throws ClassCastException if frame is not an AppendFrame.
    var f2 = (AppendFrame) frame;
    FrameAdapter adapter = this.adapter;
    return new FrameOpAttachPopupForAppend(adapter, f2, position);
  }
}
