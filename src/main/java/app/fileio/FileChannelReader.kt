/*
 * Pumps bytes from a FileChannel into a write session until end of stream. Each pass claims the
 * free write space by compare-and-set, adds it to the amount already locked, and prepares a view
 * over the session buffer. It then reads the file into a duplicate of that buffer, checks the
 * position change, and deducts the bytes read from the locked total before committing them.
 */
package app.fileio

import io.ktor.utils.io.g0_2
import io.ktor.utils.io.internal.p_2
import io.ktor.utils.io.internal.q_2
import io.ktor.utils.io.m0_2
import io.ktor.utils.io.y_2
import java.nio.channels.FileChannel

class FileChannelReader(
    private val channel: g0_2,
    private val fileChannel: FileChannel
) {
    suspend fun read(
        writer: m0_2
    ) {
        while (true) {
            val session = writer as q_2
            val locked = session.a
            val capacity = session.e
            var position = 0

            // Reserve all space that is currently free for writing
            var available: Int
            // Retries when the free count changes between reading it and the compareAndSet to
            // zero; a negative count claims nothing and stops the loop.
            do {
                available = capacity.`_availableForWrite$internal`
                if (available < 0) {
                    available = 0
                    break
                }
            } while (!p_2.c.compareAndSet(capacity, available, 0))
            // Example: 10 free plus 4 already locked gives a total of 14, which is stored back
            // before the view is prepared.
            val total = available + locked
            session.a = total

            // A view exists only when at least one byte is reserved and the prepared buffer still
            // has room; otherwise control drops to the retry path at the bottom.
            val view = if (total >= 1) {
                session.b.s(session.c, total)
                if (session.c.remaining() >= 1) {
                    session.d.f(session.c.limit())
                    session.d.b(session.c.position())
                    session.d
                } else {
                    null
                }
            } else {
                null
            }

            if (view != null) {
                val writeSize = view.e - view.c
                if (writeSize != 0) {
                    if (1 > writeSize) {
                        throw IllegalArgumentException("size 1 is greater than buffer's remaining capacity $writeSize")
                    }
                    val buffer = view.a.duplicate()
                    val start = view.c
                    buffer.limit(view.e)
                    buffer.position(start)
                    // Holds -1 at end of stream and the byte count otherwise; it stays 0 when
                    // writeSize was 0.
                    position = fileChannel.read(buffer)
                    val moved = buffer.position() - start
                    if (moved < 0 || moved > writeSize) {
                        throw IllegalStateException(
                            "Wrong buffer position change: $moved. Position should be moved forward only by at most size bytes (size = 1)"
                        )
                    }
                    view.a(moved)
                }
                if (position == -1) {
                    return
                }
                // Example: with 14 locked and 5 read, 9 stay locked, the 5 bytes are committed,
                // and the next pass starts.
                if (position >= 0) {
                    val stillLocked = session.a
                    if (position <= stillLocked) {
                        session.a = stillLocked - position
                        session.b.g(session.c, session.e, position)
                        continue
                    }
                }
                if (position < 0) {
                    throw IllegalArgumentException("Written bytes count shouldn't be negative: $position")
                }
                // Reached only when the read count exceeds what is still locked.
                throw IllegalStateException("Unable to mark $position bytes as written: only ${session.a} were pre-locked.")
            }

            // No writable space yet: give back the reservation and wait for room for one byte
            (channel.a as y_2).n(1)
            val lockedNow = session.a
            if (lockedNow < 1) {
                if (lockedNow > 0) {
                    session.e.a(lockedNow)
                    session.a = 0
                }
                session.b.V(1)
            }
        }
    }
}
