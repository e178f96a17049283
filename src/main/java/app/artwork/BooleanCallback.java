package app.artwork;

/** Base type for boolean-event sub-listeners. */
public class BooleanCallback {
    /**
     * Empty by default, so subclasses override only the events they need.
     */
    public void onBooleanChanged(boolean eventType) {
    }
}
