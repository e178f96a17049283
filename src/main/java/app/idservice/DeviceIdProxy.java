package app.idservice;

import android.os.IBinder;

/**
 * Client side of a remote device-id service: it holds the service's binder, on which callers make
 * the transactions (1 reads the id, 3 asks whether one is available).
 */
public final class DeviceIdProxy implements DeviceIdInterface {
    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
