package app.norlavo.convert

import app.media.Logger
import com.synonex.videoinspector.reart.BaseProducingActivity

/**
 * Callbacks of the GIF-to-video screen; kind selects the body.
 * 0: resume event of the preview GIF view (target is the activity): true keeps the preview
 *    paused while a conversion is producing.
 * 1: cancel action of the processing dialog (target is the NorlaVoPage): cancels the encode job;
 *    its completion handler then releases the codec, muxer and decoder.
 */
class ProcessingCallbackRef(private val kind: Int, private val target: Any) : () -> Boolean {

    override fun invoke(): Boolean = when (kind) {
        0 -> (target as BaseProducingActivity).shouldBlockResumeForProducing()
        else -> {
            val page = target as NorlaVoPage
            Logger.v("GifToVideoPage", "cancel producing")
            page.job2?.cancel(null)
            false
        }
    }
}
