/*
 * Casts its argument to a reflection Type and returns the string that typeToString makes of it.
 */
package app.util

import java.lang.reflect.Type

object TypeToStringReference : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any = typeToString(p1 as Type)
}
