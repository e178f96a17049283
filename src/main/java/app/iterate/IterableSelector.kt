/*
 * Function object whose kind picks the mapping: ITERATOR returns an Iterable's iterator, IDENTITY
 * returns its input, and IS_NULL returns a Boolean null test.
 */
package app.iterate

import kotlin.collections.Iterable

    class IterableSelector(private val kind: Int) : (Any?) -> Any? {
        companion object {
            val ITERATOR = IterableSelector(0)
            val IDENTITY = IterableSelector(1)
            val IS_NULL = IterableSelector(2)
        }

        override fun invoke(value: Any?): Any? {
            return when (kind) {
                0 -> (value as Iterable<*>).iterator()
                1 -> value
                else -> value == null
            }
        }
    }
