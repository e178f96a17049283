package binding.callback

import android.app.Activity
import android.view.View
import android.view.ViewGroup

/**
 * The view an activity's binding is made from: the layout the activity set as its content (the
 * first child of android.R.id.content).
 */
object ActivityViews {

    @JvmStatic
    fun rootView(activity: Activity): View =
        activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)

    @JvmStatic
    fun findRootView(activity: Activity): View = rootView(activity)
}
