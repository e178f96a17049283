/*
 * Callable that performs one of three jobs chosen by kind, casting the payload to the type that
 * job needs. Kind 0 reads an id for a Context through a lazily resolved DeviceIdReader and must
 * run off the main thread. Kind 1 returns the active network info. Any other kind flushes a
 * DiskCache and trims it when it is full.
 */
package app.task;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import disk.cache.DiskCache;
import app.identity.DeviceIdReader;
import identity.RangeLayoutCalc;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class MultiTaskCallable implements Callable {
    public final int kind;
    public final Object payload;

    public MultiTaskCallable(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final Object call() throws IOException {
        switch (this.kind) {
            case 0:
                Context context = (Context) this.payload;
                // The class lock is held for the whole lookup, so concurrent id reads run one at a
                // time.
                synchronized (RangeLayoutCalc.class) {
                    // A null context or a call from the main thread throws before any lookup is
                    // attempted.
                    if (context == null) {
                        throw new RuntimeException("Context is null");
                    } else if (Looper.myLooper() == Looper.getMainLooper()) {
                        throw new IllegalStateException("Cannot be called from the main thread");
                    } else {
                        // Lazily resolve the id provider once, double-checked
                        if (RangeLayoutCalc.provider == null && !RangeLayoutCalc.providerResolved) {
                            synchronized (RangeLayoutCalc.class) {
                                if (RangeLayoutCalc.provider == null && !RangeLayoutCalc.providerResolved) {
                                    RangeLayoutCalc.provider = com.bumptech.glide.c_2.a();
                                    // Marked as resolved even when c_2.a() returns null, so a
                                    // missing provider is not looked up again and later calls
                                    // return null.
                                    RangeLayoutCalc.providerResolved = true;
                                }
                            }
                        }
                        DeviceIdReader idProvider = RangeLayoutCalc.provider;
                        String str = null;
                        if (idProvider != null) {
                            // Any exception from getId is swallowed, and the result stays null,
                            // the same as when there is no provider.
                            try {
                                str = idProvider.getId(context);
                            } catch (Exception unused) {
                            }
                        }
                        return str;
                    }
                }
            case 1:
                // "connectivity" is Context.CONNECTIVITY_SERVICE. getActiveNetworkInfo returns
                // null when there is no active network.
                return ((ConnectivityManager) ((Context) this.payload).getApplicationContext().getSystemService("connectivity")).getActiveNetworkInfo();
            default:
                DiskCache diskCache = (DiskCache) this.payload;
                // Work is done under the cache's own lock so that the flush and trim do not
                // interleave with other users of the cache.
                synchronized (diskCache) {
                    DiskCache diskCache2 = (DiskCache) this.payload;
                    // Does nothing when the journal is null. This kind always returns null.
                    if (diskCache2.journal != null) {
                        diskCache2.flush();
                        // After a trim the count is reset to zero.
                        if (((DiskCache) this.payload).isFull()) {
                            ((DiskCache) this.payload).trim();
                            ((DiskCache) this.payload).count = 0;
                        }
                    }
                }
                return null;
        }
    }
}
