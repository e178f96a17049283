/*
 * Casts its argument to Class and returns the array component type, or null when the class is not
 * an array.
 */
package app.util

object ComponentTypeReference : (Any?) -> Any? {
    override fun invoke(token: Any?): Any? = (token as Class<*>).componentType
}
