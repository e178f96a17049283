/*
 * Shows the finished video from the "make_file" MakeFile extra and offers export and ad space
 * around it. onCreate finishes with a toast when the extra is missing or lacks a uri and file.
 * Otherwise it plays the video with a listener that fills the size and duration labels and starts
 * the size-label and path coroutines. It then sets up either a feed ad or a fixed placeholder, the
 * result helper, the export button, the back button and the status bar spacer. Later lifecycle
 * calls pause, resume or release the player, the ad and resultHelper.
 */
package com.synonex.videoinspector.video.result

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.IntentCompat
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import adloader.AdLoadController
import com.bumptech.glide.o
import com.synonex.videoinspector.R
import com.synonex.videoinspector.base.BaseActivityKt
import com.synonex.videoinspector.databinding.VideoResultBinding
import com.synonex.videoinspector.gif.MakeFile
import activityresult.AppContext
import app.holder.ActivityHolderRef
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.util2.logInfo
import app.init.AdSdkInitializer
import app.init.VideoPlayerFactory
import app.systembar.DialogBuilder
import app.media.ActivityStack
import app.media.ScreenUtil
import app.result.BackButtonHandler
import app.result.ExperimentClickHandler
import app.result.ExportController
import videoresult.displayPath
import videoresult.launchSizeLabel
import viewbinding.ViewBindingProperty

class VideoResultActivity : BaseActivityKt(R.layout.video_result) {
    var feedAd: AdLoadController? = null
    internal val binding by ViewBindingProperty(VideoResultBinding::bind)
    private val resultHelper = ActivityHolderRef(this)
    @JvmField var makeFile: MakeFile? = null

    /**
     * Configures a DialogBuilder for the system bar look with the result navigation color and
     * returns true; the builder is not stored.
     */
    override fun skipLoadingDialog(): Boolean {
        val newDialog = DialogBuilder(this)
        val options = newDialog.options
        options.flagF = false
        options.gravity = 0
        options.flagD = false
        newDialog.navBarColor(R.color.result_nav_bg)
        newDialog.init()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val projectFile = intent?.let {
            IntentCompat.getParcelableExtra(it, "make_file", MakeFile::class.java)
        }
        logInfo("VideoResultPage", "handle ${projectFile}")
        // Both the uri and the file are needed for playback and export, so a project missing
        // either ends the screen before any player is created.
        if (projectFile == null || !projectFile.hasUriAndFile()) {
            showToast(R.string.make_file_invalid)
            finish()
            ActivityStack.trackActivity(this)
            return
        }
        makeFile = projectFile

        val player = VideoPlayerFactory.instance.createPlayer(projectFile.uri)
        player.addListener(object : Player.Listener {
            // The size label is rewritten on every video size change, so it follows the decoded
            // size rather than a stored value.
            override fun onVideoSizeChanged(videoSize: VideoSize) {
                binding.sizeText.text = "尺寸：${videoSize.width}x${videoSize.height}"
            }

            override fun onIsLoadingChanged(isLoading: Boolean) {
                // The duration is written only when loading stops, so it reflects what the player
                // knows at that point.
                if (isLoading) {
                    return
                }
                binding.durationText.text = "时长：${com.bumptech.glide.c_2.p(player.contentDuration)}"
            }
        })

        player.playWhenReady = true
        binding.playerView.player = player
        player.prepare()

        lifecycleScope.launch(Dispatchers.IO) {
            launchSizeLabel(projectFile, this@VideoResultActivity)
        }
        // With ad setup skipped, the placeholder gets a fixed 120 dp height converted to pixels;
        // at density 2.75 that is 330 px. feedAd then stays null, and the later ad calls do
        // nothing.
        if (AdSdkInitializer.skipInit) {
            binding.adPlaceholder.apply {
                val newLayoutParams = layoutParams
                newLayoutParams.height =
                    (120 * AppContext.context.resources.displayMetrics.density).toInt()
                layoutParams = newLayoutParams
            }
            logInfo("VideoResultPage", "no need feedad")
        } else {
            // The ad controller is built here and then given the container it draws into.
            val feedAdLoader = AdLoadController(this, "VRetFeedAd", false)
            feedAdLoader.adContainer = binding.adContainer
            feedAd = feedAdLoader
        }

        lifecycleScope.launch(Dispatchers.Main) {
            displayPath(projectFile, this@VideoResultActivity)
        }
        resultHelper.prepare()

        // Export is offered only for uris that are not content uris. Its back callback is
        // registered with this activity as owner, so it is dropped when the activity is destroyed.
        if (!projectFile.isContentUri) {
            val exportController = ExportController(this, projectFile)
            logInfo("ExptGalyCtrl", "init")
            onBackPressedDispatcher.addCallback(this, exportController.backCallback)
            binding.exportButton.apply {
                // Android Q and later use handler mode 0. Older versions also set the export_video
                // hint text and use mode 1.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    o(ExperimentClickHandler(this@VideoResultActivity, exportController, 0))
                } else {
                    binding.exportHint.setText(R.string.export_video)
                    o(
                        ExperimentClickHandler(
                            this@VideoResultActivity, exportController, 1
                        )
                    )
                }
                visibility = View.VISIBLE
            }
            binding.exportHint.visibility = View.VISIBLE
        }
        binding.backButton.o(BackButtonHandler(this, 3))
        // The spacer matches the status bar height, so content below it starts under the system
        // bar.
        val statusH = ScreenUtil.getStatusBarHeight()
        // 调整状态栏占位view高度
        binding.statusBarSpace.apply {
            val newLayoutParams = layoutParams
            newLayoutParams.height = statusH
            layoutParams = newLayoutParams
        }
        logInfo("VideoResultPage", "adjust status bar height:$statusH")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the player attached in onCreate is released. An early finish leaves no player, and
        // this block is skipped.
        binding.playerView.player?.let {
            logInfo("VideoResultPage", "release player")
            it.release()
        }
        resultHelper.release()
        feedAd?.destroyAd()
    }

    override fun onPause() {
        super.onPause()
        binding.playerView.pauseOnInvisible()
        // Pausing clears the resumed flag on both the controller and its feedManager and cancels
        // any pending delay. onResume restarts the ad through resumeAd.
        feedAd?.let {
            it.resumed = false
            it.cancelDelay()
            it.feedManager.resumed = false
        }
    }

    override fun onResume() {
        super.onResume()
        binding.playerView.resumePlayback()
        feedAd?.resumeAd()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is also handed to resultHelper after the base class has handled it.
        resultHelper.onResult(requestCode, resultCode, data)
    }
}
