/*
 * After suspending for delay milliseconds, it logs, shows the fragment's file chooser, then calls
 * A on chooserIndicator, in that order.
 */
package app.binding

import app.media.Logger
import com.bumptech.glide.A
import com.synonex.videoinspector.photopick.ui.YImageMainActivity
import com.synonex.videoinspector.photopick.ui.YImageMainFragment
import kotlinx.coroutines.delay

/**
 * Shows the file chooser after the given delay.
 */
class FileChooserShowCoroutine(
    private val delay: Long,
    private val fragment: YImageMainFragment,
    private val activity: YImageMainActivity
) {
    suspend operator fun invoke() {
        // delay is cancellable, so cancelling the launching scope during the wait skips every
        // later step.
        delay(delay)
        Logger.i("YImageMainFragment", "show file chooser")
        fragment.showFileChooser(activity)
        fragment.binding.chooserIndicator.A()
    }
}
