package framedata

import android.util.Size
import app.artwork.ArtworkState
import frames.FrameInfo

/**
 * The frame pick page's view of the artwork editor's shared frame state (ArtworkState): the
 * parsed frames, the frames the user excluded, and the frame size.
 */
object FrameUtils {

    /** True once the editor holds parsed frames of its video. */
    @JvmStatic
    fun frameParsed(): Boolean = ArtworkState.frameList.isNotEmpty()

    /** The excluded frames, kept in ArtworkState.selectedFrames; the page edits a copy of it. */
    @JvmStatic
    val modifications: ArrayList<FrameInfo>
        @Suppress("UNCHECKED_CAST")
        get() = ArtworkState.selectedFrames as ArrayList<FrameInfo>

    /** Pixel size of the parsed frames, which is the video's frame size. */
    @JvmStatic
    val frameSize: Size
        get() = Size(ArtworkState.videoInfo.frameWidth, ArtworkState.videoInfo.frameHeight)

    /**
     * A new list with the frames the editor plays (ArtworkState.pickFrames), so the page can
     * change it without touching the shared one.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun copyFrames(useAlt: Boolean): ArrayList<FrameInfo> =
        ArrayList(ArtworkState.pickFrames(useAlt) as List<FrameInfo>)
}
