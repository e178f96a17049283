/*
 * Turns an asynchronous service connection into a blocking call: each binder handed to
 * onServiceConnected is queued, and takeBinder waits up to five seconds for one. Disconnection is
 * ignored.
 */
package app.binder;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class BinderWaiter implements ServiceConnection {
    public int kind;
    public final LinkedBlockingQueue<IBinder> binders = new LinkedBlockingQueue<>();
    public boolean bound = false;

    public BinderWaiter(int kind) {
        this.kind = kind;
    }

    public BinderWaiter() {
        this(0);
    }

    public BinderWaiter(Object marker) {
        this(1);
    }

    /**
     * Works once per instance. The bound flag is set before polling, so a second call throws
     * IllegalStateException even if the first one timed out and returned null.
     */
    public final IBinder takeBinder() throws InterruptedException {
        if (bound) throw new IllegalStateException();
        bound = true;

        return binders.poll(5L, TimeUnit.SECONDS);
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        try {
            binders.put(service);
        } catch (InterruptedException e) {
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {

    }
}
