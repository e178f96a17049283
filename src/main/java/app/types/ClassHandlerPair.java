/*
 * Immutable pairing of a Class with its ResultHandler; both fields are fixed at construction.
 */
package app.types;

import app.codec.ResultHandler;

public final class ClassHandlerPair {
    public final Class type;
    public final ResultHandler handler;

    public ClassHandlerPair(Class cls, ResultHandler resultHandler) {
        this.type = cls;
        this.handler = resultHandler;
    }
}
