package app.ellavan

import app.artwork.dimension.DimensionItem
import com.synonex.videoinspector.artwork.ellavan.ArtworkPostDevActivity
import app.ellavan.SampleInfo

/**
 * Deferred apply of a dimension. Width, height and makeController's scale are read when it runs,
 * not when it is created.
 */
class ApplyDimensionLambda(
    private val presenter: OverallMakeController,
    private val activity: ArtworkPostDevActivity,
    private val keepRatio: Boolean,
    private val dimension: DimensionItem
) : Function0<Unit> {
    override fun invoke() {
        presenter.applyDimension(
            activity,
            keepRatio,
            SampleInfo(
                width = dimension.width,
                height = dimension.height,
                scale = activity.makeController.scale
            )
        )
    }
}
