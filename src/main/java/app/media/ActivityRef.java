/*
 * A weak reference to an Activity whose toString shows the referent's local class name in
 * brackets, or null in the brackets once the activity is gone.
 */
package app.media;

import android.app.Activity;

import app.common.StringFormat;

import java.lang.ref.WeakReference;

public final class ActivityRef extends WeakReference {
    @Override
    public final String toString() {
        Activity activity = (Activity) get();
        
        String activityName = null;
        if (activity != null) {
            activityName = activity.getLocalClassName();
        }
        
        return StringFormat.concat3("WeakReference(", activityName, ")");
    }
    
    public ActivityRef(Object activityObj) {
        super(activityObj);
    }
}
