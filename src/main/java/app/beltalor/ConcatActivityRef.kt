/*
 * Wraps the activity as a no-argument function returning shouldBlockResumeForProducing().
 */
package app.beltalor

import com.synonex.videoinspector.concat.BeltaLorActivity

class ConcatActivityRef(private val receiver: BeltaLorActivity) :
    () -> Any? {
    override fun invoke(): Any? {
        return receiver.shouldBlockResumeForProducing()
    }
}
