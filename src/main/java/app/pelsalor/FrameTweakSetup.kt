/*
 * Fills a frame-tweak popup after a delay, reading the popup's settings and its owning activity.
 * It loads the picked picture fitted to the activity's canvas and sets up the color picker,
 * background, three scale labels, two action texts, the check box and the duration seek bar,
 * attaching listeners that hold the popup. Four extra boxes are shown only for AppendGifFrame
 * settings.
 */
package app.pelsalor

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import com.synonex.videoinspector.artwork.ellavan.DimensionSeekBar
import app.artwork.ClickHandler
import com.synonex.videoinspector.pelsalor.FrameTweakPopupDialog
import app.util2.AppUtils
import app.colorpick.ColorArrays
import com.synonex.videoinspector.quateto.tweak.PictureTweakPopupDialog
import com.synonex.videoinspector.reverse.BaseExtractFramesActivity
import app.ellavan.ValueChangeListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import com.bumptech.glide.Glide

class FrameTweakSetup(
    private val delayMillis: Long,
    private val dialog: FrameTweakPopupDialog,
    private val anchorView: View
) {
    suspend fun setup(scope: CoroutineScope) {
        // Every view update below waits until the delay has passed. Because delay is cancellable,
        // cancelling the coroutine while it waits skips the whole setup.
        delay(delayMillis)
        val view = anchorView
        val popup = dialog
        val requestManager = Glide.with(popup)
        val settings = popup.settings
        val image = requestManager.load(settings.file)
        val options = RequestOptions()
        val extractActivity = popup.manageActivity
        // Requests the image at canvas size; FitCenter then scales it to fit inside that box while
        // keeping its aspect ratio.
        val sized = options.override(extractActivity.canvasWidth, extractActivity.canvasHeight)
        image.apply(sized.downsample(DownsampleStrategy.DEFAULT).transform(FitCenter())).into(popup.binding.photoView)
        val check: CompoundButton = popup.binding.ninthBox
        // The picker opens with startFrame as the current color, and each picked color goes
        // through ClickHandler together with the check box.
        popup.binding.colorPicker.setColors(popup.manageActivity, ColorArrays.PRESET, popup.startFrame, view) { color -> ClickHandler(18, popup, check)(color) }
        val background: View = popup.binding.frameLayout
        val color = popup.startFrame
        // A color int of 0 is fully transparent, so in that case a drawable resource is used as
        // the background instead.
        if (color == 0) {
            background.setBackgroundResource(2131231181)
        } else {
            background.setBackgroundColor(color)
        }
        val labelA: TextView = popup.binding.firstText
        val labelB: TextView = popup.binding.secondText
        val labelC: TextView = popup.binding.thirdText
        val viewState = PictureTweakPopupDialog.DEFAULT_CONFIG
        // Each scale label is shown as selected when endFrame equals its own code: 111, 222 or
        // 333.
        val selectedA = popup.endFrame == 111
        viewState.setTextState(labelA, selectedA, extractActivity)
        // Each listener receives its index (0, 1 or 2), then the clicked label, then the other two
        // labels.
        com.bumptech.glide.d_2.o(labelA, ScaleOptionClickListener(0, labelA, labelB, labelC, popup))
        viewState.setTextState(labelB, popup.endFrame == 222, extractActivity)
        com.bumptech.glide.d_2.o(labelB, ScaleOptionClickListener(1, labelB, labelA, labelC, popup))
        val targetWidth = extractActivity.canvasWidth
        // On a 400x300 canvas, an 800x600 picture is larger in both dimensions, so the third label
        // is handed to d_2.A without a listener. An 800x200 picture is not taller than the canvas,
        // so the third label is configured like the others.
        if (settings.width > targetWidth && settings.height > extractActivity.canvasHeight) {
            AppUtils.v("FrameTweakPopup", "no need scale by ratio")
            com.bumptech.glide.d_2.A(labelC)
        } else {
            viewState.setTextState(labelC, popup.endFrame == 333, extractActivity)
            com.bumptech.glide.d_2.o(labelC, ScaleOptionClickListener(2, labelC, labelB, labelA, popup))
        }
        com.bumptech.glide.d_2.o(popup.binding.fourthText, TweakPopupClickHandler(popup, 1))
        com.bumptech.glide.d_2.o(popup.binding.fifthText, TweakPopupClickHandler(popup, 2))
        check.isChecked = popup.loopPlayback
        check.setOnCheckedChangeListener(CheckChangeListener(0, popup, check))
        if (settings is AppendGifFrame) {
            popup.binding.secondBox.visibility = View.VISIBLE
            popup.binding.fourthBox.visibility = View.VISIBLE
            popup.binding.sixthBox.visibility = View.VISIBLE
            popup.binding.eighthBox.visibility = View.VISIBLE
        }
        // The range always contains the current value. For 5 ms the range is 5 to 2000, for 500 ms
        // it is 10 to 2000, and for 3000 ms it is 10 to 3000.
        val f = popup.durationMs.toFloat()
        val min = Math.min(f, 10.0f)
        val max = Math.max(f, 2000.0f)
        val seekBar: DimensionSeekBar = popup.binding.seekBar
        seekBar.initRange(min, max, f)
        seekBar.setOnProgressChangedListener(ValueChangeListener(popup, 2))
        popup.binding.sixthText.text = popup.durationMs.toString()
    }
}
