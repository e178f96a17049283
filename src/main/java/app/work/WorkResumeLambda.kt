package app.work

import com.synonex.videoinspector.work.WorkDetailActivity

/**
 * Resume event of the work-detail GIF view (kind 0, the only one built, by SwitchLambda kind 16):
 * true skips the view's automatic resume. While the file-info or work-panel popup is open the
 * activity's isFinished flag is set and the popup resumes playback itself when it closes, so the
 * view stays paused until then.
 */
class WorkResumeLambda(private val activity: WorkDetailActivity, private val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean = activity.isFinished
}
