package app.frameloop

import com.bumptech.glide.c_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun pollLoop(
    scope: CoroutineScope,
    pollState: FastGifTask,
    view: c_2,
    position: Int,
    source: GifFrameEncoder
) {
    // Reports the progress every 200 ms for as long as the task runs
    while (pollState.running) {
        // The first report comes 200 ms after start, and one more may follow after running turns
        // false.
        delay(200L)
        val bytesWritten = source.bytesWritten
        view.H(position, bytesWritten)
    }
}
