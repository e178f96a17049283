/*
 * Shared slots for context, service and connection; DeviceIdConnection sets and clears service.
 */
package app.deviceid;

import android.content.Context;

import app.idservice.DeviceIdInterface;

public final class DeviceIdHolder {
    public Context context;
    public DeviceIdInterface service;
    public DeviceIdConnection connection;
}
