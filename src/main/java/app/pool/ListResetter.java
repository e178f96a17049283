/*
 * Empties a pooled list so that a reused list carries no earlier items.
 */
package app.pool;

import java.util.List;

public final class ListResetter implements Resetter {
    @Override
    public final void reset(Object obj) {
        ((List) obj).clear();
    }
}
