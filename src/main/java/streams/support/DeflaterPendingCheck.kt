/*
 * Predicate over a Deflater: mode 0 is true while input remains, other modes until finished.
 */
package streams.support

import java.util.zip.Deflater

class DeflaterPendingCheck(
    val deflater: Deflater,
    val mode: Int) : () -> Boolean
{
    override fun invoke(): Boolean =
        if(mode == 0) {
            !deflater.needsInput()
        } else {
            !deflater.finished()
        }

}
