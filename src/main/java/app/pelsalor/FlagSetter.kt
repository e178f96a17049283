/*
 * Sets the shared BooleanRef to true whenever setFlag is called.
 */
package app.pelsalor

import app.gif2.FlagCallback

class FlagSetter(private val flag: kotlin.jvm.internal.Ref.BooleanRef) : FlagCallback {
    override fun setFlag() {
        flag.element = true
    }
}
