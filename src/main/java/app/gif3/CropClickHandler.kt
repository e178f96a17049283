/*
 * Single-argument callback bound to a CropPopupDialog whose invoke branches on kind and ignores
 * its argument; every kind that reaches this when throws an IllegalArgumentException naming the
 * kind, so no call returns normally.
 */
package app.gif3

import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import app.aspect.AspectRatio
import com.synonex.videoinspector.artwork.aspectratio.cropper.CropView
import com.synonex.videoinspector.reart.CropPopupDialog
import kotlin.jvm.internal.Lambda
import app.util2.AppUtils

class CropClickHandler(
    @JvmField val dialog: CropPopupDialog,
    @JvmField val kind: Int,
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            // kinds 0, 1 and 2: CropClickHandlerUnusedKinds.kt (nothing constructs this class)
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
