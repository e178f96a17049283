package app.artwork

import frames.FrameInfo
import kotlin.math.roundToLong

/**
 * Walks a list of extracted frames once, front to back, for the players and for building the
 * encode list. [ReverseFrameIterator] walks the same list back to front.
 *
 * Positions handed out ([peekIndex], [previousIndex], [currentIndex]) are indexes into [frames].
 * With [busy] set the first frame of the walk is skipped, so a replay that turns around does not
 * show the frame it just ended on twice.
 */
open class FrameIterator(
    @JvmField val frames: List<FrameInfo>,
    busy: Boolean
) {
    /** How many frames of the walk next() has handed out. */
    private var cursor = if (busy && frames.size > 1) 1 else 0

    /** Position in [frames] of the frame that comes [step] frames after the walk's start. */
    protected open fun positionAt(step: Int): Int = step

    /** True when at least [count] more frames are left; hasNext(1) is the plain check. */
    fun hasNext(count: Int): Boolean = cursor + count - 1 < frames.size

    /** Position in [frames] of the [count]-th frame still to come (1 is the next one). */
    fun peekIndex(count: Int): Int = positionAt(cursor + count - 1)

    /** The same as [peekIndex]: position of the [count]-th frame still to come. */
    fun peekNext(count: Int): Int = peekIndex(count)

    /** Hands out the next frame and moves past it. */
    fun next(): FrameInfo {
        if (!hasNext(1)) {
            throw NoSuchElementException("no frame left after ${frames.size}")
        }
        val frame = frames[positionAt(cursor)]
        cursor++
        return frame
    }

    /** Steps back one frame, so the frame last handed out comes again (a draw was cancelled). */
    fun rewind() {
        if (cursor > 0) {
            cursor--
        }
    }

    /** Position in [frames] of the frame next() handed out last; the first one before any. */
    fun previousIndex(): Int = positionAt(if (cursor > 0) cursor - 1 else 0)

    /** The same as [previousIndex]: the position the walk stands on. */
    fun currentIndex(): Int = previousIndex()

    /**
     * How long [frame] stays on screen in ms, the gap scaled by [speed] as the speed bar hands
     * it on (1 / the factor shown: 0.5 at 2x halves the gap): the gap to the frame that follows it
     * in the video (the gap before it for the video's last frame, 100 ms
     * for a list of one). Dropped frames widen the gap, so picked frames keep the clip's
     * length. Never below 1 ms.
     */
    fun frameDelay(frame: FrameInfo, speed: Float): Long {
        var position = if (cursor > 0 && frames[previousIndex()] === frame) previousIndex() else -1
        if (position < 0) {
            position = frames.indexOf(frame)
        }
        val gapUs = when {
            position >= 0 && position + 1 < frames.size ->
                frames[position + 1].timestampUs - frames[position].timestampUs
            position > 0 -> frames[position].timestampUs - frames[position - 1].timestampUs
            else -> SINGLE_FRAME_DELAY_US
        }
        val factor = if (speed > 0f) speed else 1f
        return maxOf(1L, (Math.abs(gapUs) / 1000.0 * factor).roundToLong())
    }

    override fun toString(): String =
        "${javaClass.simpleName}(size=${frames.size}, at=$cursor)"

    private companion object {
        const val SINGLE_FRAME_DELAY_US = 100_000L
    }
}
