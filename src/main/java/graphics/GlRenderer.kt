package graphics

import android.app.Activity

/**
 * Checks before results are drawn into an activity's views.
 */
object GlRenderer {

    /** True when [activity] exists and is neither finishing nor destroyed. */
    @JvmStatic
    fun isActivityValid(activity: Activity?): Boolean =
        activity != null && !activity.isFinishing && !activity.isDestroyed
}
