/*
 * Range seek bar that shows a frame preview in a layout found among its ancestors. A
 * ThumbController places the preview thumb as the range or its maximum changes. Subclasses supply
 * the preview files and the frame extraction.
 */
package app.animation

import android.content.Context
import android.util.AttributeSet
import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.FrameLayout
import android.widget.ImageView
import app.media.Logger
import com.synonex.videoinspector.R
import com.synonex.videoinspector.video.RangeSeekBar
import java.io.File

abstract class PreviewableRangeSeekBar2(
    context: Context,
    attrs: AttributeSet,
    defStyle: Int
) : RangeSeekBar(context, attrs, defStyle, 8) {

    var lastPreviewImvIndex = 0

    @JvmField
    var onStopMoveListener: TaskExecutor? = null

    /** Java callers set the listener through this; RangeSeekListener reads the field. */
    fun setOnStopMoveListener(listener: TaskExecutor?) {
        onStopMoveListener = listener
    }

    /** The pending frame-extraction task; a new request removes it from the handler first. */
    @JvmField
    var previewResource: androidx.core.content.res.b? = null

    @JvmField
    val previewHelper = ThumbController(DecodedFrame(this))

    /**
     * Walks up from lookupParent and returns the first ancestor whose subtree holds the preview
     * layout id; it throws if no ancestor has it. Lazy, so the search runs on first use, after the
     * view is attached.
     */
    val previewLayout: FrameLayout by lazy {
        var par = lookupParent
        while (par is ViewGroup) {
            val curLayout = par.findViewById<View>(previewLayoutId)
            if (curLayout != null) {
                return@lazy curLayout as FrameLayout
            }
            par = par.parent
        }
        throw IllegalArgumentException("no preview layout")
    }

    /**
     * Both image views must exist inside the preview layout; a missing one throws on first access.
     */
    val previewImvs: Array<ImageView> by lazy {
        arrayOf(
            previewLayout.findViewById<ImageView>(R.id.previewImv1)!!,
            previewLayout.findViewById<ImageView>(R.id.previewImv2)!!
        )
    }

    private val previewLayoutId = R.id.previewLayout

    /**
     * Starts the search at the grandparent; subclasses can override it to start elsewhere.
     */
    open val lookupParent: ViewParent?
        get() = parent.parent

    init {
        setOnRangeSeekBarChangeListener(RangeSeekListener(this, 0))
    }

    /**
     * The attached flag makes the thumb setup run once; it is skipped in the layout editor, where
     * the preview layout may be absent.
     */
    final override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (!previewHelper.attached && !isInEditMode) {
            previewLayout.also { previewHelper.thumb = it }.visibility = View.INVISIBLE
            previewHelper.attached = true
        }
    }

    open fun onPreviewMove(startIndex: Int, endIndex: Int) {

    }

    final override fun updateRange(
        startIndex: Int,
        endIndex: Int,
        fromStart: Boolean,
        fromEnd: Boolean
    ): Boolean {
        val updated = super.updateRange(startIndex, endIndex, fromStart, fromEnd)
        val helper: ThumbController? = previewHelper
        if (helper != null) {
            val progress = movingProgress
            mMax
            // Repositioning is skipped while the user touches the thumb, so the drag is not
            // overridden.
            if (helper.shown && !helper.touching) {
                helper.positionThumb(progress, false)
            }
        }
        return updated
    }

    /**
     * Repositions the thumb on the same conditions as updateRange, since a new maximum shifts
     * every progress position.
     */
    override fun setMax(curMax: Int) {
        super.setMax(curMax)
        val helper: ThumbController? = previewHelper
        if (helper != null) {
            val progress = movingProgress
            mMax
            if (helper.shown && !helper.touching) {
                helper.positionThumb(progress, false)
            }
        }
    }

    /**
     * @param size 预览的图片大小
     * @param frameCount 预览的图片总数
     */
    open fun showPreview(size: Size, frameCount: Int) {
        adjustPreviewSize(size)
        // Indices run from 0 to frameCount - 1; example: 50 frames give max 49 and step 10, 15
        // frames give max 14 and step 1.
        val max = frameCount - 1
        setMax(max)
        setMinMaxStepSize(computeStepSize(max))
        updateRange(0, max, false, false)
    }

    /**
     * Receives the maximum index, not a count: 10 once the value reaches 20 (value / 10 is then
     * above 1), 1 for 1 to 19, 0 when 0 or negative, as with zero frames.
     */
    open fun computeStepSize(frameCount: Int): Int {
        return if (frameCount > 0) {
            if (frameCount / 10 > 1) 10 else 1
        } else {
            0
        }
    }

    fun adjustPreviewSize(size: Size) {
        Logger.info("PreviewableRangeSeekBar") {
            "adjusted:$size"
        }
        with(previewLayout) {
            val lsp = layoutParams as ViewGroup.LayoutParams
            lsp.width = size.width
            lsp.height = size.height
            // Assigning layoutParams back makes the layout apply the new size.
            layoutParams = lsp
        }
    }

    abstract fun getPreviewFile(indicatorIndex: Int): File

    abstract fun extractFrameAt(index: Int)
}
