/*
 * Zero-argument function bound to a GifReArtActivity; kind 0 starts ShowAndFinishCoroutine and
 * returns Unit at once, and any other kind throws IllegalArgumentException.
 */
package app.gif3

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import com.synonex.videoinspector.reart.GifReArtActivity
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReArtLifecycleLambda(
    @JvmField val activity: GifReArtActivity,
    @JvmField val kind: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val lifecycleScope: LifecycleCoroutineScope = activity.lifecycleScope
            // lifecycleScope cancels the coroutine if the activity is destroyed first, so finish
            // is never called on a destroyed activity.
            lifecycleScope.launch(Dispatchers.Main, block = ShowAndFinishCoroutine(null, activity) as suspend CoroutineScope.() -> Unit)
            Unit
        }
        else -> throw IllegalArgumentException("kind $kind") // kind 1: ReArtLifecycleLambdaUnusedKinds.kt
    }
}
