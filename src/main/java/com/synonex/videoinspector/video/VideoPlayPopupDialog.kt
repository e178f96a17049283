/*
 * Plays a video in a popup dialog and lets the user mark the current playback position as the
 * start or end of a range on the given VideoFrameRangePickLayout. onViewCreated creates and
 * prepares a player, then resumes from the shared VideoLayoutHelper.savedPositionMs when it is
 * positive. onPause and onResume pause and resume the player view. onDestroyView writes the
 * position back to that shared field, then releases the player. VideoRangePickActivity resets that
 * field to zero when it is destroyed.
 */
package com.synonex.videoinspector.video

import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.Window
import com.bumptech.glide.o
import com.synonex.videoinspector.R
import com.synonex.videoinspector.databinding.VideoPlayDialogLayoutBinding
import com.synonex.videoinspector.dialog.popup.BasePopupComponent
import kotlin.math.abs
import app.media.Logger.logInfo
import app.animation.VideoLayoutHelper
import app.init.VideoPlayerFactory
import ui.makeTransparent
import viewbinding.viewBinding

class VideoPlayPopupDialog(private val videoUri: Uri, val pickLayout: VideoFrameRangePickLayout) :
    BasePopupComponent(R.layout.video_play_dialog_layout) {
    private val binding by viewBinding(VideoPlayDialogLayoutBinding::bind)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Android requires window features to be requested before the content is added, so this
        // happens right after the base dialog is built.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        
        val window = dialog.window
        window?.apply {
            logInfo("VideoPlayPopupDialog", "tweak window transparent")
            setWindowAnimations(R.style.Dialog_Animation)
            makeTransparent(this)
        }
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Only a player attached in onViewCreated is saved and released; with none, the shared
        // position is left as it was.
        val player = binding.playerView.player
        if (player != null) {
            val rangeStart = player.contentPosition
            // With no video info the duration is 0, so the near-end test below then zeroes any
            // position up to 500 ms. With duration 10000 and position 9800 the gap is 200, so 0 is
            // saved; a position of 4000 is saved as is.
            val duration = pickLayout.videoInfo?.durationMs ?: 0L
            val msg = "release player ${rangeStart} vs ${duration}"
            logInfo("VideoPlayPopupDialog", msg)

            // 保存当前播放位置，接近结尾时归零
            VideoLayoutHelper.savedPositionMs =
                if (abs(rangeStart - duration) <= 500) 0 else rangeStart

            // 释放 ExoPlayer 资源
            player.release()
        }

        // 取消最后一个Toast
        pickLayout.lastToast?.cancel()
    }

    override fun onPause() {
        super.onPause()
        binding.playerView.pauseOnInvisible()
    }

    override fun onResume() {
        super.onResume()
        binding.playerView.resumePlayback()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.closeButton.o {
            dismiss()
        }

        val newPlayer = VideoPlayerFactory.instance.createPlayer(videoUri)
        binding.playerView.player = newPlayer
        // playWhenReady is set before prepare, so playback starts on its own once the player is
        // ready.
        newPlayer.playWhenReady = true
        newPlayer.prepare()
        val savedPositionMs = VideoLayoutHelper.savedPositionMs
        // A zero saved position, such as after a near-end stop or a reset by the activity, starts
        // playback from the beginning.
        if (savedPositionMs > 0L) {
            newPlayer.seekTo(savedPositionMs)
        }

        // The position is read when the lambda runs, not when it is set up, so each mark takes the
        // frame shown at that moment. The left mark passes true and the right mark false.
        binding.leftMark.o {
            val startMs = newPlayer.contentPosition
            pickLayout.changeStartOrEndPoint(true, startMs)
        }

        binding.rightMark.o {
            val endMs = newPlayer.contentPosition
            pickLayout.changeStartOrEndPoint(false, endMs)
        }
    }
}
