package app.gif3

import android.graphics.Bitmap
import app.gif.decoder.GifFrameDecoder

internal suspend fun GifFrameDecoder.loadBitmap(quality: Int, frame: FindLinesHolder): Bitmap? {
    // getOrThrow rethrows a failed copy instead of returning null.
    return copyFrame(quality, frame.frame).getOrThrow()
}
