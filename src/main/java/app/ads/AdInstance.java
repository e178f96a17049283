package app.ads;

import android.view.ViewGroup;

/**
 * One loaded feed, draw or reward ad, whichever SDK it came from. The manager that received it
 * renders it into its container and forwards the owner's lifecycle to it.
 */
public interface AdInstance {

    /** Renders the ad into container; autoPlay lets a video ad start by itself. */
    void render(ViewGroup container, boolean autoPlay);

    /** Shows a reward video ad full screen; other kinds ignore it. */
    void showRewardVideo();

    /** Called once the ad has been shown to the user. */
    void onShow();

    void onResume();

    void onPause();

    /** Releases the SDK objects of the ad; the instance is not used after this. */
    void onDestroy();
}
