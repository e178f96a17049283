/*
 * Singleton function returning the iterator of any Iterable it receives.
 */
package app.iterate

import kotlin.collections.Iterable

    object IteratorFunction : (Iterable<*>) -> Any? {
        override fun invoke(iterable: Iterable<*>): Any = iterable.iterator()
    }
