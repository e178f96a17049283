package popup2

import android.view.View
import com.synonex.videoinspector.xpopup.custom.ConfirmAttachPopup

/**
 * Action 0 runs the popup's callback before dismissing; any other action only dismisses.
 */
class PopupClickHandler(private val popup: ConfirmAttachPopup, private val action: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (action) {
            0 -> {
                // The callback runs while the popup is still showing; if it throws, the popup is
                // not dismissed.
                popup.callback.invoke()
                popup.dismiss()
            }
            else -> popup.dismiss()
        }
    }
}
