package app.gif.repeat

import gif.encode.EncodeFrame
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ResourceFetcher(
    private val host: SnippetRepeatProducer,
    private val frame: EncodeFrame,
    // Completion slot of the compiled coroutine form; the caller's runner supplies its own.
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Any? {

    /**
     * Keyed by the wrapped frame's index; the result is whatever takeFrame returns, including
     * null.
     */
    suspend fun fetch():Any? = host.frameTimer.preloader.takeFrame(frame.frame.index)

    override suspend fun invoke(scope: CoroutineScope): Any? = fetch()

}
