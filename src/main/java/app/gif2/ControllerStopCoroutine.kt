/*
 * Suspend function that only calls showPreviousFrame on the given renderer.
 */
package app.gif2

import app.gif.GifFrameRenderer

suspend fun controllerStop(controller: GifFrameRenderer) {
    controller.showPreviousFrame()
}
