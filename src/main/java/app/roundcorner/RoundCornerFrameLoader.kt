package app.roundcorner

import app.gif.decoder.GifFrameDecoder
import kotlinx.coroutines.CoroutineScope

/**
 * Blocking-call body of GifFrameRenderer.renderFrame: decodes frame [index] of the source GIF into
 * the renderer's source-sized bitmap before the rounded corners are drawn from it. A failed copy is
 * rethrown rather than returned.
 */
class RoundCornerFrameLoader(
    private val decoder: GifFrameDecoder,
    private val index: Int,
    private val renderer: GifFrameRenderer,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return decoder.copyFrame(index, renderer.bitmap).getOrThrow()
    }
}
