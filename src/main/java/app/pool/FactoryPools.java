/*
 * Builds FactoryPools of a given capacity on a synchronized pool. Every pool from create shares
 * one PoolResetter.
 */
package app.pool;

import androidx.core.util.Pools;

import app.media.loader.PoolResetter;

public abstract class FactoryPools {
    public static final PoolResetter sharedResetter = new PoolResetter(21);

    public static FactoryPool create(int i, Factory factory) {
        return new FactoryPool(new Pools.SynchronizedPool(i), factory, sharedResetter);
    }
}
