@file:JvmName("ActivityChecks")

package app.util2

import android.app.Activity

/*
 * Kotlin forms of AppUtils.isActivityDestroyed: a plain call and an extension call.
 */

/** True when [activity] is missing, finishing or destroyed, so no UI work should be done. */
fun isActivityDestroyed(activity: Activity?): Boolean = AppUtils.isActivityDestroyed(activity)

/** Extension form of [isActivityDestroyed]. */
@JvmName("isDestroyedOrFinishing")
fun Activity?.isActivityDestroyed(): Boolean = AppUtils.isActivityDestroyed(this)
