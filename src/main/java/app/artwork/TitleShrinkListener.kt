package app.artwork

import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import artwork.LayoutChangeListener
import com.synonex.videoinspector.artwork.ArtworkMainFragment

/**
 * Waits for the editor's tips line [tips] to be laid out, since its line count is unknown before.
 * When it wraps to two lines or more, the title is shrunk to fit beside [discardRow] (at once, or
 * after the title's own layout), as ArtworkMainFragment.onViewCreated does for a laid-out line.
 */
class TitleShrinkListener(
    private val tips: TextView,
    private val fragment: ArtworkMainFragment,
    private val discardRow: View,
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        v.removeOnLayoutChangeListener(this)
        val lineCount = tips.lineCount
        if (lineCount < 2) return
        val title = fragment.binding.i
        if (!ViewCompat.isLaidOut(title) || title.isLayoutRequested) {
            title.addOnLayoutChangeListener(LayoutChangeListener(title, discardRow, lineCount, 0))
        } else {
            LayoutChangeListener.shrinkTitle(title, discardRow, lineCount)
        }
    }
}
