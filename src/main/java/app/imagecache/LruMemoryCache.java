package app.imagecache;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Memory cache of decoded images bounded by their byte size, least recently used first out.
 * Sizes come from {@link #sizeOf}: a Bitmap or BitmapDrawable counts its bitmap's bytes, any other
 * value 1. Subclasses hear about each removal through {@link #entryRemoved}.
 */
public class LruMemoryCache {
    /** Entries in access order, oldest first. */
    public final LinkedHashMap<Object, Object> map = new LinkedHashMap<>(0, 0.75f, true);
    public final long maxSize;
    /** Sum of the sizes of the entries in map. */
    public long size;

    public LruMemoryCache(long maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("maxSize <= 0");
        }
        this.maxSize = maxSize;
    }

    public synchronized Object get(Object key) {
        return key == null ? null : map.get(key);
    }

    /** Stores value under key, then drops the oldest entries until the size fits. */
    public Object put(Object key, Object value) {
        if (key == null || value == null) {
            throw new NullPointerException("key == null || value == null");
        }
        Object previous;
        synchronized (this) {
            size += sizeOf(key, value);
            previous = map.put(key, value);
            if (previous != null) {
                size -= sizeOf(key, previous);
            }
        }
        if (previous != null) {
            entryRemoved(key, previous, value);
        }
        trimToSize(maxSize);
        return previous;
    }

    public Object remove(Object key) {
        Object previous;
        synchronized (this) {
            previous = map.remove(key);
            if (previous != null) {
                size -= sizeOf(key, previous);
            }
        }
        if (previous != null) {
            entryRemoved(key, previous, null);
        }
        return previous;
    }

    public void trimToSize(long limit) {
        while (true) {
            Object key;
            Object value;
            synchronized (this) {
                if (size <= limit || map.isEmpty()) {
                    return;
                }
                Iterator<Map.Entry<Object, Object>> it = map.entrySet().iterator();
                Map.Entry<Object, Object> eldest = it.next();
                key = eldest.getKey();
                value = eldest.getValue();
                it.remove();
                size -= sizeOf(key, value);
            }
            entryRemoved(key, value, null);
        }
    }

    public void evictAll() {
        trimToSize(-1);
    }

    protected int sizeOf(Object key, Object value) {
        if (value instanceof Bitmap) {
            return ((Bitmap) value).getByteCount();
        }
        if (value instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) value).getBitmap();
            return bitmap == null ? 1 : bitmap.getByteCount();
        }
        return 1;
    }

    /** Called after an entry was evicted, removed or replaced (newValue null unless replaced). */
    protected void entryRemoved(Object key, Object oldValue, Object newValue) {
    }

    @Override
    public synchronized String toString() {
        return "LruMemoryCache{size=" + size + ", maxSize=" + maxSize + ", count=" + map.size() + "}";
    }
}
