/*
 * Loops over the input, writing each chunk read into the array to the output's `a` and reporting
 * the running total to the callback. The array from `pool.i()` is passed to `pool.C` in the
 * finally block, even when the loop throws.
 */
package copy

import io.ktor.utils.io.c0_2
import io.ktor.utils.io.g0_2
import io.ktor.utils.io.y_2
import u8.b

/**
 * Copies the input channel into the writer's channel in pooled chunks and reports the copied byte count
 */
class ChannelCopier(
    private val total: Long?,
    private val input: c0_2,
    private val callback: Function3
) {
    suspend operator fun invoke(output: g0_2) {
        val pool = b.a
        val array = pool.i()
        try {
            val source = input as y_2
            var copied = 0L
            // A null total is reported as -1.
            val count = total ?: -1L
            while (!source.q()) {
                val read = source.y(array, 0, array.size)
                (output.a as y_2).b0(array, 0, read)
                // Example: reads of 4096 then 100 report 4096, then 4196.
                copied += read
                callback.a(copied, count)
            }
            val cause = source.p()
            (output.a as y_2).j(cause)
            // If `p` returned null and nothing was read, the callback still fires once with 0.
            if (cause == null && copied == 0L) callback.a(copied, count)
        } finally {
            pool.C(array)
        }
    }
}
