// Stand-in for the Pangle / CSJ ads SDK (GroMore mediation), written from the app's calls: every
// ad load answers no fill, so no dislike dialog is ever shown.
package com.bytedance.sdk.openadsdk;

/**
 * The "dislike this ad" dialog of an ad; only its callback type is used.
 */
public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
