/*
 * Connects one of three frame-editing activities to a picked GIF, with the constructor choosing
 * both the host and a fixed kind code. getFrameCount, applyFile and onViewSize each branch on that
 * code. applyFile first sets up frame or timing state on the host, then starts that host's
 * presentation coroutine on the main thread, passing the GIF, this callback and the picked file.
 * onViewSize only resizes the GIF area for kind 0.
 */
package app.pelsalor

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.solbevel.BaseGifSession
import app.solbevel.ReversePresentCoroutine
import com.synonex.videoinspector.pelsalor.GifPelsaLorActivity
import com.synonex.videoinspector.gif.PickFile
import gif.parse.GifDescriptor
import app.cylera.LoopDurations
import app.adview.OnLayoutChangeTask
import app.util2.AppUtils
import com.synonex.videoinspector.reverse.BaseExtractFramesActivity
import com.synonex.videoinspector.reverse.SolbeVelActivity
import com.synonex.videoinspector.snippet.GifSnippetActivity
import gif.snippet.GifPresentCoroutine
import app.media.ScreenUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

class ActivityPickCallback : BaseGifSession {

    /**
     * Set only by the constructors (0 for GifPelsaLorActivity, 1 for SolbeVelActivity, 2 for
     * GifSnippetActivity). The casts of host in each when branch depend on this pairing.
     */
    private val kind: Int

    private val host: BaseExtractFramesActivity

    constructor(activity: SolbeVelActivity) : super(activity) {
        this.kind = 1
        this.host = activity
    }

    constructor(activity: GifSnippetActivity) : super(activity) {
        this.kind = 2
        this.host = activity
    }

    constructor(activity: GifPelsaLorActivity) : super(activity) {
        this.kind = 0
        this.host = activity
    }

    /**
     * For example, kind 1 returns 2; kind 2 falls into the else branch and returns 8.
     */
    override fun getFrameCount(): Int = when (kind) {
        0 -> 1
        1 -> 2
        else -> 8
    }

    override fun applyFile(gif: GifDescriptor, file: PickFile) {
        when (kind) {
            0 -> {
                val activity = host as GifPelsaLorActivity
                // Inserted pictures are composed onto frames of the decoded (scaled) GIF size.
                activity.canvasWidth = gif.scaledWidth
                activity.canvasHeight = gif.scaledHeight
                activity.currentFrame = -1
                activity.lastFrame = com.bumptech.glide.c_2.u(activity.frames)
                val i = activity.lastFrame
                val lastFrameInfo = activity.frames[i]
                val lastDelay = lastFrameInfo.delayMs
                // Caps the last frame's delay at 100 ms, so 250 ms becomes 100 ms and 80 ms is
                // left alone. The original value is logged before it is overwritten.
                if (lastDelay > 100L) {
                    val s = "adjust last delay:$lastDelay"
                    AppUtils.v("GifFrmMgrPage", s)
                    lastFrameInfo.delayMs = 100L
                }
                // lifecycleScope ties the coroutine to the activity's lifecycle, so it is
                // cancelled when the activity is destroyed.
                activity.lifecycleScope.launch(
                    Dispatchers.Main,
                    block = (GifPresentLambda(null, activity, gif, this, file) as suspend CoroutineScope.() -> Unit)
                )
            }
            1 -> {
                val activity = host as SolbeVelActivity
                // With 5 frames, currentFrame becomes 5 and lastFrame 4, the index of the last
                // frame. With an empty list, lastFrame is -1.
                activity.currentFrame = activity.frames.size
                activity.lastFrame = activity.currentFrame - 1
                activity.lifecycleScope.launch(
                    Dispatchers.Main,
                    block = (ReversePresentCoroutine(null, activity, gif, this, file) as suspend CoroutineScope.() -> Unit)
                )
            }
            else -> {
                val activity = host as GifSnippetActivity
                // Stored before the launch, so the value is already in place when
                // GifPresentCoroutine starts.
                activity.frameDurationMs = LoopDurations.of(gif)
                activity.lifecycleScope.launch(
                    Dispatchers.Main,
                    block = (GifPresentCoroutine(null, activity, gif, this, file) as suspend CoroutineScope.() -> Unit)
                )
            }
        }
    }

    /**
     * Only kind 0 reacts to the size; the other kinds ignore it.
     */
    override fun onViewSize(width: Int, height: Int) {
        when (kind) {
            0 -> {
                val page = host as GifPelsaLorActivity
                val gifArea: View = page.binding.gifContainer
                // A new listener is added on every call.
                gifArea.addOnLayoutChangeListener(OnLayoutChangeTask(2, gifArea, page))
                val layoutParams = gifArea.layoutParams
                val longSide = ScreenUtil.getInstance().longSide
                val diff = width - height
                // GIFs clearly wider than tall get half of the screen, others slightly more
                val gifHeight = (((if (diff > 0 && diff.toFloat() / height > 0.18f) 0.5 else 0.52) * longSide)).toInt()
                val s = "scrHeight:$longSide gifHeight:$gifHeight"
                AppUtils.v("GifFrmMgrPage", s)
                layoutParams.height = gifHeight
                gifArea.layoutParams = layoutParams
            }
        }
    }
}
