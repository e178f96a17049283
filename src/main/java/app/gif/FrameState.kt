package app.gif

/**
 * Playback position of a [GifFrameRenderer]: the frame shown last, how many loops were played,
 * and the loop strategy the screen asked for (a repeat.PlayerConfig, null until one is bound;
 * then it wins over the decoder's own).
 */
class FrameState(
    /** Loops played so far; counted when the last frame is shown. */
    @JvmField var loopCount: Int
) {
    /** Index of the frame shown last; -1 until the first frame is shown. */
    @JvmField
    var currentFrame: Int = -1

    /** The loop strategy set by the screen, read back as a repeat.PlayerConfig. */
    @JvmField
    var displaying: Any? = null
}
