/*
 * Static record of the app's activities, kept current by ActivityTracker's lifecycle callbacks.
 * activities holds one ActivityRef per created, not yet destroyed activity, in creation order, and
 * currentActivity follows the latest created or resumed one. When the current activity is cleared,
 * setCurrentActivity falls back to the newest listed entry. The other two methods log the list and
 * decide from mainActivity and from the list's size or first entry.
 */
package app.media;

import android.app.Activity;

import java.util.LinkedList;

import collections.CollectionUtils;
import app.util2.AppUtils;
import app.util2.ObjectUtil;

/**
 * Tracks the activity stack and the current activity.
 */
public abstract class ActivityStack {
    public static Activity currentActivity;

    public static Activity mainActivity;

    public static final LinkedList activities = new LinkedList();

    public static GifMediaUtil tracker = new GifMediaUtil();

    /**
     * False whenever mainActivity is set; otherwise true only if the argument equals the activity
     * held by the oldest entry, with an empty list comparing against null.
     */
    public static boolean isCurrentActivity(Activity baseActivityKt) {
        if (!(mainActivity == null)) {
            return false;
        }
        String str = "ensure activities:" + CollectionUtils.joinToString(activities, null, null, null, 0, null, 63);
        Logger.logger.getClass();
        AppUtils.logInfo("MyActivityManager", str);
        ActivityRef activityRef = (ActivityRef) CollectionUtils.elementAtOrNull(0, activities);
        return ObjectUtil.isEqual(activityRef != null ? (Activity) activityRef.get() : null, baseActivityKt);
    }

    public static void trackActivity(Activity baseActivityKt) {
        Activity main = mainActivity;
        LinkedList activityList = activities;
        String str2 = CollectionUtils.joinToString(activityList, null, null, null, 0, null, 63);
        Logger.logger.getClass();
        AppUtils.logInfo("MyActivityManager", "main:" + main + " activities:" + str2);
        // Fires only with no main activity and at most one entry, for example an empty list or
        // just the first created activity.
        if (mainActivity == null && activityList.size() < 2) {
            tracker.onActivityAttached(baseActivityKt);
        }
    }

    public static void setCurrentActivity(Activity baseActivityKt) {
        if (baseActivityKt == null) {
            currentActivity = null;
            // A null argument falls back to the newest listed activity, so the destroyed one must
            // already be removed from the list.
            LinkedList activities = ActivityStack.activities;
            if (!activities.isEmpty()) {
                String curAct = "curAct is null, check actList, curAct:" + (currentActivity = (Activity) ((ActivityRef) activities.getLast()).get());
                Logger.logger.getClass();
                AppUtils.logInfo("MyActivityManager", curAct);
                return;
            }
            return;
        }
        Activity curAct2 = currentActivity;
        // Setting the same activity again changes nothing and logs nothing.
        if (curAct2 == null || !ObjectUtil.isEqual(curAct2, baseActivityKt)) {
            Logger.logWarnArgs("MyActivityManager", "set current activity: %s", baseActivityKt);
            currentActivity = baseActivityKt;
        }
    }
}
