/*
 * Holds one VideoTrim2GifActivity in a final field so the gallery coroutines and callbacks can
 * reach it.
 */
package app.gallery;

import com.synonex.videoinspector.photopick.ui.VideoTrim2GifActivity;

public final class ActivityHolder {

    public final VideoTrim2GifActivity activity;

    public ActivityHolder(VideoTrim2GifActivity videoTrim2GifActivity) {
        this.activity = videoTrim2GifActivity;
    }
}
