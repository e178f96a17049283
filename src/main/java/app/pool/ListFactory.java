/*
 * Creates an empty ArrayList whenever a pool needs a new element.
 */
package app.pool;

import java.util.ArrayList;

public final class ListFactory implements Factory {
    @Override
    public final Object create() {
        return new ArrayList();
    }
}
