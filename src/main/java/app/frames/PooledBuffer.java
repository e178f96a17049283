/*
 * Pairs a reusable pixel ByteBuffer with the queue it belongs to; decodeFrames fills the buffer
 * with read-back RGBA pixels.
 */
package app.frames;

import java.nio.ByteBuffer;
import java.util.concurrent.BlockingQueue;

import app.animation.WakeupQueue;

public final class PooledBuffer {
    public final ByteBuffer buffer;

    public final BlockingQueue pool;

    public PooledBuffer(final ByteBuffer buffer, final WakeupQueue pool) {
        this.buffer = buffer;
        this.pool = pool;
    }
}
