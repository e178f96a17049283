package vendorsettings;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.Parcel;

import java.security.MessageDigest;

import app.identity.DeviceIdReader;

/**
 * Device id reader for OPPO, OnePlus and realme phones (HeyTap open-id service). The service is
 * bound on the first call; until it has connected the calls return null without waiting. The
 * service wants the caller's package name and the SHA-1 of its signing certificate.
 */
public final class VendorSettings implements DeviceIdReader, ServiceConnection {

    /** True while the open-id service is connected. */
    public boolean active;
    private volatile IBinder service;
    private boolean bindAttempted;

    @Override
    public String getId(Context context) {
        if (!bindAttempted) {
            bindAttempted = true;
            Intent intent = new Intent("action.com.heytap.openid.OPEN_ID_SERVICE");
            intent.setComponent(new ComponentName("com.heytap.openid", "com.heytap.openid.IdentifyService"));
            try {
                context.getApplicationContext().bindService(intent, this, Context.BIND_AUTO_CREATE);
            } catch (Exception e) {
                return null;
            }
        }
        IBinder binder = service;
        if (!active || binder == null) {
            return null;
        }
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            String packageName = context.getPackageName();
            // transaction 1 is getSerID(package, signature sha1, id type)
            data.writeInterfaceToken("com.heytap.openid.IOpenID");
            data.writeString(packageName);
            data.writeString(signatureSha1(context, packageName));
            data.writeString("OUID");
            binder.transact(1, data, reply, 0);
            reply.readException();
            return reply.readString();
        } catch (Exception e) {
            return null;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /** Lower-case hex SHA-1 of the first signing certificate of the package. */
    @SuppressWarnings("deprecation")
    private static String signatureSha1(Context context, String packageName) throws Exception {
        PackageInfo info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        byte[] digest = MessageDigest.getInstance("SHA1").digest(info.signatures[0].toByteArray());
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            hex.append(Integer.toHexString((b & 0xFF) | 0x100).substring(1, 3));
        }
        return hex.toString();
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        service = binder;
        active = true;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        service = null;
        active = false;
    }
}
