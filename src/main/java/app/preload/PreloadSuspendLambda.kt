package app.preload

/**
 * Inline shorthand whose whole effect is this source's suspending load().
 */
internal suspend inline fun FrameSource.preload() = load()
