/*
 * A bounded blocking queue whose waiting takers can be released by closing it. offer signals a
 * private condition after each accepted element. take polls first and waits on that condition only
 * while the queue is empty and still open.
 */
package app.animation;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public final class WakeupQueue extends ArrayBlockingQueue {
    /**
     * Volatile so that take sees the value without holding the lock. Once it is true, take returns
     * null whenever poll finds nothing.
     */
    public volatile boolean closed = false;

    public final ReentrantLock lock = new ReentrantLock();
    /**
     * Tied to this class's own lock, not to the superclass's internal one. Only the offer below
     * signals it.
     */
    public final Condition notEmpty;

    public WakeupQueue(int i) {
        super(i);
        this.notEmpty = this.lock.newCondition();
    }

    @Override
    public final boolean offer(Object obj) {
        // Null is rejected with false, instead of the NullPointerException that
        // ArrayBlockingQueue.offer throws.
        if (obj == null) {
            return false;
        }
        // once closed nothing is queued, but waiting takers are still woken
        if (this.closed || super.offer(obj)) {
            // On a closed queue, offer returns true even though the element was not stored.
            ReentrantLock reentrantLock = this.lock;
            reentrantLock.lock();
            try {
                // signal wakes at most one waiting taker per accepted offer.
                this.notEmpty.signal();
                return true;
            } finally {
                reentrantLock.unlock();
            }
        } else {
            return false;
        }
    }

    @Override
    public final Object take() throws InterruptedException {
        Object poll;
        while (true) {
            poll = poll();
            if (poll != null || this.closed) {
                return poll;
            }
            ReentrantLock reentrantLock = this.lock;
            reentrantLock.lockInterruptibly();
            try {
                // check again under the lock so a signal sent after the poll is not missed
                if (isEmpty() && !this.closed) {
                    // await releases the lock while waiting. After waking, the loop polls again,
                    // so a spurious wake-up just repeats the check.
                    this.notEmpty.await();
                }
            } finally {
                reentrantLock.unlock();
            }
        }
    }
}
