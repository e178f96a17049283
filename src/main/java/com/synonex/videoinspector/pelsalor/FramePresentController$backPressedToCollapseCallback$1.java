/*
 * Back-press callback that, while enabled, logs and calls presenter.animateHeight(). It is
 * constructed disabled, so it intercepts no back press until something enables it.
 */
package com.synonex.videoinspector.pelsalor;

import androidx.activity.OnBackPressedCallback;

import app.pelsalor.PresentController;

import app.util2.AppUtils;

public final class FramePresentController$backPressedToCollapseCallback$1 extends OnBackPressedCallback {

  public final PresentController presenter;

  public FramePresentController$backPressedToCollapseCallback$1(PresentController presenter) {
    super(false);
    this.presenter = presenter;
  }

  @Override
  public final void handleOnBackPressed() {

    AppUtils.logInfo("GifFrmMgrPage", "handle back press for expand");
    presenter.animateHeight();
  }

}
