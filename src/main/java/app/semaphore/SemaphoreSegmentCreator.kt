/*
 * Segment factory for the coroutine Semaphore queue: each call builds a SemaphoreSegment with the
 * given id and prev as its predecessor. It never returns null, although its type allows it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.semaphore

import kotlinx.coroutines.sync.SemaphoreSegment

class SemaphoreSegmentCreator :  Function2<Long, SemaphoreSegment, SemaphoreSegment?> {
    override fun invoke(id: Long, prev: SemaphoreSegment): SemaphoreSegment {
        return SemaphoreSegment(id, prev, 0);
    }

    companion object {
       val INSTANCE = SemaphoreSegmentCreator()
    }
}
