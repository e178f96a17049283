package app.fentador

import android.os.SystemClock
import com.synonex.videoinspector.artwork.fentador.FentaDorActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope

suspend fun applyToast(
    millis: Long,
    activity: FentaDorActivity,
    sourceFile: File
) {
    val success = withContext(Dispatchers.IO, (FrameSaveCoroutine(sourceFile, activity, null) as suspend (CoroutineScope) -> Any?))
    val waited = SystemClock.uptimeMillis() - millis
    // A save slower than 400 ms makes remaining negative, and delay then returns at once, so the
    // toast shows immediately.
    val remaining = 400L - waited
    // Wait until at least 400 ms have passed since millis
    delay(remaining)
    activity.showToast(if (success as Boolean) 2131820875 else 2131820873)
}

/**
 * Coroutine body for the gallery save that PermissionCallback launches once storage permission
 * is granted: runs [applyToast] with the time taken before the loading dialog appeared.
 */
class ApplyToastCoroutine(
    private val startMillis: Long,
    private val activity: FentaDorActivity,
    private val file: File
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = applyToast(startMillis, activity, file)
}
