package app.cylera

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView

/**
 * Foldable bar of the compress screen (CyleRaBinding.panel and CyleRaBinding.sampleBar): a header
 * row with a switch button that opens or folds the views below it, a close button that folds them,
 * and a progress indicator shown while a sample or the whole file is being made.
 * SampleMakerClickHandler opens the sample bar and starts its loading before a new sample is made;
 * SampleMaker closes the panel and resets it when the whole file is compressed.
 */
class SamplePanelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /** The header row's views, created in code so the panel works with any XML content. */
    class Views(
        @JvmField val header: LinearLayout,
        @JvmField val switchButton: AppCompatImageView,
        @JvmField val closeButton: AppCompatImageView,
        @JvmField val loadingView: ProgressBar
    )

    @JvmField val views: Views

    /** Whether the views below the header are shown. */
    var expanded = false
        private set

    /** True between startLoading() and reset(). */
    var loading = false
        private set

    init {
        orientation = VERTICAL
        val size = (32 * resources.displayMetrics.density).toInt()
        val header = LinearLayout(context)
        header.orientation = HORIZONTAL
        header.gravity = Gravity.CENTER_VERTICAL or Gravity.END
        val loadingView = ProgressBar(context)
        loadingView.visibility = View.GONE
        val switchButton = AppCompatImageView(context)
        switchButton.setImageResource(android.R.drawable.arrow_down_float)
        val closeButton = AppCompatImageView(context)
        closeButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
        header.addView(loadingView, LayoutParams(size, size))
        header.addView(switchButton, LayoutParams(size, size))
        header.addView(closeButton, LayoutParams(size, size))
        addView(header, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        views = Views(header, switchButton, closeButton, loadingView)
        switchButton.setOnClickListener { setExpanded(!expanded) }
        closeButton.setOnClickListener { setExpanded(false) }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Views given in XML start folded.
        setExpanded(expanded)
    }

    /** Shows or hides every child below the header row. */
    fun setExpanded(expand: Boolean) {
        expanded = expand
        for (i in 1 until childCount) {
            getChildAt(i).visibility = if (expand) View.VISIBLE else View.GONE
        }
        views.switchButton.setImageResource(
            if (expand) android.R.drawable.arrow_up_float else android.R.drawable.arrow_down_float
        )
        views.closeButton.visibility = if (expand) View.VISIBLE else View.GONE
    }

    /** Shows the progress indicator; the switch stays disabled until reset(). */
    fun startLoading() {
        loading = true
        views.loadingView.visibility = View.VISIBLE
        views.switchButton.isEnabled = false
    }

    /** Back to the idle state: no progress shown, folded, switch enabled again. */
    fun reset() {
        loading = false
        views.loadingView.visibility = View.GONE
        views.switchButton.isEnabled = true
        setExpanded(false)
    }
}
