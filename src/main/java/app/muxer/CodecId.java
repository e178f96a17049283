package app.muxer;

/**
 * The codec of the stream a muxer track carries, e.g. "h264" or "aac".
 */
public final class CodecId {
    public final String name;

    public CodecId(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
