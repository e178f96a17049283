package app.artwork

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The body of a frame preload job: decodes and crops one frame of the loader's list at the
 * target size on the job's dispatcher. The bitmap lands in [state] (through scaleFrame) and is
 * also the job's result, which loadFrame awaits.
 *
 * The last argument is the completion slot of the compiled suspend lambda this replaces; a new
 * task is always made with null there, so it is not used.
 */
class FrameDrawTask(
    private val loader: FrameLoader,
    private val state: FrameLoadState,
    private val targetWidth: Int,
    private val targetHeight: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Bitmap?>?
) : suspend (CoroutineScope) -> Bitmap? {

    override suspend fun invoke(scope: CoroutineScope): Bitmap? {
        // A loadFrame that raced ahead may have stored the bitmap already.
        val ready = state.bitmap
        if (ready != null && Math.abs(ready.width - targetWidth) < 3 && Math.abs(ready.height - targetHeight) < 3) {
            return ready
        }
        return loader.loadAndCropFrame(loader.bounds, state, state.source, targetWidth, targetHeight)
    }
}
