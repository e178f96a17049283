/*
 * Passes one processing popup's events on to EventBus, with kind fixing what owner, popup and
 * extra must be. Kind 0 takes an ArtworkMainFragment, a SampleProcessingPopupDialog and a
 * BooleanRef. Kind 1 takes an ArtworkPostDevActivity, an OveralllProcessingPopupDialog and an
 * OverallMakeController. Any other kind takes an ArtworkPostDevActivity, a
 * SampleProcessingPopupDialog and a SampleDimensionsController. Each override switches on kind and
 * casts, so a mismatched object fails with ClassCastException. Apart from setting a popup flag or
 * a stored reference, each handler posts an object built from these references.
 */
package app.artwork

import com.synonex.videoinspector.artwork.ArtworkMainFragment
import com.synonex.videoinspector.artwork.SampleProcessingPopupDialog
import com.synonex.videoinspector.artwork.ellavan.ArtworkPostDevActivity
import com.synonex.videoinspector.artwork.ellavan.OveralllProcessingPopupDialog
import com.synonex.videoinspector.dialog.popup.BasePopupComponent
import com.synonex.videoinspector.gif.MakeFile
import app.notify.ProducingNotifier
import core.EventBus
import app.ellavan.SampleDimensionsController
import app.ellavan.OverallMakeController
import app.prefs.AppSettings
import app.util2.AppUtils

class PopupCallback2(val owner: Any, val popup: BasePopupComponent,
    val callback: ProducingNotifier, val extra: Any, val kind: Int
) : com.bumptech.glide.c_2() {

    /**
     * Drops the reference to the running work held by the fragment or controller that matches
     * kind.
     */
    override fun E() {
        when (kind) {
            0 -> (owner as ArtworkMainFragment).processor = null
            1 -> (extra as OverallMakeController).encodeTask = null
            else -> {
                (extra as SampleDimensionsController).sampleJob = null
            }
        }
    }

    /**
     * Flags the popup before posting it with the error: kind 1 makes the dialog dismissable, the
     * other kinds lock its progress.
     */
    override fun F(error: Throwable) {
        when (kind) {
            0 -> {
                val popup = popup as SampleProcessingPopupDialog
                popup.progressLocked = true
                EventBus.post(androidx.media3.exoplayer.source.h_2(owner as ArtworkMainFragment, error, popup,
                    extra as kotlin.jvm.internal.Ref.BooleanRef, 1))
            }
            1 -> {
                val dialog = popup as OveralllProcessingPopupDialog
                dialog.dismissable = true
                EventBus.post(androidx.media3.common.util.d_2(8, owner as ArtworkPostDevActivity, error, dialog))
            }
            else -> {
                val dialog = popup as SampleProcessingPopupDialog
                dialog.progressLocked = true
                EventBus.post(androidx.media3.common.util.d_2(10, owner as ArtworkPostDevActivity, error, dialog))
            }
        }
    }

    override fun H(progress: Int, max: Int) {
        // ProgressUpdateTask takes the total before the current step.
        when (kind) {
            0 -> {
                EventBus.post(ProgressUpdateTask(owner as ArtworkMainFragment, popup as SampleProcessingPopupDialog, max, progress, callback, 0))
            }
            1 -> {
                EventBus.post(ProgressUpdateTask(owner as ArtworkPostDevActivity, popup as OveralllProcessingPopupDialog, max, progress,
                    callback, 1))
            }
            else -> {
                // The last argument to ProgressUpdateTask is this callback's kind, 0, 1 or 2.
                EventBus.post(ProgressUpdateTask(owner as ArtworkPostDevActivity, popup as SampleProcessingPopupDialog, max, progress,
                    callback, 2))
            }
        }
    }

    override fun J(file: MakeFile) {
        when (kind) {
            0 -> {
                val fragment = owner as ArtworkMainFragment
                EventBus.post(androidx.media3.common.util.d_2(6, fragment, popup as SampleProcessingPopupDialog, callback))

                // Clearing firstLaunch means only one completion per fragment is counted while it
                // stays false.
                if (fragment.firstLaunch) {
                    fragment.firstLaunch = false
                    // count how often the main function was used
                    val prefs = AppSettings.store()
                    // A missing key reads as 0, so the first counted use stores 1.
                    val times = prefs.getLong("exp_main_func_times", 0L) + 1L
                    // putLong takes the value before the key.
                    prefs.putLong(times, "exp_main_func_times")
                    AppUtils.logInfo("ArtworkMainFragment", "exp times:$times")
                }
            }
            1 -> {
                EventBus.post(androidx.media3.exoplayer.source.h_2(owner as ArtworkPostDevActivity,
                    popup as OveralllProcessingPopupDialog, callback, extra as OverallMakeController, 2))
            }
            else -> {
                EventBus.post(androidx.media3.common.util.d_2(11, owner as ArtworkPostDevActivity,
                    popup as SampleProcessingPopupDialog, callback))
            }
        }
    }
}
