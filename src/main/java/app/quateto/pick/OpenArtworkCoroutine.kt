/*
 * Prepares and opens the artwork screen. It shows a cancellable loading dialog bound to the given
 * scope, then runs FramesPickJob on the IO dispatcher and waits for it to finish. Next it resets
 * ArtworkState and starts ArtworkActivity with the media URI and a flag that hides the
 * discard-frame option. Because of this order, the activity is launched only after the IO job
 * completes. Finally, the URI and the flag are written through a preferences editor.
 */
package app.quateto.pick

import android.content.Intent
import app.dialog.TextLoadingDialogConfigurer
import config.ExecutorConfig
import app.artwork.ArtworkState
import app.ellavan.DialogCancelListener
import com.synonex.videoinspector.artwork.ArtworkActivity
import com.synonex.videoinspector.quateto.QuateToActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OpenArtworkCoroutine(
    private val activity: QuateToActivity,
    private val state: FrameInserter
) {
    suspend fun run(scope: CoroutineScope) {
        activity.showDialog(
            TextLoadingDialogConfigurer(
                "请稍候…",
                true,
                DialogCancelListener(
                    scope,
                    10
                )
            )
        )
        withContext(Dispatchers.IO, FramesPickJob(activity, state, null) as suspend (CoroutineScope) -> Unit)
        ArtworkState.reset()
        val intent = Intent(state.activity, ArtworkActivity::class.java).apply {
            putExtra("selected_uri", activity.mediaUri)
            putExtra("hide_discard_frame", true)
        }
        activity.startActivity(intent)
        val editor = ExecutorConfig.prefsEditor()
        editor.putString("enter_main_func_tran_path", activity.mediaUri.toString())
        editor.putBoolean("hide_discard_frame", true)
    }
}
