package app.gif3

import android.graphics.Bitmap
import app.gif.decoder.GifFrameDecoder
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun GifFrameDecoder.loadBitmap(quality: Int, frame: FrameRenderer): Bitmap? {
    // getOrThrow rethrows a failed copy instead of returning null.
    return copyFrame(quality, frame.frame).getOrThrow()
}

/**
 * The blocking load FrameRenderer.renderFrame runs: copies frame [index] of [decoder] into the
 * renderer's shared source-sized bitmap.
 */
class BitmapLoadContinuation(
    private val decoder: GifFrameDecoder,
    private val index: Int,
    private val renderer: FrameRenderer,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Bitmap? {
    override suspend fun invoke(scope: CoroutineScope): Bitmap? = decoder.loadBitmap(index, renderer)
}
