/*
 * A single click listener class shared by MyWorkActivity buttons, where mode picks the action.
 * Mode 0 closes the activity, and any other value tries to open the media picker with a GIF media
 * type.
 */
package app.work;

import android.view.View;

import app.lambdas.CoroutineLauncher;
import app.mediatype.GifMediaType;
import kotlin.reflect.KProperty;
import com.synonex.videoinspector.work.MyWorkActivity;
import selector.SelectorSpec;

public final class WorkClickListener implements View.OnClickListener {
    public final int mode;
    public final MyWorkActivity activity;

    public WorkClickListener(MyWorkActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        MyWorkActivity activity = this.activity;
        switch (mode) {
            case 0:
                activity.finish();
                return;
            default:
                // The picker opens only when the activity's permission request says no visual
                // media mode is needed; otherwise this click does nothing.
                if (!activity.permissionRequest.requiresVisualMediaMode()) {
                    SelectorSpec selectorHolder = SelectorSpec.INSTANCE;
                    // Passes a one-item list holding a GifMediaType.
                    activity.launchPicker(CoroutineLauncher.listOf(new GifMediaType()));
                }
                return;
        }
    }
}
