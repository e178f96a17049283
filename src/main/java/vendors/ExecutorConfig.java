package vendors;

import android.content.ComponentName;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.provider.Settings;

import app.identity.DeviceIdReader;

/**
 * Device id readers of several phone makers, one per kind (see com.bumptech.glide.c_2.a(), which
 * picks the kind from Build.BRAND): 3 Huawei/Honor, 4 Meizu, 5 Nubia, 6 Samsung, 7 vivo, 8 Xiaomi
 * and its sub-brands. Each returns null when the maker's id service is missing or refuses.
 */
public final class ExecutorConfig implements DeviceIdReader, ServiceConnection {

    public final int kind;
    /** Kind 6 only: the bound Samsung id service, null until it has connected. */
    private volatile IBinder service;
    private boolean bindAttempted;

    public ExecutorConfig(int kind) {
        this.kind = kind;
    }

    @Override
    public String getId(Context context) {
        try {
            switch (kind) {
                case 3:
                    // HMS keeps the OAID in a global setting.
                    return Settings.Global.getString(context.getContentResolver(), "pps_oaid");
                case 4:
                    return queryValue(context, Uri.parse("content://com.meizu.flyme.openidsdk/"), new String[]{"oaid"});
                case 5:
                    return nubiaId(context);
                case 6:
                    return samsungId(context);
                case 7:
                    return queryValue(context, Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID"), null);
                case 8: {
                    Class<?> provider = Class.forName("com.android.id.impl.IdProviderImpl");
                    Object impl = provider.newInstance();
                    return (String) provider.getMethod("getOAID", Context.class).invoke(impl, context);
                }
                default:
                    return null;
            }
        } catch (Exception e) {
            return null;
        }
    }

    /** The "value" column of the first row the provider returns, or null. */
    private static String queryValue(Context context, Uri uri, String[] selectionArgs) {
        Cursor cursor = context.getContentResolver().query(uri, null, null, selectionArgs, null);
        if (cursor == null) {
            return null;
        }
        try {
            if (cursor.moveToFirst()) {
                int column = cursor.getColumnIndex("value");
                return column < 0 ? null : cursor.getString(column);
            }
            return null;
        } finally {
            cursor.close();
        }
    }

    /** Nubia answers a "getOAID" call with code 0 and the id, any other code means no id. */
    private static String nubiaId(Context context) {
        Uri uri = Uri.parse("content://cn.nubia.identity/identity");
        ContentProviderClient client = context.getContentResolver().acquireUnstableContentProviderClient(uri);
        if (client == null) {
            return null;
        }
        try {
            Bundle reply = client.call("getOAID", null, null);
            if (reply == null || reply.getInt("code", -1) != 0) {
                return null;
            }
            return reply.getString("id");
        } catch (Exception e) {
            return null;
        } finally {
            client.close();
        }
    }

    /**
     * The Samsung id service is bound on the first call; until it has connected the calls return
     * null without waiting, like the ZUI reader (app.binder.LifecycleManager).
     */
    private String samsungId(Context context) throws Exception {
        if (!bindAttempted) {
            bindAttempted = true;
            Intent intent = new Intent();
            intent.setClassName("com.samsung.android.deviceidservice", "com.samsung.android.deviceidservice.DeviceIdService");
            context.getApplicationContext().bindService(intent, this, Context.BIND_AUTO_CREATE);
        }
        IBinder binder = service;
        if (binder == null) {
            return null;
        }
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // transaction 1 returns the OAID
            data.writeInterfaceToken("com.samsung.android.deviceidservice.IDeviceIdService");
            binder.transact(1, data, reply, 0);
            reply.readException();
            return reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        service = binder;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        service = null;
    }
}
