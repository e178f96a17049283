/*
 * Suspend function that only calls showNextFrame on the given renderer.
 */
package app.gif2

import app.gif.GifFrameRenderer

suspend fun controllerStart(controller: GifFrameRenderer) {
    controller.showNextFrame()
}
