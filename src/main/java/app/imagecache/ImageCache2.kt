/*
 * Sizes an in-memory bitmap cache from the JVM heap limit once at construction and logs the chosen
 * size, while toString reports the summed bytes and count of the cached entries.
 */
package app.imagecache

import android.graphics.Bitmap
import app.media.ActivityStack
import app.util2.AppUtils
import app.util2.formatSize

class ImageCache2 {

    var evictionCount = 0

    val memory: LruEvictionLogger

    init {
        val maxMemory = Runtime.getRuntime().maxMemory()
        // Fewer than three tracked activities allow 60% of the max heap, otherwise 42%, never
        // below 5 MiB; a 256 MiB heap with two activities gives about 153.6 MiB.
        val fraction = if (ActivityStack.activities.size < 3) 0.6 else 0.42
        val calculated = (fraction * maxMemory).toLong()
        val minCacheSize = 5 * 1048576L

        val maxSize = if (calculated < minCacheSize) minCacheSize else calculated

        val logMsg = "maxMemory:" + formatSize(2, maxMemory) + " memCacheSize:" + formatSize(2, maxSize)
        val logger = app.media.Logger.logger
        AppUtils.logInfo("ImageCache2", logMsg)

        memory = LruEvictionLogger(maxSize, this)
    }

    override fun toString(): String {
        val cache = memory.map.entries
        var totalSize = 0L
        for (entry in cache) {
            // Every cached value is treated as a Bitmap here.
            totalSize += (entry.value as Bitmap).byteCount
        }
        return "ImageCache2{memory=" + formatSize(2, totalSize) + ", count=" + cache.size + "}"
    }
}
