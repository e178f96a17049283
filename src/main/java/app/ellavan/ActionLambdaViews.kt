package app.ellavan

import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.synonex.videoinspector.artwork.ellavan.DimensionSeekBar
import com.synonex.videoinspector.databinding.GifAppendProgressBinding
import com.synonex.videoinspector.databinding.GifFramesManageBinding
import com.synonex.videoinspector.databinding.GifResultBinding
import com.synonex.videoinspector.databinding.GifSnippetBinding

/*
 * Roles of the page views ActionLambda wires up, by the names it uses. The bindings name their
 * fields after view types and layout order only; each property here says which view plays the role.
 */

// gif_frames_manage (ActionLambda kind 1)
/** Frame count line, "共 N 帧", in the app font. */
val GifFramesManageBinding.frameCountText: TextView get() = firstText
/** Label beside the frame count, in the app font too. */
val GifFramesManageBinding.frameLabelText: TextView get() = secondText

// gif_result (kind 2): the saved GIF's info lines (secondText holds the save path and the first two
// compat texts the save result, LoadSavePathCoroutine)
val GifResultBinding.dimensionText: TextView get() = firstText
val GifResultBinding.durationText: AppCompatTextView get() = thirdCompatText
val GifResultBinding.fileSizeText: AppCompatTextView get() = fourthCompatText

// gif_append_progress (kind 3): the row holding the two-colour panel and the four sliders in layout order
val GifAppendProgressBinding.colorLayout: LinearLayout get() = thirdRow
val GifAppendProgressBinding.widthSeekBar: DimensionSeekBar get() = firstSeekBar
val GifAppendProgressBinding.brushSeekBar: DimensionSeekBar get() = secondSeekBar
val GifAppendProgressBinding.zoomSeekBar: DimensionSeekBar get() = thirdSeekBar
val GifAppendProgressBinding.opacitySeekBar: DimensionSeekBar get() = fourthSeekBar

// gif_snippet (kind 6): the preview panel above the range bar, the four range-step buttons
// (RangeStepClickListener kinds 0-3) and the make button
val GifSnippetBinding.previewPanel: LinearLayout get() = linearLayout
val GifSnippetBinding.startButton: TextView get() = textView2
val GifSnippetBinding.endButton: TextView get() = textView3
val GifSnippetBinding.separatorButton: TextView get() = textView4
val GifSnippetBinding.junctionButton: TextView get() = textView5
val GifSnippetBinding.confirmButton: TextView get() = btnProduce
