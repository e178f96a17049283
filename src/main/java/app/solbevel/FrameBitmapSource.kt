package app.solbevel

import android.graphics.Bitmap
import app.gif3.GifMakeJob
import gif.encode.EncodeFrame
import gif.encode.FrameDecoder
import gif.snippet.GifFrameProducer
import kotlinx.coroutines.runBlocking

/**
 * Frame decoder of the producers that encode a screen's extracted frames; kind selects the
 * producer: 0 is the reverse screen's SolbeVelProducer, any other value the snippet screen's
 * GifFrameProducer. A frame's bitmap is the one its producer's frame source preloader hands out
 * for the frame's index; the encoder thread waits for it.
 */
class FrameBitmapSource(private val job: GifMakeJob, private val kind: Int) : FrameDecoder {

    override fun getFrame(encodeFrame: EncodeFrame, cancelCheckFrameIndex: Int): Bitmap? {
        val preloader = when (kind) {
            0 -> (job as SolbeVelProducer).frameSource.preloader
            else -> (job as GifFrameProducer).frameSource.preloader
        }
        return runBlocking { preloader.takeFrame(encodeFrame.frame.index) }
    }

    /** A destroyed job stops the encoder at its next check. */
    override fun isCancelled(): Boolean = job.destroyed
}
