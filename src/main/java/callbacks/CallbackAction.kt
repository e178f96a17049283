package callbacks

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.synonex.videoinspector.databinding.RangePickLayoutBinding
import com.synonex.videoinspector.video.VideoRangePickActivity

/**
 * Callbacks of the video range-pick screen; kind selects the body.
 * 26: binding factory of VideoFrameRangePickLayout (target is the layout's context): inflates the
 *     range-pick children into the layout passed in.
 * 28: click on the confirm button (target is the VideoRangePickActivity): starts the range
 *     process, which runs at most once per activity.
 */
class CallbackAction(private val kind: Int, private val target: Any) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? = when (kind) {
        26 -> RangePickLayoutBinding.inflate(LayoutInflater.from(target as Context), arg as ViewGroup)
        else -> {
            VideoRangePickActivity.startProcess(target as VideoRangePickActivity)
            Unit
        }
    }
}
