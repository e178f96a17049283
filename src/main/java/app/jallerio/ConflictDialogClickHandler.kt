/*
 * Handles the device-conflict popup's buttons. Kind 0 only dismisses the dialog. Any other kind
 * opens MembershipActivity with extras built from the dialog's logTag, runs the dialog's callback
 * and then dismisses.
 */
package app.jallerio

import android.content.Context
import android.content.Intent
import android.view.View

import com.synonex.videoinspector.gifprogress.ArtworkDeviceConflictPopupDialog
import com.synonex.videoinspector.membership.open.MembershipActivity

import app.media.Logger

import app.util2.AppUtils

class ConflictDialogClickHandler(val dialog: ArtworkDeviceConflictPopupDialog,
                                 val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                val tag: String = dialog.logTag
                val logger = Logger.logger
                AppUtils.logInfo(tag, "click to dismiss")
                dialog.dismiss()
            }

            else -> {
                val tag: String = dialog.logTag
                val logger = Logger.logger
                AppUtils.logInfo(tag, "click to release")
                // The context is taken from the dialog before dismissing, and the callback runs
                // only after the activity is started.
                val context: Context = dialog.requireContext()
                val intent = Intent(context, MembershipActivity::class.java)
                intent.putExtra("from_producing", true)
                intent.putExtra("from_func", "Unlock_" + dialog.logTag)
                context.startActivity(intent)
                dialog.callback.invoke()
                dialog.dismiss()
            }
        }
    }
}
