/*
 * The GIF frame-management screen built on BaseExtractFramesActivity. Frame stepping wraps from
 * lastFrame back to 0. Picking a file hands extraction to an ActivityPickCallback, which is stored
 * as frameController. Media sent back through onNewIntent is inserted by InsertPickedMediaTask at
 * pendingState.insertPosition, where a negative value means no insert is pending. consumeBack
 * swallows back presses in three cases: an insert is pending, which it resets; backController's
 * callback is enabled; or a popup is visible.
 */
package com.synonex.videoinspector.pelsalor

import android.content.Intent
import android.view.View
import java.io.File
import androidx.core.content.IntentCompat
import androidx.lifecycle.lifecycleScope
import app.lambdas.CoroutineLauncher
import kotlinx.coroutines.launch
import app.beltalor.ViewBindingFactory
import viewbinding.ViewBindingProperty
import app.artwork.ClickHandler
import app.upgrade.ErrorHandler
import kotlinx.coroutines.Dispatchers
import app.pelsalor.ActivityPickCallback
import app.pelsalor.GifPelsaLorHandler
import app.pelsalor.GifFramePageController
import app.pelsalor.InsertPickedMediaTask
import app.pelsalor.PresentController
import app.pelsalor.ResetInsertPositionTask
import app.media.Logger
import app.systembar.DialogBuilder
import com.bumptech.glide.d_2
import com.synonex.videoinspector.R
import com.synonex.videoinspector.databinding.GifFramesManageBinding
import com.synonex.videoinspector.gif.PickFile
import com.synonex.videoinspector.photopick.internal.collector.PickedMedia
import com.synonex.videoinspector.reverse.BaseExtractFramesActivity

class GifPelsaLorActivity : BaseExtractFramesActivity(R.layout.gif_frames_manage) {

    val binding: GifFramesManageBinding by ViewBindingProperty(ViewBindingFactory(12))
    @JvmField
    val backController = PresentController(this)
    val pendingState = GifFramePageController(this)
    var popupVisible: Boolean = false

    /** Size of the GIF canvas that inserted pictures are composed onto; set when a GIF is applied. */
    var canvasWidth: Int = 0
    var canvasHeight: Int = 0

    /** Set once pictures were inserted, so the frame list no longer matches the picked GIF. */
    var framesChanged: Boolean = false

    /** Where composed insert frames are saved; created on first use. */
    val outputDir: File by lazy {
        // Falls back to the internal cache when externalCacheDir is null. The mkdirs result is not
        // checked.
        File(externalCacheDir ?: cacheDir, "frm_mgr").apply { mkdirs() }
    }

    /**
     * Each step moves forward first, so the callback never receives startIndex itself. Example:
     * lastFrame 4, startIndex 3, count 3 yields 4, 0, 1.
     */
    override fun advanceFrames(startIndex: Int, count: Int, onFrameReady: (Int) -> Unit) {
        var pos = startIndex
        for (i in 0 until count) {
            pos = if (pos >= lastFrame) 0 else pos + 1
            onFrameReady(pos)
        }
    }

    /**
     * Same wrap rule as advanceFrames: at or past lastFrame the next index is 0.
     */
    override fun nextFrameIndex(): Int = if (currentFrame >= lastFrame) 0 else currentFrame + 1

    /**
     * Configures and initialises a DialogBuilder for this activity, then always reports true.
     */
    override fun skipLoadingDialog(): Boolean {
        DialogBuilder(this).apply {
            options.flagD = true
            barColor(R.color.navigation_bar)
            options.flagC = false
            fitWindow()
            init()
        }
        return true
    }

    override fun onPickFile(file: PickFile) {
        val pickCallback = ActivityPickCallback(this)
        // The callback is stored as frameController before extraction starts.
        frameController = pickCallback
        pickCallback.extractFrames(file)
        d_2.o(binding.headerButton, GifPelsaLorHandler(this, 0))
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A null intent is ignored and leaves insertPosition unchanged.
        intent ?: return
        val medias = IntentCompat.getParcelableArrayListExtra(intent, "pick_medias", PickedMedia::class.java)
        val controller = pendingState
        val position = controller.insertPosition
        Logger.logInfo("GifFrmMgrPage", "handle pending images:$medias position:$position")
        // An insert runs only for a non-empty pick while a position is pending. Otherwise,
        // including an empty pick, the pending position is cleared to -1.
        if (medias != null && medias.isNotEmpty() && controller.insertPosition >= 0) {
            val owner = controller.activity
            val frameView: View = owner.binding.jalleRio
            // Screen-on is set before the insert starts. The completion ClickHandler receives the
            // completion cause, which is null on success.
            frameView.keepScreenOn = true
            owner.lifecycleScope.launch(Dispatchers.Main.plus(ErrorHandler(controller)), block = InsertPickedMediaTask(controller, medias, null))
                .invokeOnCompletion { ClickHandler(16, frameView, controller).invoke(it) }
        } else {
            controller.insertPosition = -1
        }
    }

    override fun consumeBack(): Boolean {
        when {
            super.consumeBack() -> return true
            // Consumes back while an insert is pending and launches ResetInsertPositionTask
            // instead of leaving.
            pendingState.insertPosition >= 0 -> {
                pendingState.activity.lifecycleScope.launch(Dispatchers.Main) { ResetInsertPositionTask(500L, null, pendingState)(this) }
                return true
            }
            // popupVisible is set by FrameTweakPopupDialog while it is shown.
            backController.backPressedCallback.isEnabled || popupVisible -> return true
        }
        return false
    }
}
