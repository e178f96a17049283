package viewbinding

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Property delegate that makes a ViewBinding from its owner on the first read and returns the
 * same binding after that. For a Fragment owner the binding belongs to the fragment's current
 * view: once onCreateView has made a new view, the next read binds that one. Main thread only.
 */
class ViewBindingProperty<in R : Any, out T : ViewBinding>(
    private val viewBinder: (R) -> T
) : ReadOnlyProperty<R, T> {
    private var binding: Any? = null
    private var boundView: View? = null

    override fun getValue(thisRef: R, property: KProperty<*>): T {
        val currentView = (thisRef as? Fragment)?.view
        val cached = binding
        if (cached != null && currentView === boundView) {
            @Suppress("UNCHECKED_CAST")
            return cached as T
        }
        return viewBinder(thisRef).also {
            binding = it
            boundView = currentView
        }
    }
}

/**
 * The same delegate for factories typed only as returning a ViewBinding (or Any), such as the
 * app's numbered binding factories: the declared type of the property names the binding class.
 */
class UncheckedViewBindingProperty(factory: (Any) -> Any?) {
    private val delegate = ViewBindingProperty<Any, ViewBinding> { owner -> factory(owner) as ViewBinding }

    @Suppress("UNCHECKED_CAST")
    operator fun <V : ViewBinding> getValue(thisRef: Any, property: KProperty<*>): V =
        delegate.getValue(thisRef, property) as V
}

/**
 * Activity binding made by bind(view) on the layout the activity set as its content.
 */
@JvmName("bindContentView")
fun <T : ViewBinding> ViewBindingProperty(bind: (View) -> T): ViewBindingProperty<Activity, T> =
    ViewBindingProperty { activity: Activity -> bind(rootViewOf(activity)) }

/**
 * Activity binding made by inflate(layoutInflater); its root becomes the activity's content
 * view, in place of any layout set before the first read.
 */
@JvmName("inflateContentView")
fun <T : ViewBinding> ViewBindingProperty(inflate: (LayoutInflater) -> T): ViewBindingProperty<Activity, T> =
    ViewBindingProperty { activity: Activity ->
        inflate(activity.layoutInflater).also { activity.setContentView(it.root) }
    }

/**
 * Binding made by a factory that takes the owner and returns a ViewBinding.
 */
@JvmName("bindWithFactory")
fun ViewBindingProperty(factory: (Any) -> ViewBinding): UncheckedViewBindingProperty =
    UncheckedViewBindingProperty(factory)

/**
 * Binding made by a factory that takes the owner and returns the binding as Any.
 */
@JvmName("bindWithUntypedFactory")
fun ViewBindingProperty(factory: (Any?) -> Any): UncheckedViewBindingProperty =
    UncheckedViewBindingProperty(factory)
