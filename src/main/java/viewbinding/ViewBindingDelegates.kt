package viewbinding

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Binding made by bind(view) on the owner's view: a fragment's view, or the layout an activity
 * set as its content. [viewOf] picks the view to bind; having it also makes `viewBinding { ... }`
 * with an untyped lambda take the fragment overload below.
 */
@JvmName("viewBindingOfView")
fun <T : ViewBinding> viewBinding(
    bind: (View) -> T,
    viewOf: (Any) -> View = ::rootViewOf
): ViewBindingProperty<Any, T> =
    ViewBindingProperty<Any, T> { owner -> bind(viewOf(owner)) }

internal fun rootViewOf(owner: Any): View = when (owner) {
    is Fragment -> owner.requireView()
    is Activity -> owner.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
    else -> throw IllegalArgumentException("No view to bind in $owner")
}

/**
 * Fragment binding made from the fragment by [viewBinder].
 */
fun <F : Fragment, T : ViewBinding> viewBinding(viewBinder: (F) -> T): ViewBindingProperty<F, T> =
    ViewBindingProperty(viewBinder)

/**
 * Fragment binding delegates that are handed their fragment.
 */
object ViewBindingDelegates {

    /**
     * Binding made by a factory that takes the fragment and returns a ViewBinding.
     */
    @JvmName("viewBindingWithFactory")
    fun viewBinding(owner: Fragment, factory: (Any) -> ViewBinding): UncheckedViewBindingProperty =
        UncheckedViewBindingProperty { factory(owner) }

    /**
     * Binding made by a factory that takes the fragment and returns the binding as Any.
     */
    @JvmName("viewBindingWithUntypedFactory")
    fun viewBinding(owner: Fragment, factory: (Any?) -> Any): UncheckedViewBindingProperty =
        UncheckedViewBindingProperty { factory(owner) }

    /**
     * Binding made by bind(view) on the fragment's view.
     */
    @JvmName("viewBindingOfView")
    fun <T : ViewBinding> viewBinding(owner: Fragment, bind: (View) -> T): ViewBindingProperty<Fragment, T> =
        ViewBindingProperty { _: Fragment -> bind(owner.requireView()) }

    /**
     * Binding made from the fragment by [viewBinder].
     */
    fun <F : Fragment, T : ViewBinding> viewBinding(owner: F, viewBinder: (F) -> T): ViewBindingProperty<F, T> =
        ViewBindingProperty { _: F -> viewBinder(owner) }
}
