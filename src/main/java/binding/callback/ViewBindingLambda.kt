package binding.callback

import androidx.viewbinding.ViewBinding
import kotlin.jvm.internal.Lambda

/**
 * A ViewBinding callback that does nothing; the companion instance lets callers share one object
 * instead of creating new ones.
 */
class ViewBindingLambda : Lambda<Unit>(1), Function1<ViewBinding, Unit> {
    override fun invoke(p1: ViewBinding) {
        // do nothing
    }

    companion object {
        val instance = ViewBindingLambda()
    }
}
