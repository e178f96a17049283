package app.binding

import android.content.Intent
import android.net.Uri
import android.view.View
import app.media.Logger
import app.util2.AppUtils
import androidx.lifecycle.lifecycleScope
import com.synonex.videoinspector.photopick.internal.entity.MediaItem
import com.synonex.videoinspector.photopick.internal.vm.YImageMainViewModel
import com.synonex.videoinspector.photopick.ui.YImageMainActivity
import com.synonex.videoinspector.photopick.ui.YImageMainFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Click dispatch for YImageMainFragment.
 *
 * Kinds:
 *   0 = open the preview page for a MediaItem with a valid id
 *   1 = open this app's system settings, then show the file chooser again after a second
 *   2 = clear the preview state, then reveal the app settings entry after a second
 *   other = clear the selection state
 */
class YImageMainClickListener(
    private val activity: YImageMainActivity,
    private val fragment: YImageMainFragment,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        when (kind) {
            // kind 0: only items with a valid id are shown.
            0 -> {
                // A non-MediaItem argument throws here. A negative id means the item is skipped.
                val mediaItem = item as MediaItem
                if (mediaItem.id >= 0L) {
                    AppUtils.launchActivityForResult(
                        activity, YImageMainFragment.PreviewResultContract(activity, fragment), mediaItem,
                        PreviewResultHandler(activity, 1)
                    )
                }
            }
            else -> onClick(item as View?)
        }
    }

    private fun onClick(@Suppress("UNUSED_PARAMETER") v: View?) {
        when (kind) {
            // kind 1: open app settings.
            1 -> {
                // While the loader is active, taps on every View kind are ignored.
                if (!activity.clickGuard.isDoubleClick()) {
                    Logger.i("YImageMainFragment", "goto apps mgr")
                    try {
                        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                        intent.data = Uri.fromParts("package", activity.packageName, null)
                        // A negative requestCode means no result is delivered back to the
                        // activity. If starting the detail screen throws, the general settings
                        // screen is opened instead.
                        activity.startActivityForResult(intent, -1)
                    } catch (e: Exception) {
                        // Fall back to the general settings screen.
                        activity.startActivityForResult(Intent("android.settings.SETTINGS"), -1)
                    }
                    // The flag is set whichever settings screen opened. The chooser is shown again
                    // after 1000ms on the main thread.
                    fragment.showChooserFallback = true
                    // lifecycleScope cancels the delay when the activity is destroyed, so the
                    // chooser is never shown on a dead activity.
                    activity.lifecycleScope.launch(Dispatchers.Main) {
                        FileChooserShowCoroutine(1000L, fragment, activity)()
                    }
                }
            }
            // kind 2: clear the preview state and reveal the app settings entry.
            2 -> {
                if (!activity.clickGuard.isDoubleClick()) {
                    // The entry revealed after 1000ms opens app settings through kind 1 of this
                    // class.
                    (fragment.viewModelLazy.value as YImageMainViewModel).previewState.value = null
                    activity.lifecycleScope.launch(Dispatchers.Main) {
                        ImageGridRevealCoroutine(1000L, fragment, activity)()
                    }
                }
            }
            // other kinds: reset selection.
            else -> {
                if (!activity.clickGuard.isDoubleClick()) {
                    // Reading viewModelLazy.value creates the view model on first access.
                    (fragment.viewModelLazy.value as YImageMainViewModel).selectionState.value = null
                }
            }
        }
    }
}
