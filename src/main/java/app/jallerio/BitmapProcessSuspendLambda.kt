/*
 * Copies the renderer's current frame bitmap through the decoder at the given size, for use as a
 * coroutine block.
 */
package app.jallerio

import app.gif.decoder.GifFrameDecoder
import kotlinx.coroutines.CoroutineScope

class BitmapProcessSuspendLambda(
    private val processor: GifFrameDecoder,
    private val size: Int,
    private val holder: GifFrameRenderer,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val bitmap = holder.frameBitmap
        val result = processor.copyFrame(size, bitmap)
        // getOrThrow rethrows a failed copy inside the coroutine rather than returning it.
        return result.getOrThrow()
    }
}
