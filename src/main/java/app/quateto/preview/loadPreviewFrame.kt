/*
 * Sizes a preview frame and loads its image into a recycled holder. The target size is computed on
 * the IO dispatcher from the resolved file. It is applied only if the item view is still tagged
 * with this position.
 */
package app.quateto.preview

import android.util.Size
import androidx.core.view.ViewCompat
import app.quateto.pick.PictureInfo
import com.bumptech.glide.Glide
import com.synonex.videoinspector.R
import com.synonex.videoinspector.quateto.attr.background.PreviewFrameViewHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadPreviewFrame(item: PictureInfo, holder: PreviewFrameViewHolder, position: Int) {
    var file = item.resolveFile()
    val sourceFile = file
    @Suppress("UNCHECKED_CAST")
    val size = withContext(Dispatchers.IO, ComputeSizeCoroutine(sourceFile, holder, null) as suspend CoroutineScope.() -> Size)
    // The holder may have been rebound to another position while the size was computed, so a stale
    // result is dropped.
    if (holder.itemView.tag == position) {
        val binding = holder.binding
        val layoutParams = binding.imageView.layoutParams
        layoutParams.width = size.width
        layoutParams.height = size.height
        binding.imageView.layoutParams = layoutParams
        val view = binding.imageView

        // A view that is not yet laid out defers the Glide load to a layout-change listener that
        // gets the same item, file and position.
        if (!ViewCompat.isLaidOut(view) || view.isLayoutRequested) {
            view.addOnLayoutChangeListener(
                ImageLoadOnLayoutListener(
                    holder,
                    position,
                    item,
                    file,
                    view
                )
            )
            return
        }
        if (holder.itemView.tag == position) {
            val cachedFile = item.cachedFile
            // A cached file replaces the resolved one, and the holder is marked as loading.
            if (cachedFile != null) {
                holder.loading = true
                file = cachedFile
            }

            Glide.with(holder.adapter.activity)
                .load(file)
                .placeholder(R.drawable.com_rectangle_placeholder)
                .into(view)
        }
    }
}
