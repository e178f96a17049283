@file:JvmName("PageStats")

package androidx.media3.common.util

import androidx.lifecycle.LifecycleCoroutineScope
import listener.PayloadListener
import kotlin.coroutines.CoroutineContext

/**
 * Reports that the screen named by [text] was opened, in [scope] on [dispatcher]; [listener]
 * hears the outcome when given. The Kotlin form of c_2.A, called with the flags (2) every other
 * caller passes.
 */
fun A(
    text: String,
    listener: PayloadListener? = null,
    scope: LifecycleCoroutineScope,
    dispatcher: CoroutineContext,
) {
    c_2.A(text, listener, scope, dispatcher, 2)
}
