/*
 * Permission request for the pick activity. It passes the storage and mediaOnly flags to
 * MediaPermissionRequest and keeps a separate enable flag that isEnabled reports.
 */
package app.binding;

import android.content.Context;

import app.intent.MediaPermissionRequest;
import com.synonex.videoinspector.photopick.ui.YImageMainActivity;
import selector.SelectorSpec;

public final class ImagePickPolicy extends MediaPermissionRequest {
    public final YImageMainActivity activity;
    public final boolean flag;

    public ImagePickPolicy(YImageMainActivity act, boolean enable, boolean storage, boolean mediaOnly) {
        super(storage, mediaOnly);
        activity = act;
        flag = enable;
    }

    public final boolean isEnabled() {
        return flag;
    }

    @Override
    public final boolean requiresVisualMediaMode() {
        SelectorSpec instance = SelectorSpec.INSTANCE;
        Context context = activity;
        // Visual-media mode is required only while SelectorSpec reports that the activity lacks
        // the visual user-selected permission.
        return !SelectorSpec.hasVisualUserSelectedPermission(activity);
    }
}
