@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

// Kinds 1, 2, 7, 12 and 19 of ActionLambda: the program's own code, but no constructor call in the
// tree selects them (callers build 0, 3, 5, 8, 9, 10, 11, 13, 15, 16, 17, 18 and 21; the
// app.ellavan.ActionLambda callers are another class) and they use names no file holds
// (postdev.TipsAnimatorListener/CallbackAction/ControllerAction, app.view.ViewActions,
// ArtworkRunnable, gifdraw.FrameDrawable with GifPhotoView.applyDrawable/isRotated,
// reart.PhotoViewAction, GifReArtActivity.reArtBinding(), MembershipActivity.pageBinding());
// kept here as written, out of the build (README).

package app.artwork

import app.gifdraw.FrameDrawable
import app.postdev.CallbackAction
import app.postdev.ControllerAction
import app.postdev.TipsAnimatorListener
import app.reart.PhotoViewAction
import app.view.ViewActions
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.ViewSwitcher
import app.ellavan.LargeSizeTipsHelper
import app.ellavan.OverallMakeController
import app.ellavan.SampleInfo
import app.gif3.GifReArtState
import app.media.Logger
import app.membership.MemberLoginDialog
import app.membership2.MembershipPagePresenter
import com.synonex.videoinspector.artwork.ellavan.ArtworkPostDevActivity
import com.synonex.videoinspector.base.BaseActivityKt
import com.synonex.videoinspector.gif.GifPhotoView
import com.synonex.videoinspector.membership.open.MembershipActivity
import com.synonex.videoinspector.reart.CropPopupDialog
import com.synonex.videoinspector.reart.GifReArtActivity

/** Moved from ActionLambda.onClick (the view-click kinds). */
private fun ActionLambda.unusedClickKinds(view: View) {
        when (kind) {
            1 -> {
                val instance = owner as ArtworkPostDevActivity
                // Ignored unless ArtworkState.busy is false; a sample that is not large also does
                // nothing.
                if (!instance.clickGuard.isDoubleClick() && !ArtworkState.busy) {
                    val sample = payload as SampleInfo
                    if (sample.isLarge) {
                        Logger.v("SampleLargeCtrl", "alert large final file size:$sample")
                        val helper = extra as LargeSizeTipsHelper
                        val tipsView = helper.binding.tipsLayout
                        // Acts as a toggle: a visible tip is hidden, otherwise it is scaled and
                        // faded in.
                        if (tipsView.visibility == View.VISIBLE) {
                            LargeSizeTipsHelper.hideWithAnimation(tipsView)
                        } else {
                            val set = AnimatorSet()
                            val scaleX = ObjectAnimator.ofFloat(tipsView, View.SCALE_X, 0.0f, 1.0f)
                            val scaleY = ObjectAnimator.ofFloat(tipsView, View.SCALE_Y, 0.0f, 1.0f)
                            val alpha = ObjectAnimator.ofFloat(tipsView, View.ALPHA, 0.0f, 1.0f)
                            // Pivot at the bottom-right corner, so the tip grows out of that
                            // corner.
                            tipsView.pivotX = tipsView.width.toFloat()
                            tipsView.pivotY = tipsView.height.toFloat()
                            set.interpolator = OvershootInterpolator(4.0f)
                            set.addListener(TipsAnimatorListener(tipsView, 1))
                            set.playTogether(scaleX, scaleY, alpha)
                            set.duration = 200L
                            set.start()
                            ViewActions.afterLayout(tipsView, ArtworkRunnable(7, helper, tipsView))
                        }
                    }
                }
            }
            2 -> {
                val activity: BaseActivityKt = owner as ArtworkPostDevActivity
                if (!activity.clickGuard.isDoubleClick()) {
                    Logger.v("EllaVanPage", "click membership login first")
                    val controller = payload as OverallMakeController
                    val dialogActivity = controller.activity
                    val sample = extra as SampleInfo
                    val confirmAction = CallbackAction(0, controller, activity, sample)
                    val cancelAction = ControllerAction(controller, 0)
                    val dialog = MemberLoginDialog(dialogActivity, confirmAction, cancelAction)
                    controller.purchaseHelper = dialog
                    dialog.show()
                }
            }
            12 -> {
                (owner as ViewSwitcher).showNext()
                val label = (payload as MembershipActivity).pageBinding().switchLabel
                val pagePresenter = extra as MembershipPagePresenter
                // The page state toggles between 111 and 222
                var nextState = 111
                // The label text is chosen from the state being left, then the state is flipped.
                if (pagePresenter.payWay == 111) {
                    label.setText(2131820832)
                    nextState = 222
                } else {
                    label.setText(2131820833)
                }
                pagePresenter.payWay = nextState
            }
            19 -> {
                val activity = owner as GifReArtActivity
                if (!activity.clickGuard.isDoubleClick()) {
                    val photoView = payload as GifPhotoView
                    val drawable = photoView.drawable
                    if (drawable != null) {
                        val rotated = photoView.isRotated
                        val controller = extra as GifReArtState
                        val callback = CallbackAction(5, controller, activity, photoView)
                        val cancelListener = PhotoViewAction(0, photoView)
                        val popupDialog = CropPopupDialog(activity, drawable, rotated, callback, cancelListener)
                        controller.cropDialog = popupDialog
                        val dialogActivity = popupDialog.activity
                        dialogActivity.reArtBinding().presentView.stopPlay()
                        popupDialog.show(dialogActivity.supportFragmentManager, "ReArtCropChooser")
                    }
                }
            }
        }
}

/** Moved from ActionLambda.invoke(cause). */
private fun ActionLambda.unusedInvokeKinds(cause: Throwable) {
        when (kind) {
            7 -> {
                val photoView = owner as GifPhotoView
                val drawable = payload as FrameDrawable
                @Suppress("UNCHECKED_CAST")
                val onApplied = extra as () -> Unit
                photoView.applyDrawable(drawable, onApplied)
            }
        }
}
