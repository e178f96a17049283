package app.pictures

import app.aspect2.AspectRatio
import app.aspect2.ApplyAspectRatioCallback
import app.dialog.MessageDialogConfigurer
import com.synonex.videoinspector.quateto.QuateToActivity
import com.synonex.videoinspector.quateto.attr.aspectratio.AspectRatioAdapter

/**
 * Applies a canvas aspect ratio on the photos-to-GIF page after the user confirms it. Used by the
 * ratio list rows and by the picture popup's "apply aspect ratio" entry.
 */
object AspectRatioApplier {

    /**
     * Pauses the preview and asks to confirm [aspect] (shown as [ratioText], e.g. "16:9");
     * confirming runs ApplyAspectRatioTask through [ApplyAspectRatioCallback], dismissing resumes
     * the preview if it was playing. Returns false, asking nothing, when [aspect] is already the
     * selected ratio; true when the dialog was shown.
     */
    @JvmStatic
    fun apply(
        activity: QuateToActivity,
        adapter: AspectRatioAdapter,
        aspect: AspectRatio,
        ratioText: String
    ): Boolean {
        if (aspect.selected) {
            return false
        }
        // true only when the preview was running and is now paused, so the callback resumes only
        // what was paused here.
        val wasPlaying = activity.binding.picturePlayView.pauseAndNotify(true, null)
        activity.showDialog(
            MessageDialogConfigurer(
                "确认将画布尺寸改为${ratioText}吗？",
                "确认",
                0,
                "取消",
                true,
                ApplyAspectRatioCallback(aspect, activity, adapter, wasPlaying)
            )
        )
        return true
    }
}
