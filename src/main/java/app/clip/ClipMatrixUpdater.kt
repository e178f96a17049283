/*
 * Rebuilds the ClipImageView's image matrix from the shared scale and translation refs each time
 * it is invoked, whatever mode is. ClipAnimatorUpdater runs it after every animated step.
 */
package app.clip

import android.graphics.Matrix
import android.graphics.drawable.Drawable
import com.synonex.videoinspector.quateto.tweak.ClipImageView
import kotlin.jvm.internal.Ref

class ClipMatrixUpdater(
    private val view: ClipImageView,
    private val drawable: Drawable,
    private val scale: Ref.FloatRef,
    private val transX: Ref.FloatRef,
    private val transY: Ref.FloatRef,
    private val mode: Int
) : () -> Unit {
   

    override fun invoke() {
        when (mode) {
            else -> {
                applyMatrix()

            }
        }
    }
    fun applyMatrix() {
        val m = Matrix()
        view.applyFlip(m, drawable)
        // post operations apply in order, so the translation is in view pixels and is not scaled:
        // with scale 2 and transX 10, the point (5, 0) goes to (10, 0) and then to (20, 0).
        m.postScale(scale.element, scale.element)
        m.postTranslate(transX.element, transY.element)
        view.applyRotation(view.lastRotate, m)
        // ClipAlignAction maps the drawable bounds through currentMatrix, so it must match the
        // matrix shown on screen.
        view.currentMatrix = m
        view.setImageMatrix(m)
    }
}
