/*
 * Handles taps on the home screen's controls, chosen by the mode fixed at construction. Modes 0 to
 * 3 are skipped when the activity's clickGuard reports a double click, while modes 4 to 7 and the
 * fallback act on every tap. Any mode outside 0–7 opens the market page.
 */
package app.home

import android.content.Intent
import android.net.Uri
import android.view.View
import app.media.Logger
import picker.PickerBuilder
import picker.PickerLauncher
import app.prefs.AppSettings
import app.util2.AppUtils
import com.synonex.videoinspector.activity.MainActivity
import com.synonex.videoinspector.activity.WebViewActivity
import com.synonex.videoinspector.feedback.FeedbackActivity
import com.synonex.videoinspector.work.MyWorkActivity

/** Click handler for the home screen's buttons and links, selected by [mode]. */
internal class HomeClickListener(
    private val activity: MainActivity,
    private val mode: Int,
) : (View) -> Unit {
  override fun invoke(v: View) {
    with(activity) {
      when (mode) {
        0 ->
            if (!clickGuard.isDoubleClick()) {
          // Saves the current time in epoch milliseconds under last_close_home_perm_banner, then
          // hides the banner.
          AppSettings.instance().saveLong(
              System.currentTimeMillis(), "last_close_home_perm_banner")
          AppUtils.logInfo("HomeAlarms", "click close")
          alarmsBinding.permBanner.visibility = View.GONE
        }

        1 -> if (!clickGuard.isDoubleClick()) startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://beian.miit.gov.cn/")))

        2 ->
            if (!clickGuard.isDoubleClick()) startActivity(Intent(this@with, MyWorkActivity::class.java))

        3 -> if (!clickGuard.isDoubleClick()) {
          val builder = PickerLauncher(PickerBuilder(this@with))
          // Mode 3 and a maximum of one item are set on the launcher before start is called.
          builder.setMode(3)
          builder.setMaxCount(1)
          builder.start()
        }

        // Reuses the profile entry's own click handler through performClick instead of repeating
        // its logic here.
        4 -> membershipBinding.profileEntry.performClick()

        5 -> WebViewActivity.start(this@with, "file:///android_asset/user.html")

        6 -> WebViewActivity.start(this@with, "file:///android_asset/privacy.html")

        7 -> startActivity(Intent(this@with, FeedbackActivity::class.java))

        else -> app.media.AppUtils.openMarketPage(this@with)
      }
    }
  }
}
