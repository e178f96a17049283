/*
 * A media permission request for MyWorkActivity that reports visual media mode as required
 * whenever the activity lacks the user-selected visual media permission.
 */
package app.work;

import app.intent.MediaPermissionRequest;
import com.synonex.videoinspector.work.MyWorkActivity;
import selector.SelectorSpec;

public final class WorkPermissionCheck extends MediaPermissionRequest {
    public final MyWorkActivity activity;

    public WorkPermissionCheck(MyWorkActivity activity) {
        super(true, false);
        this.activity = activity;
    }

    @Override
    public final boolean requiresVisualMediaMode() {
        SelectorSpec selectorHolder = SelectorSpec.INSTANCE;
        return !SelectorSpec.hasVisualUserSelectedPermission(activity);
    }
}
