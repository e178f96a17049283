/*
 * Previews a video passed as the video_uri extra and lets the user set trim points before
 * continuing with the next button. onCreate builds the player through VideoPlayerFactory. A
 * one-shot listener fills in the duration texts and shows the panel once loading first stops. The
 * start and end buttons pass the player to TrimPointClickListener, and those handlers share
 * videoDuration, trimStart and the formatter through the internal fields. Playback pauses in
 * onPause and resumes in onResume, and the player is released in onDestroy.
 */
package com.synonex.videoinspector.photopick.ui

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.IntentCompat
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.Player
import androidx.media3.common.util.Util
import viewbinding.viewBinding
import callbacks.TrimNextAction
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import com.synonex.videoinspector.R
import com.synonex.videoinspector.base.BaseActivityKt
import com.synonex.videoinspector.databinding.ActivityVideoTrim2gifBinding
import com.synonex.videoinspector.photopick.internal.`SaveGalleryController$initSaveGallery$1`
import font.FontLoader
import app.gallery.ActivityHolder
import app.gallery.TrimActionHandler
import app.media.logInfo
import app.binding.TrimPointClickListener
import app.systembar.DialogBuilder
import tips.recordFunctionVisible
import app.media.GifMediaUtil
import kotlinx.coroutines.Dispatchers
import app.init.VideoPlayerFactory
import java.util.Formatter
import java.util.Locale
import java.util.concurrent.TimeUnit

@SuppressLint("UnsafeOptInUsageError")
class VideoTrim2GifActivity : BaseActivityKt(R.layout.activity_video_trim2gif) {

    companion object {}
    internal val binding by viewBinding(ActivityVideoTrim2gifBinding::bind)
    /**
     * Stays 0 until the player first finishes loading; refreshDurationText subtracts trimStart
     * from it.
     */
    internal var videoDuration = 0L
    internal val timeBuilder = StringBuilder()
    /**
     * Writes into timeBuilder, which Util.getStringForTime clears and reuses for each formatted
     * time.
     */
    internal val timeFormatter = Formatter(timeBuilder, Locale.getDefault())
    internal var trimStart = 0L

    override fun skipLoadingDialog(): Boolean {
        val bar = DialogBuilder(this)
        bar.options.flagD = true
        bar.statusBarColor(2131099687)
        bar.navigationBarDarkIcon(false)
        bar.navigationBarColor(2131099687)
        bar.build()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        logInfo("VideoTrim2GifPage", "on create")
        super.onCreate(savedInstanceState)
        // Without a Uri the page shows a toast and finishes before any player or listener is set
        // up.
        val videoUri = intent?.let { IntentCompat.getParcelableExtra(it, "video_uri", Uri::class.java) } ?: let {
            GifMediaUtil.instance.showToastResource(R.string.no_run_app_tips)
            finish()
            return
        }
        d_2.o(binding.close, TrimActionHandler(1, this))
        val player = VideoPlayerFactory.instance.createPlayer(videoUri)
        player.addListener(object : Player.Listener {
            override fun onIsLoadingChanged(isLoading: Boolean) {
                // Only the first switch to not-loading counts: the listener removes itself
                // afterwards, so later buffering does not reset the texts or the duration.
                if (isLoading) return
                val duration = player.contentDuration
                binding.maxDurationText.text = c_2.p(duration)
                binding.currentPlayTimeText.text = Util.getStringForTime(timeBuilder, timeFormatter, duration)
                videoDuration = duration
                player.removeListener(this)
                binding.panel.visibility = View.VISIBLE
                // The range tip is only offered for videos longer than 5000 ms.
                if (duration > TimeUnit.SECONDS.toMillis(5)) {
                    recordFunctionVisible(binding.optTips, "video_trim_range_pick_tips")
                }
            }
        })
        binding.playerView.player = player
        player.setPlayWhenReady(true)
        player.prepare()
        logInfo("VideoTrim2GifPage", "preview video:$videoUri")

        val typeface = FontLoader.getTypeface()
        if (typeface != null) {
            binding.startTrimValue.typeface = typeface
            binding.maxDurationText.typeface = typeface
            binding.currentPlayTimeText.typeface = typeface
        }
        // Both buttons share one listener type; the last argument is 0 for the start button and 1
        // for the end button.
        d_2.o(binding.startTimeEditButton, TrimPointClickListener(this, player, 0))
        d_2.o(binding.endTimeEditButton, TrimPointClickListener(this, player, 1))

        lifecycle.addObserver(`SaveGalleryController$initSaveGallery$1`(ActivityHolder(this), videoUri))
        d_2.o(binding.nextButton, TrimNextAction(14, this, videoUri, player))

        androidx.media3.common.util.c_2.A("VideoTrim2GifActivity", null, lifecycleScope, Dispatchers.IO, 2)
    }

    override fun onPause() {
        super.onPause()
        binding.playerView.pauseOnInvisible()
    }

    override fun onResume() {
        super.onResume()
        binding.playerView.resumePlayback()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.playerView.player?.let {
            logInfo("VideoTrim2GifPage", "release player")
            it.release()
        }
    }

    internal fun refreshDurationText() {
        // Example: a 12000 ms video trimmed from 3000 ms shows 9000 ms. A trimStart at or past the
        // duration takes the red branch instead.
        val duration = videoDuration - trimStart
        val text = binding.maxDurationText
        if (duration > 0) {
            text.text = c_2.p(duration)
            text.setTextColor(getColor(R.color.hp_color_dark))
        } else {
            text.text = "负数"
            text.setTextColor(getColor(R.color.color_red))
        }
    }
}
