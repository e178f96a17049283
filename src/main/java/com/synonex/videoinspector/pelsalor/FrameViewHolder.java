/*
 * Holder for one frame thumbnail. The constructor fixes the image's aspect ratio and installs the
 * click and long-click handlers once. bind fills the image, number and checkbox from the item at a
 * position. onAttach and onDetach subscribe and unsubscribe this holder's two observers on the
 * adapter's shared LiveData. createPopup is the factory that subclasses override to return a
 * different popup.
 */
package com.synonex.videoinspector.pelsalor;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.d_2;
import com.synonex.videoinspector.databinding.GifFramesManageItemFrameBinding;
import com.synonex.videoinspector.view.BindableViewHolder;
import com.synonex.videoinspector.xpopup.core.AttachPopupView;

import com.bumptech.glide.request.RequestOptions;

import app.pelsalor.AppendItem;
import app.pelsalor.FrameBindObserver;

import app.ellavan.PostDevLongClickListener;

import app.intent.ClickHandlerLambda;

public class FrameViewHolder extends BindableViewHolder {

  public final GifPelsaLorActivity activity;
  public final FrameAdapter adapter;
  public final FrameBindObserver framesObserver;
  public final FrameBindObserver stateObserver;
  public final GifFramesManageItemFrameBinding binding;

  public static final int defaultViewType = 0;

  public FrameViewHolder(GifPelsaLorActivity activity, FrameAdapter adapter,
                         GifFramesManageItemFrameBinding binding,
                         float itemRatioWidth, float itemRatioHeight) {
    super(binding);
    this.activity = activity;
    this.adapter = adapter;
    this.binding = binding;
    // 设置帧视图的宽高比例
    var ci = binding.imageView;
    var params = (ConstraintLayout.LayoutParams) ci.getLayoutParams();
    // Floats print with a decimal, so a width of 1 and a height of 0.75 give "1.0:0.75", which
    // ConstraintLayout reads as width to height.
    params.dimensionRatio = itemRatioWidth + ":" + itemRatioHeight;
    ClickHandlerLambda clickHandler = new ClickHandlerLambda(27, this);
    View rootLayout = binding.rootView;
    d_2.o(rootLayout, clickHandler);
    rootLayout.setOnLongClickListener(new PostDevLongClickListener(1, this));
    // The observers are created once per holder and reused, so removeObserver in onDetach removes
    // the exact instances that observe registered.
    framesObserver = new FrameBindObserver(this, 0);
    stateObserver = new FrameBindObserver(this, 1);
  }

  public AttachPopupView createPopup(AppendItem frame, int position) {
    return new FrameOpAttachPopup(adapter, frame, position);
  }

  @Override
  public final void bind(int position) {
    // This indexes adapter.frames with the given position; a position out of range throws
    // IndexOutOfBoundsException.
    AppendItem frame = (AppendItem) adapter.frames.get(position);
    var binding = this.binding;
    // 加载帧图片
    var req = Glide.with(activity).load(frame.source.f).apply(RequestOptions.placeholderOf(2131230916));
    req.into(binding.imageView);
    // 帧序号
    String num = String.valueOf(frame.count);
    // count holds whatever FrameAdapter.renumberFrames last assigned to this item.
    binding.textView.setText(num);
    // 复选框显示选中状态
    boolean checked = frame.visible;
    binding.checkBox.setChecked(checked);
  }

  @Override
  public final void onAttach() {
    FrameAdapter adapter = this.adapter;
    // Because the activity is the lifecycle owner, LiveData also drops these observers when the
    // activity is destroyed, even if onDetach never runs.
    adapter.checkedState.observe(activity, framesObserver);
    adapter.expandedState.observe(activity, stateObserver);
  }

  @Override
  public final void onDetach() {
    FrameAdapter adapter = this.adapter;
    adapter.checkedState.removeObserver(framesObserver);
    adapter.expandedState.removeObserver(stateObserver);
  }
}
