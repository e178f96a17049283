package app.binding

import android.view.View
import com.bumptech.glide.o
import com.synonex.videoinspector.photopick.ui.YImageMainActivity
import com.synonex.videoinspector.photopick.ui.YImageMainFragment
import kotlinx.coroutines.delay

/**
 * After the given delay makes the app settings entry visible and binds its click listener.
 */
class ImageGridRevealCoroutine(
    private val delay: Long,
    private val fragment: YImageMainFragment,
    private val activity: YImageMainActivity
) {
    suspend operator fun invoke() {
        delay(delay)
        // The entry is made visible before a listener with kind 1, which opens app settings, is
        // attached.
        fragment.binding.appSettingsEntry.visibility = View.VISIBLE
        fragment.binding.appSettingsEntry.o(YImageMainClickListener(activity, fragment, 1))
    }
}
