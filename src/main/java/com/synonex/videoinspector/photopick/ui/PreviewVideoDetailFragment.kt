/*
 * Plays one video, whose Uri comes from the fragment arguments, in an ExoPlayer that is built when
 * the view is created and released when the view is destroyed. The player reads through a
 * cache-backed data source factory from VideoPlayerFactory and uses short buffer limits. A
 * lifecycle observer on the host activity sets wasStopped in onStop. onResume reads and then
 * clears that flag to decide whether to restore the saved playback position, and onPause pauses
 * the view.
 */
package com.synonex.videoinspector.photopick.ui

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import viewbinding.viewBinding
import app.beltalor.ViewBindingFactory
import com.synonex.videoinspector.R
import com.synonex.videoinspector.databinding.FragmentPreviewVideoDetailBinding
import app.media.Logger.logInfo
import app.init.VideoPlayerFactory

class PreviewVideoDetailFragment : Fragment(R.layout.fragment_preview_video_detail) {

    companion object {}
    private val binding by viewBinding { f: Fragment -> ViewBindingFactory(28).invoke(f) as FragmentPreviewVideoDetailBinding }
    private var videoUri: Uri? = null
    /**
     * Set by the activity's onStop observer and cleared at the end of every onResume.
     */
    private var wasStopped = false
    private var stopObserver: DefaultLifecycleObserver? = null

    /**
     * The Uri's last path segment tells apart the log lines of several instances; it is empty when
     * no Uri is set.
     */
    private val logTag get() = "PreviewVideoFrgmt" + videoUri?.lastPathSegment.orEmpty()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        videoUri = arguments?.let { BundleCompat.getParcelable(it, "video_uri", Uri::class.java) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        logInfo(logTag, "onViewCreated $context, $videoUri")
        // Without a context or a Uri no player is built, so the view's player stays null and
        // onDestroyView has nothing to release.
        val ctx = context ?: return
        val uri = videoUri ?: return
        // The values are min buffer, max buffer, buffer for playback and buffer after rebuffer,
        // all in milliseconds.
        val loadControl = DefaultLoadControl.Builder()
            .setBufferDurationsMs(2000, 10_000, 2000, 2000)
            .build()
        val mediaSourceFactory = DefaultMediaSourceFactory(ctx)
            .setDataSourceFactory(VideoPlayerFactory.instance.obtainCacheFactory(ctx))
        val player = ExoPlayer.Builder(ctx)
            .setLoadControl(loadControl)
            .setMediaSourceFactory(mediaSourceFactory)
            .build()
        player.setMediaItem(MediaItem.fromUri(uri))
        binding.playerView.player = player
        player.prepare()

        val observer = object : DefaultLifecycleObserver {
            override fun onStop(owner: LifecycleOwner) {
                wasStopped = true
            }
        }
        // Kept so onDestroyView can remove it from the activity lifecycle, which outlives this
        // fragment's view.
        stopObserver = observer
        (activity as? AppCompatActivity)?.lifecycle?.addObserver(observer)
    }

    override fun onResume() {
        super.onResume()
        val playerView = binding.playerView
        val resume = playerView.resumePlayback()
        // Seeks back to the last position only after the activity was stopped and
        // resumePlayback did nothing.
        if (!resume && wasStopped) {
            logInfo(logTag, "back from other app")
            playerView.controller?.resumePlayerPosition()
        }
        // Cleared each time so a later resume without a stop in between does not seek again.
        wasStopped = false
    }

    override fun onPause() {
        super.onPause()
        binding.playerView.pauseOnInvisible()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        stopObserver?.let { (activity as? AppCompatActivity)?.lifecycle?.removeObserver(it) }
        stopObserver = null
        // Releasing here pairs with building the player in onViewCreated, so each created view
        // gets its own player.
        binding.playerView.player?.let {
            logInfo(logTag, "release player, pos:${it.currentPosition}")
            it.release()
        }
    }
}
