/*
 * A zero-argument callback that starts DeletePictureCoroutine on the main dispatcher inside the
 * activity's lifecycleScope. The deletion therefore runs on the UI thread and is tied to the
 * activity's lifecycle. The same BooleanRef instance is passed through, so the coroutine reads
 * whatever value it holds at run time.
 */
package app.quateto.pick

import androidx.lifecycle.lifecycleScope
import com.synonex.videoinspector.quateto.PictureOpAttachPopup
import com.synonex.videoinspector.quateto.QuateToActivity
import com.synonex.videoinspector.quateto.player.PicturePlayView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LaunchDeletePictureLambda(
    private val activity: QuateToActivity,
    private val popup: PictureOpAttachPopup,
    private val position: Int,
    private val playView: PicturePlayView,
    private val flag: Ref.BooleanRef
) : () -> Unit {
    override fun invoke() {
        activity.lifecycleScope.launch(Dispatchers.Main) {
            DeletePictureCoroutine(popup, position, activity, playView, flag).run()
        }
    }
}
