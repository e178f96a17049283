package app.ad;

/**
 * What the page that asked for a full-screen ad is told by the ad loader: the ad is done with
 * (shown and closed), or no source had an ad.
 */
public interface AdListener {

    /** The ad has been shown; the page stops waiting for it. */
    void onAdClosed();

    /** Every source failed; the page goes on without an ad. */
    void onNoAd();
}
