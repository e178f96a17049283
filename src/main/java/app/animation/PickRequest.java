/*
 * Pairs a range-pick activity with a Uri in two final fields, set once by the constructor.
 */
package app.animation;

import android.net.Uri;

import com.synonex.videoinspector.video.VideoRangePickActivity;

public final class PickRequest {

    public final VideoRangePickActivity activity;
    public final Uri uri;

    public PickRequest(VideoRangePickActivity activity, Uri uri) {
        this.activity = activity;
        this.uri = uri;
    }
}
