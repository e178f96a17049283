// Stand-in for the Pangle / CSJ ads SDK (GroMore mediation), written from the app's calls: every
// ad load answers no fill, so no app download is ever started.
package com.bytedance.sdk.openadsdk;

/**
 * Progress of an app download started from a download-type ad.
 */
public interface TTAppDownloadListener {
    void onIdle();

    void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName);

    void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName);

    void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName);

    void onDownloadFinished(long totalBytes, String fileName, String appName);

    void onInstalled(String fileName, String appName);
}
