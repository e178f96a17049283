/*
 * Builds segments the same way as SemaphoreSegmentCreator, but its function type promises a
 * non-null result. INSTANCE shares one object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.semaphore

import kotlinx.coroutines.sync.SemaphoreSegment

class SemaphoreSegmentFactory:Function2<Long,SemaphoreSegment,SemaphoreSegment> {

    override fun invoke(id: Long, prev: SemaphoreSegment): SemaphoreSegment =SemaphoreSegment(id,prev,0)

    companion object{
        val INSTANCE = SemaphoreSegmentFactory()
    }
}
