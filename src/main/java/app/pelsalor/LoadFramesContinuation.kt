/*
 * Awaits one deferred frame from the channel for each element of items and collects the non-null
 * frames. Each frame added posts the current result count as progress on the main thread.
 */
package app.pelsalor

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

object LoadFramesContinuation {
    suspend fun loadFrames(
        items: List<*>,
        source: Channel<Deferred<app.pelsalor.AppendFrame?>>,
        results: ArrayList<app.pelsalor.AppendFrame>,
        activity: com.synonex.videoinspector.pelsalor.GifPelsaLorActivity,
        adapter: app.dialog.LoadingDialogConfigurer
    ) {
        // Only the size of items matters here, because its elements are never read.
        for (i in items.indices) {
            val job = source.receive()
            val result = job.await()
            if (result != null) {
                results.add(result)
                activity.lifecycleScope.launch(Dispatchers.Main) {
                    // The size is read when the main coroutine runs, so quick arrivals can skip or
                    // repeat progress values.
                    adapter.updateProgress(results.size.toLong())
                }
            }
        }
    }
}
