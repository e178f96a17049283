/*
 * Bridges activity results to BaseResourceViewerActivity: kinds 0 and 1 pass a List<Uri> to
 * dispatchPickerResult, any other kind passes a single Uri to onUriPicked or, on null, logs and
 * calls onNoMediaSelected.
 */
package app.intent

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import app.media.Logger
import app.util2.AppUtils
import com.synonex.videoinspector.activity.BaseResourceViewerActivity
import kotlin.jvm.internal.FunctionAdapter

    class ResultCallbackAdapter(
        private val owner: BaseResourceViewerActivity,
        private val kind: Int,
    ) : ActivityResultCallback<Any?>, FunctionAdapter {
        /**
         * equals and hashCode follow this delegate, so kind 0 and 1 adapters match regardless of
         * owner, while other kinds match only for the same owner.
         */
        override fun getFunctionDelegate(): Function<*> = when (kind) {
            0 -> BaseResourceViewerActivity::dispatchPickerResult
            1 -> BaseResourceViewerActivity::dispatchPickerResult
            else -> owner::onUriPicked
        }

        override fun equals(other: Any?): Boolean =
            other is ActivityResultCallback<*> && getFunctionDelegate() == (other as? FunctionAdapter)?.getFunctionDelegate()

        override fun hashCode(): Int = getFunctionDelegate().hashCode()

        override fun onActivityResult(result: Any?) {
            when (kind) {
                // A result that is not a List fails here with ClassCastException.
                0 -> BaseResourceViewerActivity.dispatchPickerResult(owner, result as List<Uri>)
                1 -> BaseResourceViewerActivity.dispatchPickerResult(owner, result as List<Uri>)
                else -> (result as Uri?)?.let(owner::onUriPicked) ?: run {
                    val unused2 = Logger.logger
                    AppUtils.logInfo("BaseStoragePermPage", "No media selected")
                    owner.onNoMediaSelected()
                }
            }
        }
    }
