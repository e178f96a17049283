/*
 * Narrows its argument by type: the shared mode 0 instance returns it when it is a w and null
 * otherwise.
 */
package app.lambdas

import app.lambdas.r0_2
import app.lambdas.w

internal class ElementFilter private constructor(private val mode: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            0 -> p1 as? w
            else -> p1 as? r0_2
        }
    }

    companion object {
        @JvmField val INSTANCE: ElementFilter = ElementFilter(0)
    }
}
