/*
 * An activity that picks pictures into a list and plays them in a PicturePlayView. A first pick
 * arrives through onPickMedias, which runs InitViewsTask on the main dispatcher. Media from a
 * later pick arrive through onNewIntent and are inserted at the FrameInserter's insertPosition.
 * Both paths create a progress task sized to the media count and keep the screen on while the
 * coroutine runs. onPause and onResume stop and restart playback only when pictures2 holds
 * pictures.
 */
package com.synonex.videoinspector.quateto

import app.artwork.ActionLambda
import app.artwork.ArtworkState
import android.content.Intent
import android.net.Uri
import androidx.core.content.IntentCompat
import androidx.lifecycle.lifecycleScope
import app.binding.BindingFactory
import com.bumptech.glide.d_2
import com.synonex.videoinspector.R
import com.synonex.videoinspector.databinding.QuateToBinding
import com.synonex.videoinspector.photopick.internal.collector.PickedMedia
import viewbinding.ViewBindingProperty
import app.norlavo.convert.ViewEventHandler
import frames.VideoInfo
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.quateto.pick.AddPickedMediaCoroutine
import app.quateto.pick.FrameInserter
import app.quateto.pick.InitViewsTask
import app.quateto.pick.PickControllerAction
import app.quateto.pick.PicPickExceptionHandler
import app.quateto.pick.PictureInfo
import app.quateto.pick.QuateToLambda
import app.brirenex.QuateToUiHelper
import app.util2.AppUtils
import kotlinx.coroutines.CoroutineScope

class QuateToActivity : BasePicturesPickActivity(R.layout.pictures_gif) {

  val binding: QuateToBinding by ViewBindingProperty(BindingFactory(2))
  var mediaUri: Uri = Uri.EMPTY
  @JvmField
  var tempFile: File = File("")
  @JvmField val counters: VideoInfo = VideoInfo(0, 0, 0L, 0)

  /**
   * These are the activity's pictures; while the list is empty, pausing and resuming leave the
   * player alone.
   */
  @JvmField val pictures2: ArrayList<PictureInfo> = ArrayList<PictureInfo>()
  val pendingCount: AtomicInteger = AtomicInteger()
  val pickController: FrameInserter = FrameInserter(this)
  @JvmField val playerHelper: QuateToUiHelper = QuateToUiHelper(this)

  override suspend fun clearFramesSuspend() {
  }

  override fun onNewIntent(intent: Intent?) {
    super.onNewIntent(intent)

    // The media come from the "pick_medias" parcelable list extra; a null intent gives null, the
    // same as a missing extra.
    val pendingPictures: ArrayList<PickedMedia>? =
        if (intent != null) {
          IntentCompat.getParcelableArrayListExtra(intent, "pick_medias", PickedMedia::class.java)
        } else {
          null
        }
    val controller = pickController
    AppUtils.v("PicPickCtrl", "handle pending pictures:$pendingPictures position:${controller.insertPosition}")
    // Insertion needs both media and a position. A null or empty list, or an insertPosition of -1,
    // goes to the else branch, which clears the pending insert instead.
    if (!pendingPictures.isNullOrEmpty() && controller.insertPosition >= 0) {
      val activity = controller.activity
      // onPickMedias passes true here instead. maxProgress is the media count, so three pictures
      // give a maximum of 3.
      val task = activity.addOption(false)
      task.maxProgress = pendingPictures.size.toLong()
      val playView = activity.binding.picturePlayView
      playView.keepScreenOn = true
      // The coroutine runs on the main dispatcher, and its errors go to PicPickExceptionHandler
      // with code 0. ActionLambda(16, ...) receives playView, the controller and the activity, and
      // runs on completion whether the work succeeded or failed.
      activity.lifecycleScope
          .launch(
              Dispatchers.Main + PicPickExceptionHandler(activity, 0),
              block = { AddPickedMediaCoroutine(activity, pendingPictures, controller, task, playView).run() }
          )
          .invokeOnCompletion(ActionLambda(16, playView, controller, activity))
    } else {
      // With insertPosition at -1, later intents add nothing until the controller sets a position
      // of 0 or more again.
      controller.previewBefore = false
      controller.insertPosition = -1
    }
  }

  override fun onPause() {
    super.onPause()
    if (pictures2.isNotEmpty()) {
      val playView = binding.picturePlayView
      AppUtils.v("PicturePlayView", "surface absent previewing:${playView.previewing}")
      // remember which mode was interrupted so it can be restored later
      if (playView.previewing) {
        playView.paused = true
      } else {
        playView.pendingPresent = true
      }
      // The executor is shut down on every pause that has pictures; onResume then calls onPresent
      // to show them again.
      playView.executor?.shutdown()
    }
  }

  override fun onResume() {
    super.onResume()
    if (pictures2.isNotEmpty()) {
      binding.picturePlayView.onPresent()
    }
  }

  override fun onPickMedias(arrayList: ArrayList<*>?) {
    @Suppress("UNCHECKED_CAST") val medias = arrayList as ArrayList<PickedMedia>
    val task = addOption(true)
    task.maxProgress = medias.size.toLong()

    val playerView = binding.picturePlayView
    playerView.keepScreenOn = true
    // The same pattern as onNewIntent, with exception code 2, InitViewsTask as the body, and
    // ViewEventHandler(15) given the player view on completion.
    lifecycleScope
        .launch(
            Dispatchers.Main + PicPickExceptionHandler(this, 2),
            block = InitViewsTask(this, medias, task)
        )
        .invokeOnCompletion(ViewEventHandler(15, playerView))

    d_2.o(binding.actionButton, QuateToLambda(this, 1))
  }

  /** No picked picture could be used: the empty pick view opens the picker again. */
  fun showEmptyView() {
    hideLoading()
    binding.emptyPickView.visibility = android.view.View.VISIBLE
    d_2.o(binding.emptyPickView, PickControllerAction(this, pickController, 1))
  }

  /**
   * Both functions write only the shared ArtworkState.busy flag, so they need no activity
   * instance.
   */
  companion object {
    /**
     * Called by the post-dev page when the full encode starts: the sample work it flagged is over
     * (ArtworkState.busy, which ArtworkState.reset() also clears; that reset is this companion's
     * reset() of the first commit).
     */
    fun clearState() {
      ArtworkState.busy = false
    }

    /**
     * Called by the post-dev page when a sample estimate starts: ArtworkState.busy, which the
     * frame-count chooser reads (it offers half the frames once samples are being made).
     */
    @JvmStatic
    fun notifyTaskStarted() {
      ArtworkState.busy = true
    }
  }
}
