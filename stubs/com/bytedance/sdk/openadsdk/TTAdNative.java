// Stand-in for the Pangle / CSJ ads SDK (GroMore mediation), written from the app's calls: every
// ad load answers no fill through the SDK's own error callback.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

/**
 * Loads ads for one slot. Each load answers no fill through its listener's error callback, posted
 * to the main thread, so no ad object is ever handed out and nothing is shown.
 */
public final class TTAdNative {
    /** Error code the SDK uses when the server has no ad for the slot. */
    static final int NO_FILL = 20001;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    TTAdNative() {
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public void loadFullScreenVideoAd(AdSlot slot, final FullScreenVideoAdListener listener) {
        final String message = noFillMessage(slot);
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(NO_FILL, message);
            }
        });
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        postNoFill(slot, listener);
    }

    public void loadExpressDrawFeedAd(AdSlot slot, NativeExpressAdListener listener) {
        postNoFill(slot, listener);
    }

    /**
     * The timeout is not waited for: the no-fill answer comes on the next main-loop turn.
     */
    public void loadSplashAd(AdSlot slot, final CSJSplashAdListener listener, int timeoutMs) {
        final CSJAdError error = new CSJAdError(NO_FILL, noFillMessage(slot));
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onSplashLoadFail(error);
            }
        });
    }

    private static void postNoFill(AdSlot slot, final NativeExpressAdListener listener) {
        final String message = noFillMessage(slot);
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(NO_FILL, message);
            }
        });
    }

    private static String noFillMessage(AdSlot slot) {
        return slot == null ? "no fill" : "no fill for code id " + slot.codeId;
    }
}
