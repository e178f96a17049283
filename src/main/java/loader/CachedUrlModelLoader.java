/*
 * Turns a URL model into load data with an HTTP fetcher. Before that, it swaps the model for an
 * equal one already held in an LRU cache, so repeated requests share one instance. The fetch
 * timeout is read from the load options under a load option created with 2500.
 */
package loader;

import java.util.ArrayDeque;

import app.media.loader.LoadData;
import app.media.loader.ModelLoader;
import app.media.loader.PoolableKey;
import app.media.loader.UrlModel;
import app.ui.LruCacheHolder;

import com.bumptech.glide.load.data.HttpUrlFetcher;

import lrucache.ModelLruCache;

import options.LoadOption;
import options.LoadOptions;

public final class CachedUrlModelLoader implements ModelLoader {
    public static final LoadOption timeout = LoadOption.create(2500, "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");
    public final LruCacheHolder modelCache;

    public CachedUrlModelLoader(LruCacheHolder modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public final boolean handles(Object model) {
        UrlModel model2 = (UrlModel) model;
        return true;
    }

    @Override
    public final LoadData buildLoadData(Object model, int width, int height, LoadOptions options) {
        UrlModel model2 = (UrlModel)model;
        UrlModel model3 = null;
        // Reuse an equal model already in the cache, or cache this one.
        if (this.modelCache != null) {
            // The lookup key is taken from a shared pool and offered back to it right after the
            // get, under the pool's lock. A second key is obtained for the put because the cache
            // keeps the key it stores, so the pooled one must not be reused there.
            PoolableKey key = PoolableKey.obtain(model2);
            Object cached = ((ModelLruCache) this.modelCache.cache).get(key);
            ArrayDeque pool = PoolableKey.POOL;
            synchronized (pool) {
                pool.offer(key);
            }
            model3 = (UrlModel) cached;
            if (model3 == null) {
                PoolableKey newKey = PoolableKey.obtain(model2);
                ((ModelLruCache) this.modelCache.cache).put(newKey, model2);
            } else model2 = model3;
        }
        int intValue = ((Integer) options.get(timeout)).intValue();
        return new LoadData(model2, new HttpUrlFetcher(model2, intValue));
    }
}
