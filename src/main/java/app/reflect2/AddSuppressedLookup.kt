/*
 * Reflectively looks up Throwable.addSuppressed, yielding null instead of throwing when the lookup
 * fails.
 */
package app.reflect2

import java.lang.reflect.Method

    object AddSuppressedLookup : () -> Method? {
        override fun invoke(): Method? = try {
            Throwable::class.java.getMethod("addSuppressed", Throwable::class.java)
        } catch (unused: Throwable) {
            null
        }
    }
