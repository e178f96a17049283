/*
 * Pairs two callbacks: the view event handler is stored as a one-argument listener and the tagged
 * action as a no-argument source.
 */
package photoselection;

import app.norlavo.convert.ViewEventHandler;
import app.upgrade.TaggedAction;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectionCallbacks {
    public final Function1 listener;
    public final Function0 source;

    public SelectionCallbacks(TaggedAction taggedAction,
                              ViewEventHandler viewEventHandler) {
        this.listener = viewEventHandler;

        this.source = taggedAction;
    }
}
