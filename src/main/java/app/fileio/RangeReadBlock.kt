/*
 * Reads from a FileChannel into a given buffer without letting counter pass endPosition, adds each
 * read to counter, and reports whether reading should go on.
 */
package app.fileio

import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class RangeReadBlock(
    val endPosition: Long,
    val counter: Ref.LongRef,
    val fileChannel: FileChannel
) :
    Lambda<Boolean>(1),
    Function1<ByteBuffer, Boolean> {
    override fun invoke(it: ByteBuffer): Boolean {
        val currentReadTotal = counter.element
        // Example: endPosition 99 and counter 90 give 10, so with 64 bytes remaining the limit is
        // cut to position plus 10 and then restored.
        val readEnd: Long = endPosition - currentReadTotal + 1
        val targetReadSize: Long = it.remaining().toLong()
        var readSize: Int
        if (readEnd < targetReadSize) {
            val oldLimit = it.limit()
            it.limit(it.position() + readEnd.toInt())
            readSize = fileChannel.read(it)
            it.limit(oldLimit)
        } else {
            readSize = fileChannel.read(it)
        }
        if (readSize > 0) {
            counter.element += readSize
        }
        // Returns false at end of stream or once counter exceeds endPosition.
        return readSize != -1 && counter.element <= endPosition
    }
}
