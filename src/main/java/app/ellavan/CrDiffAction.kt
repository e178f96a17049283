/*
 * Callback with two roles, chosen by which constructor builds it. Taking activity first gives kind
 * 1, a click handler that pauses the current gif and opens ColrdfChooseDialog seeded with
 * editor.zoomScale. Taking editor first gives kind 0, which receives the chosen Number from that
 * dialog.
 */
package app.ellavan

import android.view.View
import android.widget.TextView
import app.media.Logger
import com.synonex.videoinspector.artwork.ellavan.ArtworkPostDevActivity

class CrDiffAction private constructor(
    private val kind: Int,
    private val activity: ArtworkPostDevActivity,
    private val editor: SampleDimensionsController,
    private val label: TextView
) : (Any) -> Unit {
    constructor(activity: ArtworkPostDevActivity, editor: SampleDimensionsController, label: TextView) : this(
        1,
        activity,
        editor,
        label
    ) {
    }

    constructor(editor: SampleDimensionsController, activity: ArtworkPostDevActivity, label: TextView) : this(
        0,
        activity,
        editor,
        label
    ) {
    }

    override fun invoke(arg: Any) {
        when (kind) {
            0 -> {
                val param = (arg as Number).toFloat()
                // Exact float equality: an unchanged value only logs, so requireSample stays as it
                // was.
                if (editor.zoomScale == param) {
                    Logger.info("EllaVanPage", "apply crdiff no change")
                } else {
                    val message = "apply crdiff:$param"
                    Logger.info("EllaVanPage", message)
                    // A changed value raises requireSample on the overall controller, shows the
                    // value in the label and stores it as zoomScale.
                    activity.overallMakeController.requireSample = true
                    label.setText(param.toString())
                    editor.zoomScale = param
                    return
                }
            }
            else -> {
                // Any argument that is not a View makes this cast throw.
                val view = arg as View
                if (!activity.clickGuard.isDoubleClick()) {
                    activity.samplePresentController.pauseCurrentGif()
                    val dialog = ColrdfChooseDialog(
                        activity, editor.zoomScale, CrDiffAction(
                            editor, activity, label
                        )
                    )
                    dialog.show()
                }
                return
            }
        }
    }
}
