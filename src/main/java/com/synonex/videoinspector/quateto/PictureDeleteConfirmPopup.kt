/*
 * A delete confirmation popup that, on confirm, pauses the picture player through
 * pauseAndNotify(true, null) and stores the result in the shared BooleanRef for its creator to
 * read.
 */
package com.synonex.videoinspector.quateto

import com.synonex.videoinspector.quateto.player.PicturePlayView
import com.synonex.videoinspector.xpopup.custom.ConfirmAttachPopup
import kotlin.jvm.internal.Ref
import app.util2.AppUtils

class PictureDeleteConfirmPopup(
  activity: QuateToActivity,
  private val playing: Ref.BooleanRef,
  private val view: PicturePlayView,
  callback: () -> Unit
) : ConfirmAttachPopup(activity, callback) {

  override fun onConfirm() {
    playing.element = view.pauseAndNotify(true, null)
    AppUtils.v("PictureAdapter", "before show:${playing.element}")
  }
}
