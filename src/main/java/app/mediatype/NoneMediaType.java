/*
 * A singleton marker that MediaTypeResolver maps to a null MIME type.
 */
package app.mediatype;

public final class NoneMediaType implements MediaType {
    public static final NoneMediaType INSTANCE = new NoneMediaType();
}
