/*
 * Handles a click on a PrivacyConfirmDialog button, with the action chosen by type. Type 0 records
 * privacy consent both in the stored settings and in MessagePool, then dismisses the dialog and
 * runs its onAgree callback. Any other value dismisses the dialog and runs onDecline.
 */
package app.privacy

import android.view.View
import app.media.Logger
import app.prefs.AppSettings
import com.synonex.videoinspector.home.PrivacyUpdatePopupDialog
import com.synonex.videoinspector.privacy.PrivacyConfirmDialog

internal class PrivacyConfirmClickListener(private val dialog: PrivacyConfirmDialog, private val type: Int) : (View) -> Unit {

    override fun invoke(v: View) {
        when(type) {
            /**
             * 同意隐私协议
             */
            0 -> {
                AppSettings.store().edit().putBoolean("key_app_privacy", true).apply()
                MessagePool.allowPrivacy = true
                Logger.logInfo("MiscUtils", "markAllowPrivacy")
                PrivacyUpdatePopupDialog.markPrivacyUpdated()
                // Consent is saved before dismissal and onAgree, so code run by onAgree finds
                // MessagePool.allowPrivacy already true.
                dialog.dismissAllowingStateLoss()
                dialog.onAgree.run()
            }
            /**
             * 不同意隐私协议
             */
            else -> {
                dialog.dismissAllowingStateLoss()
                dialog.onDecline.run()
            }
        }
    }
}
