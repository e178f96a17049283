/*
 * A no-argument callback that cancels the given producer's current job.
 */
package app.gif3

internal class RetryProducingRef(
    private val gifProducerBase: GifProducerBase,
) : () -> Unit {
    override fun invoke() {
        gifProducerBase.cancelJob()
    }
}
