package check;

import android.app.Activity;

/**
 * Tells whether a page can still be used for UI work (dialogs, results of a payment query): it
 * exists and is neither finishing nor destroyed.
 */
public final class ActivityChecker {

    private ActivityChecker() {
    }

    public static boolean isValid(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
