// Stand-in for the Tencent GDT/YLH ads SDK (com.qq.e): it answers every ad request with "no fill",
// so no ad is shown and no feedback is ever sent. Written from the app's calls, not from the
// vendor's code.
package com.qq.e.comm.listeners;

/**
 * Told when the user's complaint about a shown ad has been submitted. The app passes it as a
 * lambda or an instance to setNegativeFeedbackListener.
 */
public interface NegativeFeedbackListener {
    void onComplainSuccess();
}
