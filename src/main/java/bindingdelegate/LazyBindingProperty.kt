package bindingdelegate

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * Makes the binding from the owning view group on the first read and returns the same binding
 * after that. Main thread only.
 */
class LazyBindingProperty(private val factory: (ViewGroup) -> Any?) : BaseBindingProperty() {
    private var binding: ViewBinding? = null

    override fun bindingOf(owner: ViewGroup): ViewBinding =
        binding ?: (factory(owner) as ViewBinding).also { binding = it }
}
