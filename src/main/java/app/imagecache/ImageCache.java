package app.imagecache;

import app.util2.AppUtils;
import app.util2.ResultKt;

/**
 * Memory cache of the drawables that RecycleImageView loads by url, an eighth of the heap (at
 * least 4 MiB). Its LRU logs itself on every tenth eviction, counted in evictionCount.
 */
public final class ImageCache {
    private static final long MIN_SIZE = 4 * 1048576L;

    public int evictionCount;
    public final LruEvictionLogger memory;

    public ImageCache() {
        long maxMemory = Runtime.getRuntime().maxMemory();
        long maxSize = Math.max(MIN_SIZE, maxMemory / 8);
        AppUtils.logInfo("ImageCache", "maxMemory:" + ResultKt.formatSize(2, maxMemory)
                + " memCacheSize:" + ResultKt.formatSize(2, maxSize));
        memory = new LruEvictionLogger(this, maxSize);
    }

    @Override
    public String toString() {
        return "ImageCache{memory=" + ResultKt.formatSize(2, memory.size) + ", count=" + memory.map.size() + "}";
    }
}
