package extract;

import app.frames.PooledBuffer;

/**
 * One video frame read back from the decoder's surface as RGBA pixels in a pooled buffer,
 * with its position in the video and how it must be turned before it is saved. The buffer
 * goes back to its pool once the pixels are copied out.
 */
public final class DecodedFrame {
    public final PooledBuffer pooledBuffer;
    public final int width;
    public final int height;
    public final int index;
    public final long timestampUs;
    /** Degrees to rotate the saved bitmap by; 0 leaves it as read. */
    public final float rotation;
    /** True when the bitmap must be mirrored horizontally before the rotation. */
    public final boolean mirrored;

    public DecodedFrame(PooledBuffer pooledBuffer, int width, int height, int index, long timestampUs,
                        float rotation, boolean mirrored) {
        this.pooledBuffer = pooledBuffer;
        this.width = width;
        this.height = height;
        this.index = index;
        this.timestampUs = timestampUs;
        this.rotation = rotation;
        this.mirrored = mirrored;
    }

    @Override
    public String toString() {
        return "DecodedFrame(index=" + index + ", " + width + "x" + height + ", timeUs=" + timestampUs
                + ", rotation=" + rotation + ", mirrored=" + mirrored + ")";
    }
}
