/*
 * Callback that turns one extracted frame index into an EncodeFrame appended to the shared items
 * list, carrying the frame's disposal method, the descriptor's file and a delay scaled by the
 * given factor.
 */
package app.solbevel

import com.synonex.videoinspector.reverse.SolbeVelActivity
import gif.encode.EncodeFrame
import frames.FrameInfo
import kotlin.math.roundToLong

internal class FrameItemBuilder(
    private val activity: SolbeVelActivity,
    private val source: SolbeVelProducer,
    private val items: ArrayList<EncodeFrame>
) : (Int, Float) -> Unit {
    override fun invoke(index: Int, scale: Float) {
        val frame = activity.frames[index]
        val file = source.gifDescriptor.file
        val frameInfo = FrameInfo(index, frame.disposalMethod, 0L, file)
        // For example 100 ms at scale 0.5 becomes 50 ms, and 33 ms at 1.5 gives 49.5, which rounds
        // to 50; a scale of exactly 1.0 keeps the delay as is.
        val baseDuration = frame.delayMs
        // the frame delay is scaled by the playback speed
        val duration = if (scale != 1.0f) {
            (baseDuration * scale).roundToLong()
        } else {
            baseDuration
        }
        items.add(EncodeFrame(frameInfo, duration))
    }
}
