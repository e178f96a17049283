package errorhandling

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.media.Logger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Failure handler of the coroutines a photo-pick fragment launches in its lifecycle scope: the
 * failure is logged under the fragment's name, and a toast tells the user while the fragment is
 * still attached (a detached fragment has no screen to tell).
 */
class LifecycleExceptionHandler(
    private val fragment: Fragment,
    private val appContext: Context,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val tag = fragment.javaClass.simpleName
        Logger.logError(tag, "coroutine failed", exception)
        if (fragment.isAdded) {
            Toast.makeText(appContext, "加载失败：" + (exception.message ?: exception.javaClass.simpleName), Toast.LENGTH_SHORT).show()
        }
    }
}
