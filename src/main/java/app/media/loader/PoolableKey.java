/*
 * A key made of a model plus a width and height, with objects recycled through a shared static
 * deque. obtain takes a pooled key or creates one, then resets it for the new model.
 */
package app.media.loader;

import java.util.ArrayDeque;

public final class PoolableKey {
    public static final ArrayDeque POOL = new ArrayDeque<>(0);

    public int width;
    public int height;
    public Object model;

    public static PoolableKey obtain(Object model) {
        ArrayDeque<PoolableKey> pool = POOL;
        PoolableKey fetchKey;

        // ArrayDeque is not thread-safe, so polling is done under the pool's lock.
        synchronized (pool) {
            fetchKey = pool.poll();
        }

        if (null == fetchKey) {
            fetchKey = new PoolableKey();
        }

        fetchKey.model = model;
        // Both sizes are reset to 0 so that a recycled key drops the dimensions it had before.
        fetchKey.width = 0;
        fetchKey.height = 0;

        return fetchKey;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PoolableKey)) {
            return false;
        }

        PoolableKey fetchKey = (PoolableKey) obj;
        return width == fetchKey.width
                && height == fetchKey.height
                && model.equals(fetchKey.model);
    }

    @Override
    public int hashCode() {
        // For example, width 2 and height 3 give 31*2+3 = 65, and the result is then 31*65 plus
        // the model hash, that is 2015 plus that hash.
        int result = width;
        result = 31 * result + height;
        result = 31 * result + model.hashCode();
        return result;
    }
}
