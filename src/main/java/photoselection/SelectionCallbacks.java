package photoselection;

import app.norlavo.convert.ViewEventHandler;
import app.upgrade.TaggedAction;

/**
 * Holds the two callbacks passed in; each is stored as given.
 */
public final class SelectionCallbacks {
    public final g9.b listener;
    public final g9.a_2 source;

    public SelectionCallbacks(TaggedAction taggedAction,
                              ViewEventHandler viewEventHandler) {
        this.listener = viewEventHandler;

        this.source = taggedAction;
    }
}
