/*
 * Creates one of four helpers for the post-dev activity, picked by mode; each call builds a fresh
 * instance and returns it as Any, so callers must cast it.
 */
package app.ellavan

import com.synonex.videoinspector.artwork.ellavan.ArtworkPostDevActivity

class PresenterFactoryLambda(
    private val activity: ArtworkPostDevActivity,
    private val mode: Int
) : Function0<Any> {
    override fun invoke(): Any =
        when (mode) {
            0 -> LargeSizeTipsHelper(
                activity
            )

            1 -> OverallMakeController(
                activity
            )

            2 -> SampleDimensionsController(
                activity
            )

            else ->
                PostDevPanel(
                    activity
                )
        }
}
