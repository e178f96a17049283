package player

/**
 * Playback a result page holds (state.ActivityHolderRef.player) and pauses while a share runs,
 * so the preview does not keep playing under the share loading dialog.
 */
interface PlaybackController {
    /** Stops playback where it is; the page resumes it itself later. */
    fun pause()
}
