/*
 * Exposes the activity's shouldBlockResumeForProducing as a Boolean function for setOnResumeEvent.
 */
package app.solbevel

import com.synonex.videoinspector.reverse.BaseExtractFramesActivity

internal class ShouldBlockResumeRef(private val activity: BaseExtractFramesActivity) :
    Function0<Boolean> {
    override fun invoke(): Boolean {
        return activity.shouldBlockResumeForProducing()
    }
}
