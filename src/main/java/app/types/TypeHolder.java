/*
 * Immutable pairing of a Class with a DataHandler, both set once in the constructor.
 */
package app.types;

import app.codec.DataHandler;

public final class TypeHolder {
    public final Class type;
    public final DataHandler binding;

    public TypeHolder(Class cls, DataHandler handler) {
        this.type = cls;
        this.binding = handler;
    }
}
