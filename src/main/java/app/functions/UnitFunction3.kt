/*
 * Shared three-argument callback that ignores its arguments and does nothing.
 */
package app.functions

object UnitFunction3 : (Any?, Any?, Any?) -> Unit {
    override fun invoke(s: Any?, s1: Any?, s2: Any?) {
        // No-op
    }
}
