package app.pelsalor

/**
 * Coroutine body that inserts [frames] at the controller's insert position.
 */
class FrameRefreshTask(private val editor: GifFramePageController, private val frames: List<AppendItem>) {
    suspend fun run() {
        val activity = editor.activity
        // The insert position is read when the task runs, not when it is created.
        val insertPosition = editor.insertPosition
        GifFramePageController.insertFrames(editor, activity, frames, insertPosition)
    }
}
