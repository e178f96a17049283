package app.mediatype;

/**
 * GIF files only; MediaTypeResolver maps it to "image/gif". Callers make a new one for each
 * request, so any two are equal.
 */
public final class GifMediaType implements MediaType {

    @Override
    public boolean equals(Object other) {
        return other instanceof GifMediaType;
    }

    @Override
    public int hashCode() {
        return GifMediaType.class.hashCode();
    }

    @Override
    public String toString() {
        return "GifMediaType";
    }
}
