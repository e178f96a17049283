/*
 * Object pool that wraps a synchronized pool. acquire falls back to the factory when the pool is
 * empty, and release runs the resetter before storing the object. MemberLoginDialog instances also
 * have their pool-state released flag cleared on acquire and set on release.
 */
package app.pool;

import android.util.Log;

import androidx.core.util.Pools;

public final class FactoryPool implements Pools.Pool {
    public final Factory factory;
    public final Resetter resetter;
    public final Pools.Pool pool;

    public FactoryPool(Pools.SynchronizedPool synchronizedPool, Factory factory, Resetter resetter) {
        this.pool = synchronizedPool;
        this.factory = factory;
        this.resetter = resetter;
    }

    @Override
    public final Object acquire() {
        Object acquire = this.pool.acquire();
        if (acquire == null) {
            acquire = this.factory.create();
            // Level 2 is Log.VERBOSE, so creation is logged only when verbose logging is enabled
            // for that tag.
            if (Log.isLoggable("FactoryPools", 2)) {
                StringBuilder sb = new StringBuilder("Created new ");
                sb.append(acquire.getClass());
                Log.v("FactoryPools", sb.toString());
            }
        }
        if (acquire instanceof MemberLoginDialog) {
            ((MemberLoginDialog) acquire).getPoolState().released = false;
        }
        return acquire;
    }

    @Override
    public final boolean release(Object obj) {
        if (obj instanceof MemberLoginDialog) {
            ((MemberLoginDialog) obj).getPoolState().released = true;
        }
        this.resetter.reset(obj);
        // Returns false when the pool is already full, in which case the object is dropped.
        // Releasing an object that is already pooled throws IllegalStateException.
        return this.pool.release(obj);
    }
}
