package app.artwork

import app.media.GifMediaUtil
import com.synonex.videoinspector.artwork.ArtworkPlayView
import kotlin.jvm.internal.Ref

/**
 * Runs once the play view has taken a new frame list (FrameListLoader's onLoaded). Kind 1, after
 * discard-frame changes, shows the tip the result callback wrote into [message], such as
 * "已排除3帧，请确认播放效果～".
 */
class FrameTipCallback(
    val kind: Int,
    val playView: ArtworkPlayView,
    val message: Ref.ObjectRef<String>
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            1 -> {
                // The text is read now, so whichever branch of the result callback ran has set it.
                val text = message.element ?: return
                GifMediaUtil.showToastThrottled(text, 0L, 0, 14)
            }
        }
    }
}
