package app.ellavan

import com.synonex.videoinspector.artwork.ellavan.ArtworkPostDevActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Retry of the single-purchase offer check, launched by SinglePurchaseExceptionHandler when the
 * first check failed. The continuation argument is the completion of the decompiled lambda form;
 * the coroutine machinery supplies its own, so it is not used.
 */
class TaskExecutor(
    private val owner: OverallMakeController,
    private val activity: ArtworkPostDevActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.showPurchaseOffer(activity)
    }
}
