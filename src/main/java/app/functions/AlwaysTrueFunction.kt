/*
 * Shared predicate returning true for any argument, null included.
 */
package app.functions

object AlwaysTrueFunction : (Any?) -> Boolean {
    override fun invoke(s: Any?): Boolean {
        return true
    }
}
