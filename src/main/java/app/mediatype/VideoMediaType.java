package app.mediatype;

public final class VideoMediaType implements MediaType {
    public static final VideoMediaType INSTANCE = new VideoMediaType();
}
