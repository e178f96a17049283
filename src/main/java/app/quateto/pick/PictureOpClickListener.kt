/*
 * Dispatches clicks on the picture operation popup by index. Index 0 opens a delete confirmation,
 * 1 opens the tweak dialog, 2 inserts before the current picture, and any other index inserts
 * after it. Each branch first asks the activity's clickGuard and ignores a double click. The
 * popup's listener is the picture being operated on, and its index in the adapter's items sets the
 * insert position.
 */
package app.quateto.pick

import android.view.View
import app.browser.ActionRunnable
import com.synonex.videoinspector.quateto.PictureDeleteConfirmPopup
import popup.PopupPositionInfo
import com.synonex.videoinspector.quateto.PictureOpAttachPopup
import com.synonex.videoinspector.quateto.tweak.PictureTweakPopupDialog
import kotlin.jvm.internal.Ref

class PictureOpClickListener(
    private val popup: PictureOpAttachPopup,
    private val index: Int
) : (View) -> Unit {
    override fun invoke(view: View) = onClick(view)
    fun onClick(view: View?) {
        when (index) {
            0 -> {
                val activity = popup.adapter.activity
                if (activity.clickGuard.isDoubleClick()) return
                // A single flag instance is handed to both the confirm popup and ActionRunnable,
                // so both see the same value.
                val playPauseBtn = Ref.BooleanRef()
                val playView = activity.binding.picturePlayView
                val positionInfo = PopupPositionInfo().apply {
                    alignRight = true
                    alignTop = true
                    alignLeft = true
                    alignBottom = true
                    hasShadowBg = false
                    anchorView = null
                    touchPoint = null
                    fullScreen = false
                    dismissOnBack = true
                    dismissOnTouchOutside = true
                    autoFocus = true
                    popupGravity = 0
                    darkTheme = false
                }
                // After the defaults block, popupGravity is overwritten with the adapter's
                // placeholderColor. The popup is anchored to the clicked view with alignBottom
                // turned off.
                positionInfo.popupGravity = popup.adapter.placeholderColor
                positionInfo.anchorView = view
                positionInfo.alignBottom = false
                PictureDeleteConfirmPopup(
                    activity,
                    playPauseBtn,
                    playView,
                    ActionRunnable(
                        popup, playView, activity, playPauseBtn,
                        1
                    )
                ).also { popup ->
                    popup.popupInfo = positionInfo
                }.show()
            }
            1 -> {
                if (popup.adapter.activity.clickGuard.isDoubleClick()) {
                    return
                } else {
                    val activity = popup.adapter.activity
                    PictureTweakPopupDialog(activity, popup.listener).also { dialog ->
                        val fragmentManager =
                            activity.supportFragmentManager
                        dialog.show(fragmentManager, "PictureTweakPopup")
                    }
                    // Playback is paused once the tweak dialog is shown, and then the operation
                    // popup is closed.
                    activity.binding.picturePlayView.pauseAndNotify(false, null)
                    popup.dismiss()
                }
            }
            2 -> {
                if (popup.adapter.activity.clickGuard.isDoubleClick()) {
                    return
                } else {
                    // Insert before: the position is the picture's own index, so index 2 inserts
                    // new media at 2 and pushes the picture to 3. A picture missing from items
                    // gives -1.
                    val position = popup.adapter.items.indexOf(popup.listener)
                    popup.adapter.activity.pickController.insertAt(position)
                    popup.dismiss()
                }
            }
            else -> {
                if (popup.adapter.activity.clickGuard.isDoubleClick()) {
                    return
                } else {
                    // Insert after: the position is the index plus one, so index 2 inserts at 3. A
                    // picture missing from items gives -1 + 1 = 0.
                    val position = popup.adapter.items.indexOf(popup.listener) + 1
                    popup.adapter.activity.pickController.insertAt(position)
                    popup.dismiss()
                }
            }
        }
    }
}
