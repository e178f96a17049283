package util

import app.media.Logger

/**
 * Logs the heap figures of the VM, used around the allocation of the range picker's pixel
 * buffer pool and every few hundred extracted frames.
 */
object MemoryMonitor {

    private const val MB = 1024L * 1024L

    @JvmStatic
    fun logMemory() {
        val runtime = Runtime.getRuntime()
        val max = runtime.maxMemory()
        val total = runtime.totalMemory()
        val free = runtime.freeMemory()
        val used = total - free
        Logger.logInfo(
            "MemoryMonitor",
            "used:${used / MB}MB total:${total / MB}MB free:${free / MB}MB max:${max / MB}MB available:${(max - used) / MB}MB"
        )
    }
}
