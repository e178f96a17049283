package app.muxer;

import java.nio.ByteBuffer;

/**
 * One encoded frame of a stream: its bytes, presentation time in microseconds and whether it is a
 * key frame.
 */
public final class Sample {
    public final ByteBuffer buffer;
    public final long timeUs;
    public final boolean keyFrame;

    public Sample(ByteBuffer buffer, long timeUs, boolean keyFrame) {
        this.buffer = buffer;
        this.timeUs = timeUs;
        this.keyFrame = keyFrame;
    }
}
