package picker;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Start of a media pick: holds the page that opens the picker. A {@link PickerLauncher} made
 * from it sets up the pick and opens the picker page.
 */
public final class PickerBuilder {
    /** Weak, so a pick set up but never started does not keep the page alive. */
    private final WeakReference<Activity> activityRef;

    public PickerBuilder(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    /** The page that opens the picker, or null once it is gone. */
    public Activity getActivity() {
        return activityRef.get();
    }
}
