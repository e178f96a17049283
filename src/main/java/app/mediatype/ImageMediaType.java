package app.mediatype;

public final class ImageMediaType implements MediaType {
    public static final ImageMediaType INSTANCE = new ImageMediaType();
}
