/*
 * A horizontal popup of picture actions, anchored to a view and tied to one PictureAdapter and
 * PictureInfo. It inflates popup_picture_op, gives each button a click handler, and narrows its
 * aspect-ratio row to the width it is allowed.
 */
package com.synonex.videoinspector.quateto

import android.view.View
import com.bumptech.glide.d_2
import com.synonex.videoinspector.R
import com.synonex.videoinspector.xpopup.custom.HorizontalAttachPopupView
import app.quateto.pick.ApplyAspectRatioClick
import app.quateto.pick.PictureInfo
import app.quateto.pick.PictureOpClickListener
import app.util2.AppUtils

class PictureOpAttachPopup(
  val adapter: PictureAdapter,
  val listener: PictureInfo,
  val anchorView: View
) : HorizontalAttachPopupView(adapter.activity) {

  override fun getImplLayoutId(): Int {
    return R.layout.popup_picture_op
  }

  /**
   * The last four buttons share PictureOpClickListener and differ only in the code passed: 0 for
   * moveLeft, 1 for moveRight, 2 for addImage and 3 for deleteImage. The applyAr button has its
   * own handler.
   */
  override fun bindClickListeners() {
    d_2.o(findViewById<View>(R.id.applyAr)!!, ApplyAspectRatioClick(this))
    d_2.o(findViewById<View>(R.id.moveLeft)!!, PictureOpClickListener(this, 0))
    d_2.o(findViewById<View>(R.id.moveRight)!!, PictureOpClickListener(this, 1))
    d_2.o(findViewById<View>(R.id.addImage)!!, PictureOpClickListener(this, 2))
    d_2.o(findViewById<View>(R.id.deleteImage)!!, PictureOpClickListener(this, 3))
  }

  /**
   * The row can only shrink: a 300px row with maxWidth 240 is set to 240, a narrower row keeps its
   * size, and nothing happens if the view is absent.
   */
  override fun adjustContentWidth(maxWidth: Int) {
    val pickedMediaRoot = findViewById<View>(R.id.aspectRatioRoot) ?: return
    val rootWidth = pickedMediaRoot.measuredWidth
    if (rootWidth > maxWidth) {
      AppUtils.v("PictureAdapter", "content:${maxWidth} root:$rootWidth")
      val layoutParams = pickedMediaRoot.layoutParams!!
      layoutParams.width = maxWidth
      pickedMediaRoot.layoutParams = layoutParams
    }
  }
}
