/*
 * Popup variant for AppendFrame items. It uses its own layout, keeps the four entries that the
 * parent wires up through super.h(), and adds two AppendPopupClickHandler entries tagged 0 and 1.
 */
package com.synonex.videoinspector.pelsalor;

import android.annotation.SuppressLint;

import com.bumptech.glide.d_2;

import app.pelsalor.AppendFrame;
import app.pelsalor.AppendPopupClickHandler;

import app.util2.AppUtils;

@SuppressLint("ViewConstructor")
public final class FrameOpAttachPopupForAppend extends FrameOpAttachPopup {

  public final AppendFrame frame2;

  public FrameOpAttachPopupForAppend(FrameAdapter adapter, AppendFrame frame,
                                     int position) {
    super(adapter, frame, position);
    this.frame2 = frame;
    AppUtils.logInfo("FrmOpAttPopupAppend", String.valueOf(frame));
  }

  @Override
  public final void h() {
    super.h();

    var view = findViewById(2131296426);
    d_2.o(view, new AppendPopupClickHandler(this, 0));

    view = findViewById(2131296425);
    d_2.o(view, new AppendPopupClickHandler(this, 1));
  }

  @Override
  public int getImplLayoutId() {
    // Because h() calls super.h(), the parent's four lookups run against this layout as well.
    return 2131492981;
  }
}
