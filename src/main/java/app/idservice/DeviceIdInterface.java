package app.idservice;

import android.os.IInterface;

/**
 * The binder interface of the ZUI device-id service ("com.zui.deviceidservice.IDeviceidInterface").
 * A binder in this process answers with its own implementation; a remote one is reached through
 * {@link DeviceIdProxy}.
 */
public interface DeviceIdInterface extends IInterface {
    String DESCRIPTOR = "com.zui.deviceidservice.IDeviceidInterface";
}
