/*
 * Lifecycle callbacks that feed ActivityStack. A created activity becomes current and is appended
 * to the list, and a resumed one becomes current again. A destroyed one leaves the list and, if it
 * was current, is replaced by the newest remaining entry. Pause and stop only log, and start and
 * saved state do nothing.
 */
package app.media;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.util2.ObjectUtil;

import java.util.Iterator;

/**
 * Activity lifecycle callbacks that keep {@link ActivityStack} up to date.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    @Override
    public final void onActivityCreated(Activity baseActivityKt, Bundle bundle) {
        Logger.logWarnArgs("MyActivityManager", "activity onCreate: %s", baseActivityKt);
        ActivityStack.setCurrentActivity(baseActivityKt);
        ActivityStack.activities.add(new ActivityRef(baseActivityKt));
    }

    @Override
    public final void onActivityDestroyed(Activity baseActivityKt) {
        Logger.logWarnArgs("MyActivityManager", "activity onDestroy: %s", baseActivityKt);
        Iterator it = ActivityStack.activities.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            } else if (ObjectUtil.isEqual(((ActivityRef) it.next()).get(), baseActivityKt)) {
                it.remove();
                break;
            }
        }
        // Clearing runs after the removal, so the fallback in setCurrentActivity cannot pick the
        // destroyed activity again.
        Activity baseActivityKt2 = ActivityStack.currentActivity;
        if (ObjectUtil.isEqual(baseActivityKt, baseActivityKt2)) {
            ActivityStack.setCurrentActivity(null);
        }
    }

    @Override
    public final void onActivityPaused(Activity baseActivityKt) {
        Logger.logWarnArgs("MyActivityManager", "activity onPause: %s", baseActivityKt);
    }

    @Override
    public final void onActivityResumed(Activity baseActivityKt) {
        Logger.logWarnArgs("MyActivityManager", "activity onResume: %s", baseActivityKt);
        // Makes a returning activity current again after another one was created or resumed over
        // it.
        ActivityStack.setCurrentActivity(baseActivityKt);
    }

    @Override
    public final void onActivitySaveInstanceState(final Activity baseActivityKt, final Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(final Activity baseActivityKt) {
    }

    @Override
    public final void onActivityStopped(Activity baseActivityKt) {
        Logger.logWarnArgs("MyActivityManager", "activity onStop: %s", baseActivityKt);
    }
}
