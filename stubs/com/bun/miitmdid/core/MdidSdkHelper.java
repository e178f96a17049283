// Stand-in for the MSA OAID SDK (com.bun.miitmdid): the device is reported as not supporting OAID
// (isSupported() false, empty ids) through the SDK's own callbacks. Written from the app's calls,
// not from the vendor's code.
package com.bun.miitmdid.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IPermissionCallbackListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import java.util.Collections;

/**
 * Entry points of the OAID SDK: certificate set-up, the OAID request and the OAID permission
 * request.
 */
public final class MdidSdkHelper {
    /** InitSdk result: the answer has been given through the listener. */
    private static final int RESULT_OK = 1008610;

    private MdidSdkHelper() {
    }

    /** Accepts any non-blank certificate text; the stand-in has nothing to check it against. */
    public static boolean InitCert(Context context, String certPem) {
        return certPem != null && !certPem.trim().isEmpty();
    }

    /**
     * Requests the device ids. The answer always goes to listener.onSupport, before this returns,
     * as "not supported"; the result code then says the listener has been told, so callers do
     * not answer a second time.
     */
    public static int InitSdk(Context context, boolean isLogOn, boolean isGetOAID, boolean isGetVAID,
            boolean isGetAAID, IIdentifierListener listener) {
        if (listener != null) {
            listener.onSupport(UnsupportedSupplier.INSTANCE);
        }
        return RESULT_OK;
    }

    /** There is no OAID permission to grant here: the request is denied, on the main thread. */
    public static void requestOAIDPermission(Context context, IPermissionCallbackListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onDenied(Collections.emptyList()));
    }

    /** The answer for a device without OAID support: nothing supported, every id empty. */
    private static final class UnsupportedSupplier implements IdSupplier {
        static final UnsupportedSupplier INSTANCE = new UnsupportedSupplier();

        @Override
        public boolean isSupported() {
            return false;
        }

        @Override
        public boolean isLimited() {
            return false;
        }

        @Override
        public boolean isSupportRequestOAIDPermission() {
            return false;
        }

        @Override
        public String getOAID() {
            return "";
        }
    }
}
