/*
 * Click handler for the device-conflict popup, chosen by mode: mode 0 just dismisses it, and any
 * other mode opens the membership screen with extras marking it as reached from producing, then
 * dismisses the popup.
 */
package app.ellavan

import android.content.Intent
import android.view.View
import app.util2.AppUtils.logInfo
import com.synonex.videoinspector.artwork.ellavan.ArtworkDeviceConflictPopupDialog
import com.synonex.videoinspector.membership.open.MembershipActivity

class DeviceConflictClickListener(
    private val dialog: ArtworkDeviceConflictPopupDialog,
    private val mode: Int
) : Function1<View, Unit> {
    override fun invoke(t: View) {
        when (mode) {
            0 -> {
                logInfo("ArtworkDeviceConflictPop", "click to dismiss")
                dialog.dismiss()
            }

            else -> {
                logInfo("ArtworkDeviceConflictPop", "click to release")
                val intent = Intent(dialog.activity, MembershipActivity::class.java)
                    .apply {
                        putExtra("from_producing", true)
                        putExtra("from_func", "Unlock_VideoToGif")
                    }
                dialog.activity!!.startActivity(intent)
                // resumeSample is cleared before dismiss(), so the flag already reads false while
                // the dialog closes after sending the user to the membership screen.
                dialog.resumeSample = false
                dialog.dismiss()
            }
        }
    }
}
