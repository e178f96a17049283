package app.home

import android.os.Process
import android.view.View
import androidx.core.app.ActivityCompat
import app.util2.AppUtils
import com.synonex.videoinspector.activity.WebViewActivity
import com.synonex.videoinspector.home.PrivacyUpdatePopupDialog

/**
 * Click handler for the privacy update dialog, selected by [mode]:
 *  - 0: agree and dismiss the dialog.
 *  - 1: disagree, finish every activity and kill the process.
 *  - otherwise: open the privacy page.
 */
internal class PrivacyDialogClick(
    private val dialog: PrivacyUpdatePopupDialog,
    private val mode: Int,
) : (View) -> Unit {
  /**
   * Each listener instance handles one button; the mode is fixed when it is constructed.
   */
  override fun invoke(v: View) {
    when (mode) {
      0 -> {
        AppUtils.logInfo("PrivacyUpdateDlg", "agree")
        // The agreement is saved before the dialog is dismissed. dismissAllowingStateLoss lets
        // this run even after the host's state has been saved.
        PrivacyUpdatePopupDialog.saveAgreed()
        dialog.dismissAllowingStateLoss()
      }

      1 -> {
        AppUtils.logInfo("PrivacyUpdateDlg", "disagree")
        val activity = dialog.mainActivity
        AppUtils.logInfo("PrivacyDialogV2Manager", "killApp activity:$activity")
        // Every activity in the task is finished before the process ends.
        ActivityCompat.finishAffinity(activity)
        Process.killProcess(Process.myPid())
        System.exit(0)
        // Reached only if System.exit returns. The throw keeps this branch from completing
        // normally.
        throw RuntimeException("System.exit returned normally, while it was supposed to halt JVM.")
      }

      else -> {
        AppUtils.logInfo("PrivacyUpdateDlg", "goto privacy")
        WebViewActivity.start(dialog.mainActivity, "file:///android_asset/privacy.html")
      }
    }
  }
}
