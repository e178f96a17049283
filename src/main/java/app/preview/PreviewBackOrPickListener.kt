package app.preview

import android.content.Intent
import android.net.Uri
import android.view.View

import app.solbevel.Logger
import app.util2.AppUtils

import com.synonex.videoinspector.R
import com.synonex.videoinspector.contentbrowser.preview.PreviewResourceActivity
import com.synonex.videoinspector.gif.PickFile
import com.synonex.videoinspector.photopick.internal.collector.PickedMedia

import app.browser.ScanCache
import selector.SelectorSpec

import java.io.File
import java.util.ArrayList

/**
 * Mode 0 handles back and any other mode confirms the pick. Both ignore taps while clickExecutor
 * is throttled.
 */
internal class PreviewBackOrPickListener(private val activity: PreviewResourceActivity, private val mode: Int) : (View) -> Unit {

    fun onClick(view: View) {
        when (mode) {
            0 -> {
                if (!activity.clickGuard.isDoubleClick()) {
                    AppUtils.v("PreviewResourcePage", "click back")
                    activity.finish()
                }
                return
            }
            else -> {
                if (activity.clickGuard.isDoubleClick()) return
                
                // Check if rejection filter is enabled and item is rejected
                // A rejected item stops the pick before anything is added to the selection.
                if (SelectorSpec.rejectEnabled && AppUtils.isRejected(activity.currentItem.file)) {
                    activity.showToast(R.string.selector_rejected)
                    Logger.logError("PreviewResourcePage", "reject:${activity.currentItem}")
                    return
                }
                
                if (SelectorSpec.maxSelect > 1) {
                    // Multi-select mode: collect selected items from ScanCache
                    val set = ScanCache.previewSelection as LinkedHashSet<File>
                    // The current item is added before the minSelect check, so it stays in
                    // previewSelection even when that check fails and returns.
                    set.add(activity.currentItem.file)
                    
                    val selectedItems = set.map { file -> PickedMedia(Uri.fromFile(file), file.absolutePath) }
                    
                    // Validate minSelect limit
                    if (SelectorSpec.minSelect > selectedItems.size) {
                        // With too few items, a toast names minSelect and the page stays open.
                        activity.showToast("至少选择 ${SelectorSpec.minSelect} 个${SelectorSpec.getLimitSuffix()}")
                        return
                    }
                    
                    // Launch result activity with selected items
                    val intent = Intent(activity, SelectorSpec.resultActivity)
                    // The key "pick_medias" must match the one the result activity reads.
                    intent.putParcelableArrayListExtra("pick_medias", ArrayList(selectedItems))
                    activity.startActivity(intent)
                } else {
                    // Single-select mode: hand over the current item directly
                    val file = activity.currentItem.file
                    // A maxSelect of 1 or less skips the selection set and the minSelect check
                    // entirely.
                    SelectorSpec.handleSinglePick(activity, PickFile(Uri.fromFile(file), file.absolutePath, file))
                }
            }
        }
    }

    override fun invoke(view: View) {
        onClick(view)
    }
}
