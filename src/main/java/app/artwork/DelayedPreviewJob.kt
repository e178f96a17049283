package app.artwork

import com.synonex.videoinspector.artwork.ArtworkMainFragment
import app.media.Logger
import controls.SpeedViews
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest

/**
 * Keeps the artwork screen's speed bar in step with the play view once a speed change has
 * settled. [speedFlow] gets every speed the bar reports (LiveDataObserver kind 0) and starts at
 * 0.0, which means no speed yet. After a change the job waits [SETTLE_MS]; a newer speed within
 * that time restarts the wait, so only the last speed of a drag is handled. It runs in the
 * fragment's lifecycle scope and ends with it. [continuation] is unused (callers pass null).
 */
class DelayedPreviewJob(
    private val speedFlow: StateFlow<Any?>,
    private val fragment: ArtworkMainFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Runs as a coroutine block, the way CoroutineLauncher.launch calls it: (scope, continuation),
     * returning COROUTINE_SUSPENDED while the job waits.
     */
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        return ::collectSpeeds.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }

    private suspend fun collectSpeeds() {
        speedFlow.collectLatest { value ->
            val speed = value as? Float ?: return@collectLatest
            if (speed <= 0f) {
                return@collectLatest
            }
            delay(SETTLE_MS)
            // The play view applied the speed meanwhile (SpeedHelper); the bar now shows that
            // speed without the confirmed colour of the previous one.
            val playSpeed = fragment.binding.k.playSpeed
            Logger.v("ArtworkMainFragment", "speed settled:$speed play speed:$playSpeed")
            SpeedViews.refresh(fragment)
            SpeedViews.showPlaySpeed(fragment, playSpeed)
        }
    }

    private companion object {
        const val SETTLE_MS = 500L
    }
}
