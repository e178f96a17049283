/*
 * Adapts the activity's handlePickerResult into an ActivityResultCallback for Int results, and
 * exposes the same method as a function reference so instances compare by target. variation is
 * kept, but both values lead to the same call.
 */
package app.binding

import androidx.activity.result.ActivityResultCallback
import com.synonex.videoinspector.photopick.ui.YImageMainActivity
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl

class PreviewResultHandler : ActivityResultCallback<Int>, FunctionAdapter {
    constructor(activity: YImageMainActivity, variation: Int) {
        this.capturedClass = activity
        this.variation = variation
    }

    private val capturedClass: YImageMainActivity
    private val variation: Int

    /**
     * Both variations build the same reference, to handlePickerResult bound to this activity.
     */
    override fun getFunctionDelegate(): Function<*> =
        when(this.variation) {
            0 -> FunctionReferenceImpl(
                1, capturedClass, YImageMainActivity::class.java,
                "handlePickerResult", "handlePickerResult(I)V", 0
            )
            else -> FunctionReferenceImpl(
                1, capturedClass, YImageMainActivity::class.java,
                "handlePickerResult", "handlePickerResult(I)V", 0
            )
        }


    override fun onActivityResult(paramActivityResult: Int) {

        // Forwards the result code unchanged to handlePickerResult on the captured activity.
        when(this.variation) {
            0 -> capturedClass.handlePickerResult(paramActivityResult)
            else -> capturedClass.handlePickerResult(paramActivityResult)
        }

    }


    override fun equals(other: Any?): Boolean {
        val result: Boolean
        // Equality holds against any callback that is also a FunctionAdapter and whose delegate
        // equals this one, such as another PreviewResultHandler for the same activity whatever its
        // variation.
        if (other is ActivityResultCallback<*> && other is FunctionAdapter) {
            result = this.getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            result = false
        }

        return result
    }

    /**
     * Hashing the delegate keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int {
        return this.getFunctionDelegate().hashCode()
    }

}
