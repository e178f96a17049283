/*
 * Callback whose kind selects its role. Kind 2, fixed by the secondary constructor, takes a Number
 * frame count and hands it to editor.showProgress; every other kind casts the argument to a View
 * and routes it to onClick. There, kind 0 opens a DimensionChooserDialog, kind 1 adds a sample,
 * and any other kind opens FrameCountChooserDialog seeded with editor.progress and a new kind-2
 * instance that receives the choice.
 */
package app.ellavan

import android.view.View
import app.artwork.dimension.DimensionChooserDialog
import app.artwork.SwitchLambda
import app.media.Logger
import com.synonex.videoinspector.artwork.ellavan.ArtworkPostDevActivity

class FrameCountClickAction(
    private val kind: Int,
    private val activity: ArtworkPostDevActivity,
    private val editor: SampleDimensionsController
) : (Any) -> Unit {
    constructor(editor: SampleDimensionsController, activity: ArtworkPostDevActivity) : this(
        2,
        activity,
        editor
    ) {
    }

    override fun invoke(arg: Any) {
        when (kind) {
            2 -> {
                // A non-Number argument makes this cast throw, and toInt truncates fractions, so
                // 12.9 becomes 12.
                val param = (arg as Number).toInt()
                val log = "apply frmcnt:$param"
                Logger.info("EllaVanPage", log)
                editor.showProgress(activity, param)
                return
            }
            else -> {
                onClick(arg as View)
                return
            }
        }
    }

    fun onClick(param: View) {
        when (kind) {
            0 -> {
                // Each click branch is dropped when clickGuard reports a double click.
                if (!activity.clickGuard.isDoubleClick()) {
                    activity.samplePresentController.pauseCurrentGif()
                    val dialog = DimensionChooserDialog(
                        activity, SwitchLambda(
                            2, activity, editor
                        )
                    )
                    dialog.show()
                }
                return
            }
            1 -> {
                if (!activity.clickGuard.isDoubleClick()) {
                    editor.addSample()
                }
                return
            }
            else -> {
                if (!activity.clickGuard.isDoubleClick()) {
                    activity.samplePresentController.pauseCurrentGif()
                    val dialog = FrameCountChooserDialog(
                        activity, editor.progress, FrameCountClickAction(
                            editor, activity
                        )
                    )
                    dialog.show()
                }
                return
            }
        }
    }
}
