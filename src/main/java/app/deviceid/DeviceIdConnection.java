/*
 * Turns the service binder into a DeviceIdInterface and stores it in the shared DeviceIdHolder. An
 * in-process object is used as is; otherwise the binder is wrapped in a DeviceIdProxy.
 * Disconnection resets the holder's service to null, so readers must expect null.
 */
package app.deviceid;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import app.idservice.DeviceIdInterface;
import app.idservice.DeviceIdProxy;

public final class DeviceIdConnection implements ServiceConnection {
    public final DeviceIdHolder holder;

    public DeviceIdConnection(DeviceIdHolder holder) {
        this.holder = holder;
    }

    @Override
    public synchronized void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        DeviceIdInterface deviceIdInterface;

        if (iBinder == null) {
            deviceIdInterface = null;
        } else {
            // queryLocalInterface yields an object only for a same-process service registered
            // under this descriptor; a remote binder gives null and takes the proxy path.
            IInterface iInterface = iBinder.queryLocalInterface("com.zui.deviceidservice.IDeviceidInterface");
            if (iInterface != null && iInterface instanceof DeviceIdInterface) {
                deviceIdInterface = (DeviceIdInterface) iInterface;
            } else {
                DeviceIdProxy proxy = new DeviceIdProxy();
                proxy.remote = iBinder;
                deviceIdInterface = proxy;
            }
        }

        holder.service = deviceIdInterface;
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        holder.service = null;
    }
}
