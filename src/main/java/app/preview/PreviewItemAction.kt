/*
 * Runs one index-based preview action chosen by mode, with state holding its target. Modes 0 and 1
 * remove the item at index from one of two pager adapters and schedule androidx.core.content.res.b
 * with reSelect after 100 ms. Mode 2 resumes QuateToActivity's picture preview at index and
 * launches PreviewRefreshJob on the main dispatcher.
 */
package app.preview

import app.util2.AppUtils
import app.util2.TaskExecutor
import app.quateto.pick.PreviewRefreshJob

import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.c_2
import com.synonex.videoinspector.quateto.QuateToActivity

import com.synonex.videoinspector.contentbrowser.preview.PreviewPagerAdapter as ContentPreviewPagerAdapter
import com.synonex.videoinspector.photopick.ui.adapter.PreviewPagerAdapter as PhotoPreviewPagerAdapter
import kotlinx.coroutines.Dispatchers
import app.lambdas.CoroutineLauncher

internal class PreviewItemAction(private val index: Int, private val mode: Int, private val state: Any) : () -> Any? {

    override fun invoke(): Any? = when (mode) {
        0 -> {
            val adapter = state as ContentPreviewPagerAdapter
            // reSelect is worked out before the removal. When index equals c_2.u(items) it steps
            // back one, so index 0 in that case gives -1 and no task is scheduled; otherwise it
            // stays equal to index.
            val reSelect = if (index == c_2.u(adapter.items)) index - 1 else index
            // The log reads items[index] before the removal, so an out-of-range index throws here,
            // before the list changes.
            AppUtils.v("PreviewResourcePage", "removing item[$index]:${adapter.items[index]} reSelect:$reSelect")
            adapter.items.removeAt(index)
            adapter.notifyItemRemoved(index)
            if (reSelect >= 0) TaskExecutor.runDelayed(androidx.core.content.res.b(reSelect, 5, adapter), 100L)
            Unit
        }
        1 -> {
            val adapter = state as PhotoPreviewPagerAdapter
            val reSelect = if (index == c_2.u(adapter.items)) index - 1 else index
            AppUtils.v("PreviewPagerFragment", "removing item[$index]:${adapter.items[index]} reSelect:$reSelect")
            adapter.items.removeAt(index)
            adapter.notifyItemRemoved(index)
            if (reSelect >= 0) TaskExecutor.runDelayed(androidx.core.content.res.b(reSelect, 6, adapter), 100L)
            Unit
        }
        2 -> {
            AppUtils.v("PictureAdapter", "click to preview:$index")
            val activity = state as QuateToActivity
            activity.binding.picturePlayView.resumePreview(index)
            CoroutineLauncher.launch(activity.lifecycleScope, Dispatchers.Main, PreviewRefreshJob(null, activity), 2)
            Unit
        }
        // Mode 3 (the v9.c_2 constructor) is kotlin-reflect code (PreviewItemActionLibraryKinds.kt);
        // no constructor call here selects it.
        else -> throw IllegalArgumentException("PreviewItemAction mode $mode")
    }
}
