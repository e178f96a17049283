package callbacks

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.media3.common.util.d_2
import app.ad.fullscreen.FullscreenAdLoader
import app.animation.FullScreenAdController
import app.animation.FullScreenAdListener
import app.animation.RangePickCloseRef
import com.synonex.videoinspector.databinding.RangePickLayoutBinding
import com.synonex.videoinspector.video.VideoRangePickActivity

/**
 * Callbacks of the video range-pick screen; kind selects the body.
 * 26: binding factory of VideoFrameRangePickLayout (target is the layout's context): inflates the
 *     range-pick children into the layout passed in.
 * 28: click on the confirm button (target is the VideoRangePickActivity): the page's full-screen ad
 *     first; its close, no ad, or the load timeout starts the range process, which runs at most once
 *     per activity.
 */
class CallbackAction(private val kind: Int, private val target: Any) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? = when (kind) {
        26 -> RangePickLayoutBinding.inflate(LayoutInflater.from(target as Context), arg as ViewGroup)
        else -> {
            val activity = target as VideoRangePickActivity
            val controller = FullScreenAdController(activity)
            val loader = FullscreenAdLoader(RangePickCloseRef(activity))
            loader.loadListener = FullScreenAdListener(controller, RangePickCloseRef(activity))
            loader.showListener = loader.loadListener
            controller.handler.postDelayed(d_2(13, controller, loader, RangePickCloseRef(activity)), 2600L)
            loader.start(activity)
            Unit
        }
    }
}
