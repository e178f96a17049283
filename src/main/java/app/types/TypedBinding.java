/*
 * Immutable record of two classes and a ResourceConverter; target takes the first constructor
 * argument and type the second.
 */
package app.types;

import app.codec.ResourceConverter;

public final class TypedBinding {
    public final Class target;
    public final Class type;
    public final ResourceConverter converter;

    public TypedBinding(Class cls, Class cls2, ResourceConverter resourceConverter) {
        this.target = cls;
        this.type = cls2;
        this.converter = resourceConverter;
    }
}
