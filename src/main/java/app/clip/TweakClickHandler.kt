/*
 * Handles taps in the picture tweak dialog by either animating a 90-degree rotation of a
 * ClipImageView or toggling its horizontal flip, then refreshing a TextView through
 * PictureTweakPopupDialog.DEFAULT_CONFIG. The class is a (View) -> Unit, so invoke forwards to
 * onClick, which branches on a mode fixed at construction. The rotation branch computes a target
 * scale and a centering translation, then runs three ValueAnimators together whose values sit in
 * shared FloatRef holders handed to a ClipMatrixUpdater and a SquareBackListener. The flip branch
 * rebuilds the image matrix at once from the view's stored scale, translation and rotation. Both
 * branches leave the image untouched while clipView.animating is set or no drawable is present.
 */
package app.clip

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Matrix
import android.util.SizeF
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import app.layout.RangeLayoutCalc
import app.media.Logger
import com.synonex.videoinspector.quateto.tweak.ClipImageView
import com.synonex.videoinspector.quateto.tweak.PictureTweakPopupDialog
import kotlin.jvm.internal.Ref

/**
 * Click handler for the tweak dialog: mode 0 rotates the clip image by 90 degrees,
 * mode 1 toggles its flip.
 */
class TweakClickHandler private constructor(
    private val mode: Int,
    private val clipView: ClipImageView,
    private val textView: TextView,
    private val dialog: PictureTweakPopupDialog
) : (View) -> Unit {

    /**
     * Putting the clip view first selects mode 0, the rotate branch.
     */
    constructor(
        clipView: ClipImageView,
        textView: TextView,
        dialog: PictureTweakPopupDialog
    ) : this(0, clipView, textView, dialog)

    /**
     * Putting the dialog first selects mode 1. The two constructors take the same types, so
     * argument order alone picks the behavior.
     */
    constructor(
        dialog: PictureTweakPopupDialog,
        textView: TextView,
        clipView: ClipImageView
    ) : this(1, clipView, textView, dialog)

    /**
     * Lets the handler be passed wherever a Kotlin (View) -> Unit click lambda is expected.
     * onClick never reads the view argument.
     */
    override fun invoke(view: View) {
        onClick(view)
    }

    fun onClick(view: View) {
        // Any mode other than 0 falls into the flip branch.
        when (mode) {
            0 -> {
                val rotate: Float
                // While an earlier rotation is still running, the tap leaves the image alone and
                // only refreshes the text from the current lastRotate.
                if (clipView.animating) {
                    rotate = clipView.lastRotate
                } else {
                    val drawable = clipView.drawable
                    if (drawable == null) {
                        rotate = clipView.lastRotate
                    } else {
                        val fromRotate = clipView.lastRotate
                        // The new angle is lastRotate plus 90, with no wrapping in this method;
                        // for example, 270 becomes 360.
                        rotate = fromRotate + 90
                        val fromScale = clipView.scale
                        // FloatRef holders let the animator listeners, the matrix updater and the
                        // set listener share the same mutable values.
                        val scaleRef = Ref.FloatRef()
                        val fromTransX = clipView.translateX
                        val transXRef = Ref.FloatRef()
                        val fromTransY = clipView.translateY
                        val transYRef = Ref.FloatRef()
                        val clipRect = clipView.clipRect
                        if (rotate == 90.0f || rotate == 270.0f) {
                            // Sideways: the image has to fit the clip rect with width and height swapped
                            val intrinsicWidth = drawable.intrinsicWidth.toFloat()
                            val intrinsicHeight = drawable.intrinsicHeight.toFloat()
                            val viewWidth = clipView.width
                            val viewHeight = clipView.height
                            val clipHeight = clipRect.height()
                            val clipWidth = clipRect.width()
                            val builder = StringBuilder("onRotate intrinsic dimension:")
                            builder.append(intrinsicWidth)
                            builder.append("x")
                            builder.append(intrinsicHeight)
                            builder.append(" view:")
                            builder.append(viewWidth)
                            builder.append("x")
                            builder.append(viewHeight)
                            builder.append(" clip:")
                            builder.append(clipHeight)
                            builder.append("x")
                            builder.append(clipWidth)
                            Logger.v("ClipImageView", builder.toString())

                            val target: SizeF
                            val fitScale: Float
                            // The image is scaled down only when it overflows the swapped clip
                            // bounds. An image already inside them stays at scale 1 and keeps its
                            // intrinsic size as the target.
                            if (intrinsicWidth > clipHeight || intrinsicHeight > clipWidth) {
                                target = RangeLayoutCalc.fit(intrinsicWidth, intrinsicHeight, clipHeight, clipWidth)
                                Logger.v("ClipImageView", "target dimension:$target")
                                // The scale comes from the shorter side of the fitted size. For
                                // example, if fit turned a 1000x500 image into 800x400, width >=
                                // height gives 400 / 500 = 0.8.
                                fitScale = if (target.width >= target.height) {
                                    target.height / intrinsicHeight
                                } else {
                                    target.width / intrinsicWidth
                                }
                            } else {
                                target = SizeF(intrinsicWidth, intrinsicHeight)
                                fitScale = 1.0f
                            }
                            scaleRef.element = fitScale
                            // The minimum scale never exceeds baseScale, so a sideways fit can
                            // lower it but not raise it.
                            clipView.minScale = Math.min(fitScale, clipView.baseScale)
                            // Centers the target size in the view. For example, a view 1080 wide
                            // with a target 800 wide gives 140.
                            transXRef.element = (viewWidth - target.width) * 0.5f
                            transYRef.element = (viewHeight - target.height) * 0.5f
                        } else {
                            // Upright angles such as 180 or 360 go back to baseScale, which also
                            // becomes the new minimum scale.
                            scaleRef.element = clipView.baseScale
                            clipView.minScale = scaleRef.element
                            val scaledWidth = drawable.intrinsicWidth * scaleRef.element
                            val scaledHeight = drawable.intrinsicHeight * scaleRef.element
                            val viewWidth = clipView.width
                            val viewHeight = clipView.height
                            transXRef.element = (viewWidth - scaledWidth) * 0.5f
                            transYRef.element = (viewHeight - scaledHeight) * 0.5f
                        }

                        Logger.v(
                            "ClipImageView",
                            "rotate from:$fromRotate to:$rotate scale from:$fromScale to:${scaleRef.element} transX from:$fromTransX to ${transXRef.element} transY from:$fromTransY to ${transYRef.element}"
                        )

                        // One updater receives all three Refs and is handed to every animator
                        // listener below.
                        val updater = ClipMatrixUpdater(clipView, drawable, scaleRef, transXRef, transYRef, 1)

                        val set = AnimatorSet()
                        val animArray = arrayOfNulls<Animator>(3)

                        val scaleAnimator = ValueAnimator.ofFloat(fromScale, scaleRef.element)
                        // Each animator's listener gets its own Ref plus a distinct trailing
                        // argument, 0, 1 or 2.
                        scaleAnimator.addUpdateListener(ClipAnimatorUpdater(scaleRef, updater, 0))
                        animArray[0] = scaleAnimator

                        val transXAnimator = ValueAnimator.ofFloat(fromTransX, transXRef.element)
                        transXAnimator.addUpdateListener(ClipAnimatorUpdater(transXRef, updater, 1))
                        animArray[1] = transXAnimator

                        val transYAnimator = ValueAnimator.ofFloat(fromTransY, transYRef.element)
                        transYAnimator.addUpdateListener(ClipAnimatorUpdater(transYRef, updater, 2))
                        animArray[2] = transYAnimator

                        set.playTogether(*animArray)
                        // The set listener is the only object here given both the start and end
                        // angles along with the three Refs.
                        set.addListener(
                            SquareBackListener(clipView, scaleRef, transXRef, transYRef, drawable, fromRotate, rotate)
                        )
                        set.interpolator = AccelerateDecelerateInterpolator()

                        // Shorter animation when the image is small compared to the clip rect
                        val currentWidth = drawable.intrinsicWidth * fromScale
                        val currentHeight = drawable.intrinsicHeight * fromScale
                        val duration: Long
                        if (clipRect.width() >= currentWidth && clipRect.height() >= currentHeight) {
                            // For example, a 100x200 image at scale 1 in a 400x800 clip gives a
                            // multiplier of 4, so 250 / 4 truncates to 62 ms. Any multiplier above
                            // 12.5 hits the 20 ms floor. An image larger than the clip on either
                            // side takes the fixed 360 ms.
                            val multiplier = Math.min(clipRect.width() / currentWidth, clipRect.height() / currentHeight)
                            Logger.v("ClipImageView", "multiplier:$multiplier")
                            duration = Math.max(20.0f, 250 / multiplier).toLong()
                        } else {
                            duration = 360L
                        }
                        set.duration = duration
                        // This is set before start, so taps during the animation take the early
                        // branch above. Nothing in this method clears it.
                        clipView.animating = true
                        set.start()
                    }
                }
                // DEFAULT_CONFIG is a shared object, not per dialog. The flag passed is false only
                // when rotate equals exactly 360.
                val pickPreviewConfig = PictureTweakPopupDialog.DEFAULT_CONFIG
                pickPreviewConfig.setTextState(textView, rotate != 360.0f, dialog.activity)
            }
            else -> {
                // While the task runs, flip clicks are ignored entirely and the text is not
                // touched.
                // The guard is the activity's click debouncer: a tap within 400 ms of the last
                // accepted one counts as still running.
                if (!dialog.activity.clickGuard.isDoubleClick()) {
                    val pickPreviewConfig = PictureTweakPopupDialog.DEFAULT_CONFIG
                    val flipped: Boolean
                    if (clipView.animating) {
                        flipped = clipView.shouldFlipX
                    } else {
                        val drawable = clipView.drawable
                        if (drawable == null) {
                            flipped = clipView.shouldFlipX
                        } else {
                            val matrix = Matrix()
                            // The flag is toggled before applyFlip, so the matrix is built with
                            // the new state.
                            clipView.shouldFlipX = !clipView.shouldFlipX
                            // Order matters here: the flip is applied first, scale and translation
                            // are posted on top, and applyRotation with lastRotate comes last.
                            clipView.applyFlip(matrix, drawable)
                            val scale = clipView.scale
                            matrix.postScale(scale, scale)
                            matrix.postTranslate(clipView.translateX, clipView.translateY)
                            clipView.applyRotation(clipView.lastRotate, matrix)
                            // The same matrix is stored as currentMatrix and set on the view,
                            // keeping the two in step.
                            clipView.currentMatrix = matrix
                            clipView.imageMatrix = matrix
                            flipped = clipView.shouldFlipX
                        }
                    }
                    // Receives the flip state after toggling, or the unchanged state when the
                    // image was skipped.
                    pickPreviewConfig.setTextState(textView, flipped, dialog.activity)
                }
            }
        }
    }
}
