package app.pelsalor

import app.dialog.LoadingDialogConfigurer
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Passes the long held by [valueRef] on to [sink].
 */
class LongValueForwarder(
    private val sink: LoadingDialogConfigurer,
    private val valueRef: Ref.LongRef
) {
    /**
     * valueRef is read when this runs, not when it is built, so the latest value is passed on.
     */
    suspend fun forward(scope: CoroutineScope) {
        sink.updateProgress(valueRef.element)
    }
}
