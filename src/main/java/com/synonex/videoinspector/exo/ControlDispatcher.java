package com.synonex.videoinspector.exo;

import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;

/**
 * The player operations the controller triggers (prepare, play/pause, seek, speed), dispatched
 * through one place. ExoPlayer 2 had this interface; media3 dropped it, so the controller keeps
 * its own. Each method returns whether the operation was dispatched.
 */
public interface ControlDispatcher {
    boolean dispatchPrepare(Player player);

    boolean dispatchSetPlayWhenReady(Player player, boolean playWhenReady);

    boolean dispatchSeekTo(Player player, int windowIndex, long positionMs);

    boolean dispatchSetPlaybackParameters(Player player, PlaybackParameters playbackParameters);
}
