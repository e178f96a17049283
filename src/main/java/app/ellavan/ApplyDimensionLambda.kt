/*
 * Applies one chosen output size: when invoked, it asks the presenter to encode or purchase,
 * passing the keep-ratio flag and a SampleInfo built from the dimension's width and height.
 */
package app.ellavan

import app.artwork.dimension.DimensionItem
import com.synonex.videoinspector.artwork.ellavan.ArtworkPostDevActivity
import app.ellavan.SampleInfo

class ApplyDimensionLambda(
    private val presenter: OverallMakeController,
    private val activity: ArtworkPostDevActivity,
    private val keepRatio: Boolean,
    private val dimension: DimensionItem
) : Function0<Unit> {
    override fun invoke() {
        // The zoom scale is read from the activity's make controller when this runs, not when the
        // object is built, so any zoom change made before the call is used.
        presenter.encodeOrPurchase(
            activity,
            keepRatio,
            SampleInfo(
                // Java constructor with the default mask: file, sizes, label and frame count default (0x67).
                null, null, 0L, dimension.width,
                dimension.height, null, 0,
                activity.makeController.zoomScale, 0x67
            )
        )
    }
}
