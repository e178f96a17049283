package app.page

import android.app.Activity
import app.media.ActivityRef
import app.media.ActivityStack
import app.util2.AppUtils

/**
 * Frees the pages left behind the current one (for instance the pick, preview and range pick
 * pages once the work has moved on to the artwork editor): every tracked activity that is neither
 * the current one nor the home page is finished.
 */
object BackPageRecycler {

    @JvmStatic
    fun recycle() {
        val current = ActivityStack.currentActivity
        val home = ActivityStack.mainActivity
        // A copy, since finishing a page makes the lifecycle callbacks change the tracked list.
        val pages = ActivityStack.activities.toList().mapNotNull { (it as ActivityRef).get() as Activity? }
        var count = 0
        for (page in pages) {
            if (page === current || page === home || page.isFinishing) continue
            page.finish()
            count++
        }
        AppUtils.logInfo("RecyBackPage", "recycled pages:$count of ${pages.size}")
    }
}
