package app.frames;

/**
 * One decoded video frame read back as RGBA pixels, as FrameExtractor hands it to the range
 * picker. The buffer is pooled: the consumer returns it to buffer.pool once the pixels are used.
 */
public final class RgbFrame {
    public final PooledBuffer buffer;
    public final int width;
    public final int height;
    /** Position of the frame in the extracted sequence. */
    public final int index;
    /** Presentation time of the frame, in microseconds. */
    public final long timeUs;
    /** Degrees the pixels must be rotated to be upright. */
    public final float rotation;
    /** True when the pixels are also mirrored. */
    public final boolean flip;

    public RgbFrame(PooledBuffer buffer, int width, int height, int index, long timeUs, float rotation, boolean flip) {
        this.buffer = buffer;
        this.width = width;
        this.height = height;
        this.index = index;
        this.timeUs = timeUs;
        this.rotation = rotation;
        this.flip = flip;
    }

    @Override
    public String toString() {
        return "RgbFrame(index=" + index + ", " + width + "x" + height + ", timeUs=" + timeUs + ")";
    }
}
