/*
 * Sets up the snippet repeat page when a GIF is opened and sizes its preview container. applyFile
 * copies timing, frame bounds and scaled size from the GifDescriptor into the activity and resets
 * arrangedFrames to one Frame per frame in order. Only after that does it launch
 * SnippetPresentAction on the main dispatcher, so the presentation sees the new state. onViewSize
 * picks a container height in dp from the view and GIF heights and converts it to pixels.
 */
package app.gif.repeat

import activityresult.AppContext
import app.cylera.LoopDurations
import app.solbevel.BaseGifSession
import app.media.ScreenUtil
import androidx.lifecycle.lifecycleScope
import com.synonex.videoinspector.gif.PickFile
import com.synonex.videoinspector.snippet.repeat.GifSnippetRepeatActivity
import gif.parse.GifDescriptor
import kotlinx.coroutines.Dispatchers
import app.lambdas.CoroutineLauncher
import app.media.Logger

class SnippetPageController (val activity: GifSnippetRepeatActivity):BaseGifSession(activity) {

    override fun getFrameCount(): Int =
        8


    override fun applyFile(gifDescriptor: GifDescriptor, pickFile: PickFile) {

        activity.frameDurationMs = LoopDurations.of(gifDescriptor)
        activity.lastFrame = com.bumptech.glide.c_2.u(activity.frames)

        // Identity order: 5 frames give Frame(0) to Frame(4), and any earlier arrangement is
        // discarded.
        activity.arrangedFrames.apply {
            clear()
            val size = activity.frames.size
            for (i in 0 until size) {
                add(Frame(i))
            }
        }
        // maxCursor starts equal to lastFrame.
        activity.maxCursor = activity.lastFrame
        activity.frameWidth = gifDescriptor.scaledWidth
        activity.frameHeight = gifDescriptor.scaledHeight
        CoroutineLauncher.launch(
            activity.lifecycleScope,
            Dispatchers.Main,
            SnippetPresentAction(null, activity, gifDescriptor, this, pickFile),2)

    }

    override fun onViewSize(viewHeight: Int, gifHeight: Int) {
        val gifContainer =
            this.activity.binding.presentView
        val layoutParams =
            gifContainer.layoutParams
                ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")

        val h = viewHeight
        val h2 = gifHeight
        var heightDp = 260
        var delta = h - h2
        // Worked cases: view 1000 with GIF 800 gives 200/800 = 0.25 > 0.18, so 300 dp. View 900
        // with GIF 800 gives 0.125, so the long-side rule applies: a long side of 2400 gives
        // vadHeight 1440, half is 720, which is not above 800, so 260 dp. A GIF height of 0 with a
        // positive delta divides to infinity and gets 300.
        val targetDp = if (delta > 0) {
            val deltaF = delta.toFloat()
            val gifF = gifHeight.toFloat()
            if (deltaF / gifF > 0.18f) {
                300
            } else {
                val vadHeight:Int = (ScreenUtil.getInstance().longSide * 0.6).toInt()
                delta = vadHeight / 2
                val message: String =
                    ac.f_2.e("vadHeight:", vadHeight, " gifHeight:", gifHeight)
                Logger.v("SniptPageCtrl", message)
                if (delta > gifHeight) {
                    heightDp = 280
                }
                heightDp
            }
        } else {
            // Reached when the view is not taller than the GIF. The same long-side rule as the
            // small-gap case applies: 280 dp if half of 60% of the screen's long side is above
            // gifHeight, else 260 dp.
            val vadHeight:Int = (ScreenUtil.getInstance().longSide * 0.6).toInt()
            delta = vadHeight / 2
            val message: String =
                ac.f_2.e("vadHeight:", vadHeight, " gifHeight:", gifHeight)
            Logger.v("SniptPageCtrl", message)
            if (delta > gifHeight) {
                heightDp = 280
            }
            heightDp
        }
        // Converts dp to px, so 300 dp at density 3.0 gives 900 px. Assigning layoutParams back
        // makes the view apply the new height.
        layoutParams.height =
            (targetDp * AppContext.instance.context.resources.displayMetrics.density).toInt()
        gifContainer.layoutParams = layoutParams
    }

}
