package app.imagecache

import app.util2.AppUtils

/**
 * LRU cache used by [ImageCache] (mode 0) and [ImageCache2] (mode 1).
 * Every tenth [entryRemoved] call logs the cache under the owner's tag,
 * counting with the owner's counter.
 */
class LruEvictionLogger : LruMemoryCache {

    /**
     * mode fixes which owner type is used. Each constructor sets the matching pair, so the casts
     * in entryRemoved hold.
     */
    val mode: Int
    val owner: Any

    constructor(maxSize: Long, owner: ImageCache2) : super(maxSize) {
        mode = 1
        this.owner = owner
    }

    override fun entryRemoved(key: Any?, oldValue: Any?, newValue: Any?) {
        when (mode) {
            0 -> {
                // Post-increment yields the old count. Removals 1, 11, 21 and so on are logged
                // (count 0, 10, 20).
                val count = (owner as ImageCache).evictionCount++
                if (count % 10 == 0) {
                    val logger = app.media.Logger.logger
                    AppUtils.logInfo("ImageCache", ":$this")
                }
            }
            else -> {
                val count = (owner as ImageCache2).evictionCount++
                if (count % 10 == 0) {
                    val logger = app.media.Logger.logger
                    AppUtils.logInfo("ImageCache2", ":$this")
                }
            }
        }
    }

    constructor(owner: ImageCache, maxSize: Long) : super(maxSize) {
        mode = 0
        this.owner = owner
    }
}
