/*
 * Handles a click on a PrivacyDialog button and drops any click that the dialog's textHelper
 * reports as a double click. Type 0 stores privacy consent, dismisses the dialog and runs onAgree.
 * Any other type replaces the dialog with a PrivacyConfirmDialog that carries the same two
 * callbacks, and falls back to onDecline if showing it throws.
 */
package app.privacy

import android.view.View
import app.media.Logger
import app.prefs.AppSettings
import com.synonex.videoinspector.home.PrivacyUpdatePopupDialog
import com.synonex.videoinspector.privacy.PrivacyConfirmDialog
import com.synonex.videoinspector.privacy.PrivacyDialog

internal class PrivacyDialogClickListener(private val dialog: PrivacyDialog, private val type: Int) : (View) -> Unit {

    override fun invoke(v: View) {
        when(type) {
            /**
             * 同意隐私协议
             */
            0 -> {
                if (dialog.textHelper.isDoubleClick()) {
                    return
                }
                else {
                    AppSettings.store().edit().putBoolean("key_app_privacy", true).apply()
                    MessagePool.allowPrivacy = true
                    Logger.logInfo("MiscUtils", "markAllowPrivacy")
                    PrivacyUpdatePopupDialog.markPrivacyUpdated()
                    dialog.dismissAllowingStateLoss()
                    dialog.onAgree.run()
                }
            }
            /**
             * 不同意隐私协议
             */
            else -> {
                val textHelper = dialog.textHelper
                val onDecline = dialog.onDecline

                if (textHelper.isDoubleClick()) {
                    return
                }

                try {
                    dialog.dismissAllowingStateLoss()
                    val dialogFrag = PrivacyConfirmDialog(dialog.onAgree, onDecline)
                    // requireActivity throws when the dialog has no activity, and that throw, like
                    // one from show, is handled by the catch below.
                    dialogFrag.show(dialog.requireActivity().supportFragmentManager, "PrivacyConfirm")
                }
                catch (t: Throwable) {
                    Logger.logThrowable("PrivacyDialog", t)
                    // If the confirm step cannot be shown, the click is treated as a final
                    // decline.
                    onDecline.run()
                }
            }
        }
    }
}
