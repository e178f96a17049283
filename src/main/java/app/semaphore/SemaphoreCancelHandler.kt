/*
 * Callback run with a Throwable cause that returns a waiter's token to a coroutine Semaphore. Mode
 * 0 only releases the token, and other modes first write it through tokenUpdater. The cause is
 * never read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.semaphore

import kotlinx.coroutines.sync.SemaphoreImpl

class SemaphoreCancelHandler(val semaphore: SemaphoreImpl, val waiter: Waiter, val mode: Int) :
    Function1<Throwable, Unit> {


    override fun invoke(cause: Throwable) {
        when(mode) {
            0->
                semaphore.release(waiter.token)
            else->{
                // Store the waiter's token in the semaphore before releasing it.
                SemaphoreImpl.tokenUpdater.set(semaphore, waiter.token)
                semaphore.release(waiter.token)
            }
        }
    }
}
