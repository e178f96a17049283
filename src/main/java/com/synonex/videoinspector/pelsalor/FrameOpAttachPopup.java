/*
 * Popup for a single frame row that keeps the adapter, item and position it was opened for. h
 * looks up four views in the layout given by getImplLayoutId and passes each one to d_2.o with an
 * AttachPopupClickHandler tagged 0 to 3. The getters expose the activity, adapter and position.
 */
package com.synonex.videoinspector.pelsalor;

import android.annotation.SuppressLint;
import android.view.View;

import com.bumptech.glide.d_2;
import com.synonex.videoinspector.xpopup.core.AttachPopupView;

import app.pelsalor.AppendItem;
import app.pelsalor.AttachPopupClickHandler;

// 长按弹窗
@SuppressLint("ViewConstructor")
public class FrameOpAttachPopup extends AttachPopupView {

  public final FrameAdapter adapter;
  public final GifPelsaLorActivity activity;
  public final AppendItem frame;
  public final int position;

  public FrameOpAttachPopup(FrameAdapter adapter, AppendItem frame, int position) {
    // The popup's context is the adapter's activity, the same object that is stored in activity.
    super(adapter.activity);
    this.adapter = adapter;
    this.frame = frame;
    this.position = position;
    this.activity = adapter.activity;
  }

  @Override
  public void h() {
    // There is no null check, so if the layout lacks one of these ids, d_2.o receives null.
    View view = findViewById(2131296494);
    d_2.o(view, new AttachPopupClickHandler(this, 0));

    view = findViewById(2131296420);
    d_2.o(view, new AttachPopupClickHandler(this, 1));

    view = findViewById(2131296458);
    d_2.o(view, new AttachPopupClickHandler(this, 2));

    view = findViewById(2131296459);
    d_2.o(view, new AttachPopupClickHandler(this, 3));
  }

  @Override
  public int getImplLayoutId() {
    return 2131492982;
  }

  public final GifPelsaLorActivity getActivity() {
    return activity;
  }

  public final FrameAdapter getAdapter() {
    return adapter;
  }

  public final int getItemPosition() {
    return position;
  }
}
