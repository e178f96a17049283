// Stand-in for the Tencent GDT/YLH ads SDK (com.qq.e): initialisation succeeds and every ad
// request answers "no fill". Written from the app's calls, not from the vendor's code.
package com.qq.e.comm.managers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * SDK set-up: initWithoutStart records the app id, start reports the result on the main thread.
 */
public final class GDTAdSdk {
    private static volatile Context appContext;
    private static volatile String appId;

    private GDTAdSdk() {
    }

    public static void initWithoutStart(Context context, String id) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        appId = id;
    }

    /**
     * Succeeds once initWithoutStart has been called; otherwise fails, as starting an SDK that was
     * never initialised would.
     */
    public static void start(OnStartListener listener) {
        if (listener == null) {
            return;
        }
        final boolean ready = appContext != null && appId != null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ready) {
                listener.onStartSuccess();
            } else {
                listener.onStartFailed(new IllegalStateException("GDTAdSdk.initWithoutStart was not called"));
            }
        });
    }

    /** The result of {@link #start}, delivered on the main thread. */
    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }
}
