package androidx.core.content.res

import android.graphics.drawable.Drawable
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.animation.PreviewImageListener
import app.animation.PreviewableRangeSeekBar2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.synonex.videoinspector.artwork.fentador.FentaDorActivity
import com.synonex.videoinspector.video.VideoFrameRangePickLayout
import com.synonex.videoinspector.contentbrowser.preview.PreviewPagerAdapter as ContentPreviewPagerAdapter
import com.synonex.videoinspector.photopick.ui.adapter.PreviewPagerAdapter as PhotoPreviewPagerAdapter

/**
 * A delayed or posted step that carries one number, built as b(value, kind, target); kind says
 * what the number is:
 *   0 = a distance in px the list scrolls by (the two-argument form)
 *   1 = the frame page now shown on FentaDorActivity; its grid cell is scrolled into view
 *   5 = the page to reselect after a removal in the content preview
 *   6 = the page to reselect after a removal in the photo preview
 *   7 = the frame whose preview image the seek bar loads
 *   8 = a string resource to show as a toast on the video range picker
 */
class b(private val value: Int, private val kind: Int, private val target: Any) : Runnable {

    constructor(dy: Int, list: RecyclerView) : this(dy, 0, list)

    override fun run() {
        when (kind) {
            0 -> (target as RecyclerView).smoothScrollBy(0, value)
            1 -> {
                val activity = target as FentaDorActivity
                if (!activity.isFinishing) {
                    activity.binding.frameList.scrollToPosition(value)
                }
            }
            5 -> {
                // ViewPager2 announces no page change when the index stays the same after a
                // removal, so the page now at this index is announced here.
                val adapter = target as ContentPreviewPagerAdapter
                if (value < adapter.items.size) {
                    adapter.viewModel.selectedItems.value = adapter.items[value]
                }
            }
            6 -> {
                val adapter = target as PhotoPreviewPagerAdapter
                if (value < adapter.items.size) {
                    adapter.viewModel.previewState.value = adapter.items[value]
                }
            }
            7 -> loadPreview(target as PreviewableRangeSeekBar2, value)
            8 -> {
                val layout = target as VideoFrameRangePickLayout
                Toast.makeText(layout.context, value, Toast.LENGTH_SHORT).show()
            }
            else -> throw IllegalStateException("unknown kind $kind")
        }
    }

    /**
     * The frame goes into the preview image that is hidden now; once it is ready the two images
     * swap, so the shown preview never blanks while loading.
     */
    private fun loadPreview(bar: PreviewableRangeSeekBar2, index: Int) {
        val imageIndex = 1 - bar.lastPreviewImvIndex
        val imageView = bar.previewImvs[imageIndex]
        val swap = PreviewImageListener(bar, index, imageIndex)
        Glide.with(imageView)
            .load(bar.getPreviewFile(index))
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean = swap.a(e)

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean = swap.b(resource)
            })
            .into(imageView)
    }
}
