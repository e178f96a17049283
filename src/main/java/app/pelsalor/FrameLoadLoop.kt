/*
 * Takes exactly count deferred frame jobs from the channel in arrival order, awaiting each one
 * before receiving the next. Non-null frames go into results, and each one posts a progress update
 * on the main thread.
 */
package app.pelsalor

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

object FrameLoadLoop {
    suspend fun loadFrameBatches(
        count: Int,
        source: Channel<Deferred<app.pelsalor.AppendGifFrame?>>,
        results: ArrayList<app.pelsalor.AppendGifFrame>,
        activity: com.synonex.videoinspector.pelsalor.GifPelsaLorActivity,
        adapter: app.dialog.LoadingDialogConfigurer,
        targets: ArrayList<app.pelsalor.AppendGifFrame>
    ) {
        // If the producer sends fewer than count jobs and closes the channel, receive throws.
        for (i in 0 until count) {
            val job = source.receive()
            val result = job.await()
            if (result != null) {
                results.add(result)
                activity.lifecycleScope.launch(Dispatchers.Main) {
                    // Progress counts frames already in targets plus the new results. Both sizes
                    // are read when the main coroutine runs, not at launch, so for example 10
                    // targets and 3 results may report 13 or more.
                    adapter.updateProgress((targets.size + results.size).toLong())
                }
            }
        }
    }
}
