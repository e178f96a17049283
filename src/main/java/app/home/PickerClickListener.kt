/*
 * Starts the next editing screen for a picked media uri when clicked. pickerMode 1 opens
 * VideoRangePickActivity and any other mode opens ArtworkActivity. Afterwards it posts
 * androidx.lifecycle.b(18, layout) on the clicked view with a 400 ms delay.
 */
package app.home

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.synonex.videoinspector.activity.MainActivity
import com.synonex.videoinspector.artwork.ArtworkActivity
import com.synonex.videoinspector.video.VideoRangePickActivity

class PickerClickListener(
    private val activity: MainActivity,
    private val pickerMode: Int,
    private val keepFrame: Boolean,
    private val uri: Uri,
    private val layout: ConstraintLayout
) : (View) -> Unit {
    /**
     * Clicks are ignored while the guard is blocked (a double click).
     */
    override fun invoke(view: View) {
        if (!activity.clickGuard.isDoubleClick()) {
            val next =
                Intent(activity, if (pickerMode == 1) VideoRangePickActivity::class.java else ArtworkActivity::class.java)
            // hide_discard_frame is only added when keepFrame is true. Otherwise the extra is
            // absent, not false.
            if (keepFrame) {
                next.putExtra("hide_discard_frame", true)
            }
            // selected_uri is set in every mode, so both target screens receive the same extra
            // key.
            next.putExtra("selected_uri", uri)
            activity.startActivity(next)
            view.postDelayed(androidx.lifecycle.b(18, layout), 400L)
        }
    }
}
