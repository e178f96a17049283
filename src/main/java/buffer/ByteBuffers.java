/*
 * Copies a byte range between two buffers at absolute indices. When both buffers are writable and
 * array-backed it does a direct array copy; otherwise it does a bulk put through duplicates. Also
 * holds a shared zero-capacity buffer.
 */
package buffer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class ByteBuffers {

    public static final ByteBuffer EMPTY = ByteBuffer.allocate(0).order(ByteOrder.BIG_ENDIAN);

    public static final void copy(ByteBuffer source, ByteBuffer target, int sourcePosition, int length, int targetPosition) {
        if (source.hasArray() && target.hasArray() && !source.isReadOnly() && !target.isReadOnly()) {
            System.arraycopy(source.array(), source.arrayOffset() + sourcePosition, target.array(), target.arrayOffset() + targetPosition, length);
            return;
        }
        // Duplicates share content but keep their own position and limit, so neither caller's
        // buffer has its cursor moved.
        ByteBuffer slice = source.duplicate();
        slice.position(sourcePosition);
        slice.limit(sourcePosition + length);
        ByteBuffer slice2 = target.duplicate();
        slice2.position(targetPosition);
        slice2.put(slice);
    }
}
