package app.pelsalor

import android.os.SystemClock
import app.dialog.TextLoadingDialogConfigurer
import app.ellavan.DialogCancelListener
import com.synonex.videoinspector.R
import com.synonex.videoinspector.pelsalor.FrameAdapter
import com.synonex.videoinspector.pelsalor.GifPelsaLorActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Re-applies the visibility of the appended frames: in each run the first [frameIndex] frames
 * stay visible, the next one takes [keepFlag] and the count starts over. Then refreshes the list
 * and playback, keeping the loading dialog up for at least 180 ms.
 */
class FrameReloadTask(
    private val activity: GifPelsaLorActivity,
    private val frameIndex: Int,
    private val keepFlag: Boolean
) : suspend (CoroutineScope) -> Unit {
    // PolicyItemViewHolder launches this as the coroutine body.
    override suspend fun invoke(scope: CoroutineScope) = run(scope)

    suspend fun run(scope: CoroutineScope) {
        val startTime = SystemClock.uptimeMillis()
        activity.showDialog(
            TextLoadingDialogConfigurer(
                activity.getString(R.string.frames_reloading),
                true,
                DialogCancelListener(scope, 3)
            )
        )
        // The cast throws if the recycler view's adapter is not a FrameAdapter.
        val adapter = activity.binding.recyclerView.adapter as FrameAdapter
        var count = 0
        for (item in adapter.items as List<AppendItem>) {
            if (item.isAppendFrame()) {
                // Example with frameIndex 2 and keepFlag false: appended frames go visible,
                // visible, hidden, then repeat. With frameIndex 0 every appended frame takes
                // keepFlag. Frames that are not appended are neither counted nor changed.
                val pos = if (frameIndex > count) count + 1 else 0
                item.visible = frameIndex > count || keepFlag
                count = pos
            }
        }
        // setValue delivers at once and has to be called on the main thread.
        adapter.checkedState.setValue(null)
        activity.binding.jalleRio.hideCoverIfReady()
        val state = activity.pendingState
        state.refreshFrameList(adapter)
        state.launchRestartPlaying()
        activity.backController.collapseIfEnabled()
        val elapsed = SystemClock.uptimeMillis() - startTime
        // The argument is 180 minus the elapsed time: 50 ms elapsed gives 130, and 200 ms elapsed
        // gives -20.
        com.bumptech.glide.d_2.t(180 - elapsed)
    }
}
