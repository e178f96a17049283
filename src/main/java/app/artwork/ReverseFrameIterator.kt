package app.artwork

import frames.FrameInfo

/** Walks the frames back to front; everything else is as in [FrameIterator]. */
class ReverseFrameIterator(frames: List<FrameInfo>, busy: Boolean) : FrameIterator(frames, busy) {
    override fun positionAt(step: Int): Int = frames.size - 1 - step
}
