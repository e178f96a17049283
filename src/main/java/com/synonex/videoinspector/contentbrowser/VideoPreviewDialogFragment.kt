/*
 * Plays a picked file's temporary copy in a dialog with a media3 player. The player is built and
 * attached in onViewCreated, paused and resumed with the fragment's lifecycle, and released in
 * onDestroyView, which leaves the binding-held player view without a live player.
 */
package com.synonex.videoinspector.contentbrowser

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.media3.common.Player
import com.synonex.videoinspector.R
import com.synonex.videoinspector.databinding.VideoPreviewDialogLayoutBinding
import com.synonex.videoinspector.gif.PickFile
import app.init.VideoPlayerFactory
import app.media.Closeables
import app.media.Logger
import viewbinding.viewBinding

/**
 * 显示选中视频
 */
class VideoPreviewDialogFragment(pickFile: PickFile) : BasePreviewDialogFragment(pickFile, R.layout.video_preview_dialog_layout) {
    private val binding: VideoPreviewDialogLayoutBinding by viewBinding(VideoPreviewDialogLayoutBinding::bind)

    companion object {}
    /**
     * Releases only when a player was attached; Closeables.closeAll runs before the player itself
     * is released.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.playerView.player?.also {
            Logger.logInfo("VideoPreviewFragt", "release player")
            Closeables.closeAll()
            it.release()
        }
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
        val player: Player = VideoPlayerFactory.instance.createPlayer(Uri.fromFile(pickFile.tempFile))
        binding.playerView.player = player
        // playWhenReady is set before prepare so playback starts as soon as the media is ready.
        player.playWhenReady = true
        player.prepare()
        Logger.logInfo("VideoPreviewFragt", "preview video:${pickFile}")
        // The use button's behaviour comes from the base dialog class.
        setupUseButton(binding.useVideo)
        com.bumptech.glide.d_2.o(binding.closeIV) {
            dismiss()
        }
    }

}
