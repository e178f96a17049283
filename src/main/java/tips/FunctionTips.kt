@file:JvmName("FunctionTips")

package tips

import android.view.View
import app.media.Closeables
import app.prefs.AppSettings
import config.ExecutorConfig

/** A shown tip view hides itself after this many milliseconds. */
private const val TIP_SHOW_MILLIS = 5_000L

/**
 * Shows a screen's own tip view for the function named by [key], unless that tip has already
 * been shown enough times in this app version (see Closeables.readTipsState). The showing is
 * recorded like the bubble tips of ExecutorConfig.showTip ("100303_<times>" under the key and
 * the "_glcnt" counter). The tip hides on a tap or after five seconds.
 */
fun recordFunctionVisible(tipView: View, key: String) {
    val state = Closeables.readTipsState(key)
    if (state.second) return
    tipView.visibility = View.VISIBLE
    tipView.setOnClickListener { ExecutorConfig.releaseView(it) }
    tipView.postDelayed({
        if (tipView.visibility == View.VISIBLE) ExecutorConfig.releaseView(tipView)
    }, TIP_SHOW_MILLIS)
    val settings = AppSettings.store()
    settings.putString(key, "100303_" + (state.first + 1))
    val countKey = key + "_glcnt"
    settings.putInt(countKey, settings.getInt(countKey, 0) + 1)
}
