package app.beltalor

import com.synonex.videoinspector.concat.BeltaLorActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Shows activity.previewColor as the concat background while the colour chooser is open: the
 * colour panel takes the colour and the current frame is drawn again over it. Launched by
 * ConcatPageController.setPreviewColor, which stores the colour on the activity first.
 */
class PreviewColorCoroutine(
    private val activity: BeltaLorActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val color = activity.previewColor
        activity.binding.colorPanel.setColor(color)
        // TransparencyCanvas fills with backgroundColor (0 keeps the checker tile), so the
        // redraw below shows the previewed colour.
        activity.backgroundColor = color
        activity.binding.presentView.changeDrawable()
    }
}
