package norsadex

import android.graphics.Bitmap
import androidx.lifecycle.lifecycleScope
import app.gif.decoder.GifFrameDecoder
import app.gif.decoder.GifPreloader
import app.gif3.GifMakeJob
import app.util2.AppUtils
import app.util2.ReportUtil
import com.bumptech.glide.Glide
import com.synonex.videoinspector.gif.PickFile
import com.synonex.videoinspector.norsadex.GifNorsaDexActivity
import frames.FrameInfo
import gif.encode.ColorMatcher
import gif.encode.EncodeFrame
import gif.encode.FrameDecoder
import gif.encode.GifEncoder
import kotlinx.coroutines.runBlocking
import java.io.File

/**
 * Producer of the speed-balance screen: re-encodes the picked GIF with every frame shown for the
 * one interval the screen sets (GifNorsaDexActivity.balanceSpeed, in ms), so the GIF plays at an
 * even pace; until the interval is changed each frame keeps its own delay.
 */
class GifNorsaDexProducer(activity: GifNorsaDexActivity, pickFile: PickFile) :
    GifMakeJob(activity, pickFile, "GifSpdBlcPrdctor") {

    override fun process(file: File, msg: com.bumptech.glide.c_2) {
        val page = activity as GifNorsaDexActivity
        val source = pickFile.tempFile
        val gif = ReportUtil.parseGif(source).getOrThrow()
        gif.graphicControl = GifPreloader(page.lifecycleScope, gif)
        val decoder = GifFrameDecoder(gif)
        val frame = Bitmap.createBitmap(gif.dimension.width, gif.dimension.height, Bitmap.Config.ARGB_8888)
        // Frames are decoded one at a time into one bitmap; the encoder gets a copy of each.
        val frames = object : FrameDecoder {
            override fun getFrame(encodeFrame: EncodeFrame, cancelCheckFrameIndex: Int): Bitmap {
                runBlocking { decoder.copyFrame(encodeFrame.frame.index, frame).getOrThrow() }
                return frame.copy(Bitmap.Config.ARGB_8888, true)
            }

            override fun isCancelled() = destroyed
        }
        val encoder = GifEncoder(frame.width, frame.height, Glide.get(page).bitmapPool, frames, ColorMatcher(1f))
        task = encoder
        if (encoder.terminated) {
            AppUtils.logInfo(tag, "prepared but terminated")
            encoder.terminate()
            return
        }
        encoder.loopCount = gif.loopCount
        AppUtils.logInfo(tag, "start encoding, frame delay:${page.balanceSpeed} changed:${page.speedChanged}")
        val items = ArrayList<EncodeFrame>(decoder.frameCount)
        for (index in 0 until decoder.frameCount) {
            // As in the preview (SpeedPositionLoader): the chosen interval once it has been
            // changed, else the frame's own delay.
            val delay = if (page.speedChanged && page.balanceSpeed != -1L) page.balanceSpeed else decoder.getFrameDelay(index)
            items.add(EncodeFrame(FrameInfo(index, gif.getDisposal(index), 0L, source), delay))
        }
        onFileGenerated(msg, encoder.encode(items, file, msg), file)
    }
}
