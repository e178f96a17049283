/*
 * Returns a new ClickDebouncer on every call, so callers never share one.
 */
package app.animation

import app.media.ClickDebouncer

object PlaybackStateFactory :
    () -> ClickDebouncer {

    override fun invoke() = ClickDebouncer()

}
