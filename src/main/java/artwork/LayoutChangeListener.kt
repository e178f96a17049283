package artwork

import android.util.TypedValue
import android.view.View
import android.widget.TextView
import app.media.Logger

/**
 * Waits for the first layout of a view, then does its job once and removes itself. Kind 0: the
 * editor's title [title] is shrunk until it is narrower than 47% of [anchor] (the discard-frame
 * button row), because the tips line beside it wrapped to [lineCount] lines.
 */
class LayoutChangeListener(
    private val title: TextView,
    private val anchor: View,
    private val lineCount: Int,
    private val kind: Int,
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        v.removeOnLayoutChangeListener(this)
        when (kind) {
            0 -> shrinkTitle(title, anchor, lineCount)
            else -> throw IllegalStateException("unknown kind $kind")
        }
    }

    companion object {
        /**
         * Shrinks the text 5% per step until it is narrower than 47% of the anchor's width. At
         * most 100 steps; if it never fits, the last size tried stays.
         */
        @JvmStatic
        fun shrinkTitle(title: TextView, anchor: View, lineCount: Int) {
            val originalSize = title.paint.textSize
            val targetWidth = anchor.width * 0.47f
            Logger.logInfo("ArtworkMainFragment", "lineCount:$lineCount textSize:$originalSize targetTextWidth:$targetWidth")
            val originalText = title.text.toString()
            var currentSize = originalSize
            for (n in 0 until 100) {
                currentSize *= 0.95f
                title.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentSize)
                val width = title.paint.measureText(originalText)
                if (width < targetWidth) {
                    Logger.logInfo("ArtworkMainFragment", "textWidth:$width textSize:$currentSize")
                    break
                }
            }
        }
    }
}
