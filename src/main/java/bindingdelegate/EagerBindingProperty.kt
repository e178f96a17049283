package bindingdelegate

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * Holds a binding made up front, e.g. one inflated in the layout editor (isInEditMode), where
 * the view must show its children at once.
 */
class EagerBindingProperty(private val binding: ViewBinding) : BaseBindingProperty() {
    override fun bindingOf(owner: ViewGroup): ViewBinding = binding
}
