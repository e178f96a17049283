package dialog

import android.app.Activity
import android.app.Dialog
import java.lang.ref.WeakReference

/**
 * Shows one dialog at a time for an activity, which it holds weakly: a new dialog replaces
 * [dialog] after the old one is dismissed, and nothing is shown for a finishing or destroyed
 * activity.
 */
class DialogManager(activity: Activity?) {
    val activityRef: WeakReference<Activity>? = activity?.let { WeakReference(it) }

    var dialog: Dialog? = null

    /** True while the activity can still show a window. */
    fun isContextValid(activity: Activity?): Boolean =
        activity != null && !activity.isFinishing && !activity.isDestroyed
}
