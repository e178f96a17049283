package norsadex

import com.synonex.videoinspector.reart.BaseProducingActivity

/**
 * Bound reference to a producing activity's shouldBlockResumeForProducing(), given to a GIF
 * view as its resume event: while the activity is producing, the view does not resume playback
 * by itself. The constructor takes the reference's arity, receiver, owner class, name and JVM
 * signature as the compiler writes them for `activity::shouldBlockResumeForProducing`; only the
 * receiver is needed to call it.
 */
class SpeedTimeReference(
    @Suppress("unused") private val arity: Int,
    private val receiver: Any?,
    private val owner: Class<*>,
    private val name: String,
    @Suppress("unused") private val signature: String,
    @Suppress("unused") private val flags: Int,
) : () -> Boolean {

    override fun invoke(): Boolean = (receiver as BaseProducingActivity).shouldBlockResumeForProducing()

    override fun toString(): String = "function " + owner.simpleName + "." + name + " (bound)"
}
