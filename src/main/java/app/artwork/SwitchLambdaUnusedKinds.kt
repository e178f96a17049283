@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

// Kinds 4, 11 and 14 of SwitchLambda: the program's own code, but no constructor call in the tree
// selects them (callers build 0, 2, 3, 6, 7, 8, 9, 12, 13, 15 and 16; the other SwitchLambda(...)
// calls are app.home.SwitchLambda) and they use names no file holds (web.WebBridge.syncUser,
// permissionx.request.InvisibleFragment, reartkit.PickerLambda/StepLambda/ReArtResumeLambda,
// viewkit.ViewStyles, widgets.PressTouchListener, Single/TripleCaptureLambda,
// GifReArtActivity.canvasState/refreshColors and the re-art binding's pickers and buttons);
// kept here as written, out of the build (README).

package app.artwork

import com.synonex.videoinspector.permissionx.request.InvisibleFragment
import reartkit.PickerLambda
import reartkit.ReArtResumeLambda
import reartkit.StepLambda
import viewkit.ViewStyles
import web.WebBridge
import widgets.PressTouchListener
import android.webkit.WebView
import androidx.lifecycle.lifecycleScope
import app.account.AccountManager
import com.synonex.videoinspector.R
import com.synonex.videoinspector.gif.PickFile
import com.synonex.videoinspector.reart.GifReArtActivity
import kotlinx.coroutines.Dispatchers
import kotlin.jvm.internal.Ref

/** Moved from SwitchLambda.runAction. */
private fun SwitchLambda.unusedKinds() {
        when (kind) {
            4 -> {
                val bridge = receiver as WebBridge
                val view = arg as WebView
                val user = AccountManager.currentUser()
                // Nothing is synced when no user is logged in.
                if (user != null) {
                    WebBridge.syncUser(view, user)
                }
            }

            11 -> {
                val fragment = receiver as InvisibleFragment
                val map = arg as Map<*, *>
                fragment.onPermissionsResult(map)
            }

            14 -> {
                val activity = receiver as GifReArtActivity
                val file = arg as PickFile
                val presenter = activity.binding().gifPresenter
                val presenterBinding = presenter.binding
                com.bumptech.glide.d_2.A(presenterBinding.progress)
                com.bumptech.glide.d_2.A(presenterBinding.playControl)
                activity.binding().topBar.setup(activity, SingleCaptureLambda(2, presenter))
                val canvas = activity.canvasState
                val canvasActivity = canvas.activity
                val gifView = canvasActivity.binding().gifPresenter.gifView
                // The canvas size is copied from the gif view before the size button and size info
                // use it.
                canvas.imageWidth = gifView.imageWidth
                canvas.imageHeight = gifView.imageHeight
                com.bumptech.glide.d_2.o(
                    canvasActivity.binding().sizeButton,
                    TripleCaptureLambda(19, canvasActivity, gifView, canvas)
                )
                canvasActivity.binding().sizeInfo.show(canvas.imageWidth, canvas.imageHeight)
                presenter.setOnResumeEvent(ReArtResumeLambda(activity, 1))
                // Each picker gets its own fresh reference object, so the two pickers share no
                // state.
                val primaryRef = Ref.IntRef()
                com.bumptech.glide.d_2.o(activity.binding().primaryPicker, PickerLambda(primaryRef, activity, presenter, 0))
                ViewStyles.applyStyle(activity.binding().primaryHint)
                val secondaryRef = Ref.IntRef()
                com.bumptech.glide.d_2.o(activity.binding().secondaryPicker, PickerLambda(secondaryRef, activity, presenter, 1))
                val artDrawable = activity.binding().gifPresenter.artDrawable
                val source = artDrawable?.source
                // With no drawable or source the color falls back to 0. The original and current
                // colors always start equal.
                val color = source?.color ?: 0
                activity.originalColor = color
                activity.currentColor = color
                activity.normalTint = activity.getColor(R.color.theme_background)
                activity.activeTint = activity.getColor(R.color.theme_bg_white)
                // Both tints are set before refreshColors is called.
                activity.refreshColors()
                val decreaseListener = PressTouchListener()
                // The same listener instance is given to the step lambda and set as the button's
                // touch listener.
                com.bumptech.glide.d_2.o(activity.binding().decreaseButton, StepLambda(activity, decreaseListener, 0))
                activity.binding().decreaseButton.setOnTouchListener(decreaseListener)
                val increaseListener = PressTouchListener()
                com.bumptech.glide.d_2.o(activity.binding().increaseButton, StepLambda(activity, increaseListener, 1))
                activity.binding().increaseButton.setOnTouchListener(increaseListener)
                ViewStyles.applyStyle(activity.binding().secondaryHint)
                val confirmPresenter = activity.binding().gifPresenter
                com.bumptech.glide.d_2.o(
                    activity.binding().confirmButton,
                    TripleCaptureLambda(20, activity, file, confirmPresenter)
                )
                // Loading is dismissed only after every control has been bound.
                activity.hideLoading()
                androidx.media3.common.util.c_2.A("GifReArtActivity", null, activity.lifecycleScope, Dispatchers.IO, 2)
            }
        }
}
