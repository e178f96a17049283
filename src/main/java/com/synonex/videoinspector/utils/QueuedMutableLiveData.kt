/*
 * Posted values reach observers one at a time instead of overwriting each other. postValue queues
 * a value and posts it only if the queue was empty. The setValue that follows removes the head and
 * posts the next value.
 */
package com.synonex.videoinspector.utils

import androidx.lifecycle.MutableLiveData
import java.util.LinkedList

internal class QueuedMutableLiveData<T> : MutableLiveData<T>() {
    @JvmField val queue = LinkedList<T>()
    override fun postValue(value: T) {
        synchronized(queue) {
            queue.add(value)
            if (queue.size == 1) {
                super.postValue(value)
            }
        }
    }

    override fun setValue(value: T) {
        super.setValue(value)
        synchronized(queue) {
            queue.pollFirst()
            queue.peekFirst()?.let {
                super.postValue(it)
            }
        }
    }
}
