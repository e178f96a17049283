package sylaro

import com.synonex.videoinspector.photopick.internal.entity.MediaItem
import kotlin.jvm.internal.Lambda

/**
 * Adapts a one-argument action according to kind. 0 casts the input to MediaItem and returns Unit,
 * 1 returns the result's string, and any other kind maps a Throwable.
 */
internal class DispatchingAction(private val kind: Int, private val action: Function1<Any?, Any?>) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                action.invoke(input as MediaItem)
                return Unit
            }
            // Kind 1 is not built anywhere in the tree; its input was a kotlin-reflect type node.
            1 -> return action.invoke(input).toString()
            else -> {
                val error = input as Throwable
                // 映射后的异常只有在消息与原异常一致时才保留，出错时返回 null
                return runCatching {
                    val mapped = action.invoke(error) as Throwable
                    // Example: for IOException("x"), a mapped exception with message "x" is kept,
                    // but one with message "y" gives null. A failing action or cast also gives
                    // null.
                    if (error.message != mapped.message && mapped.message != error.toString()) null else mapped
                }.getOrNull()
            }
        }
    }
}
