/*
 * Combines two arguments by mode: PLUS adds a CoroutineContext.Element to a CoroutineContext,
 * while AND returns its first argument cast to Boolean and does not read the second.
 */
package app.lambdas

import kotlin.coroutines.CoroutineContext

internal class ContextCombiner private constructor(private val mode: Int) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any {
        return when (mode) {
            0 -> (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
            else -> p1 as Boolean
        }
    }

    companion object {
        @JvmField val PLUS: ContextCombiner = ContextCombiner(0)
        @JvmField val AND: ContextCombiner = ContextCombiner(1)
    }
}
