package app.preload

/**
 * Inline shorthand whose whole effect is this source's suspending load, nextFrame.
 */
internal suspend inline fun FrameSource.preload() = nextFrame()
