package bindingdelegate

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KProperty

/**
 * Binding delegate of a custom view group. The declared type of the property names the binding
 * class, so one delegate type serves both the eager and the lazy way of making it.
 */
abstract class BaseBindingProperty {

    protected abstract fun bindingOf(owner: ViewGroup): ViewBinding

    @Suppress("UNCHECKED_CAST")
    operator fun <V : ViewBinding> getValue(thisRef: ViewGroup, property: KProperty<*>): V =
        bindingOf(thisRef) as V
}
