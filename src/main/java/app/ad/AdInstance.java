package app.ad;

import android.view.ViewGroup;

/**
 * One loaded full-screen or rewarded ad of the picker's full-screen ad loader, whichever SDK it
 * came from.
 */
public interface AdInstance {

    /** Shows the ad full screen on the activity it was loaded for. */
    void show();

    /** Binds the ad into root; full-screen ads have nothing to bind. */
    void bindView(ViewGroup root, boolean isNative);

    void onResume();

    void onPause();

    /** Releases the SDK objects of the ad; the instance is not used after this. */
    void onDestroy();

    /** Drops what the instance still holds once its loader is finished. */
    void release();
}
