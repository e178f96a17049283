/*
 * Writes and parses a versioned frame: major, minor and patch bytes, then counted primary and
 * secondary block lists, each block a 2-byte length, a tag byte and its payload. Both lists must
 * be assigned before use, since the constructor leaves them null.
 */
package app.frame;

import java.nio.ByteBuffer;
import java.util.List;

import app.lambdas.CoroutineLauncher;

import app.codec.BoxType;
import app.codec.DecodedFrame;

/**
 * 数据帧
 */
public final class DataFrame extends DecodedFrame {
    public List primaryBlocks;
    public List secondaryBlocks;
    public int major;
    public int minor;
    public int patch;

    public DataFrame(BoxType paramBoxType) {
        super(paramBoxType);
    }

    @Override
    public void writeTo(ByteBuffer buffer) {
        buffer.put((byte) 1);
        buffer.put((byte) this.major);
        buffer.put((byte) this.minor);
        buffer.put((byte) this.patch);
        buffer.put((byte) -1);
        // The count shares its byte with the high bits 0xE0; readFrom keeps the low five bits, so
        // only 0 to 31 blocks read back intact.
        buffer.put((byte) (0xE0 | this.primaryBlocks.size()));
        for (Object object : primaryBlocks) {
            ByteBuffer byteBuffer1 = (ByteBuffer) object;
            // The length counts the tag byte too, so a 4-byte payload is written as 5.
            buffer.putShort((short) (1 + byteBuffer1.remaining()));
            buffer.put((byte) 103);
            CoroutineLauncher.putBytes(buffer, byteBuffer1);
        }
        buffer.put((byte) this.secondaryBlocks.size());
        for (Object object : this.secondaryBlocks) {
            ByteBuffer byteBuffer1 = (ByteBuffer) object;
            buffer.putShort((short) (1 + byteBuffer1.remaining()));
            buffer.put((byte) 104);
            CoroutineLauncher.putBytes(buffer, byteBuffer1);
        }
    }

    @Override
    public int encodedSize() {
        // Fixed base 17 plus 3 bytes per block for length and tag, plus payload: one 5-byte
        // primary block alone gives 25.
        int size = 17;
        for (Object object : primaryBlocks) {
            ByteBuffer byteBuffer1 = (ByteBuffer) object;
            size += 3 + byteBuffer1.remaining();
        }
        for (Object object : secondaryBlocks) {
            ByteBuffer byteBuffer1 = (ByteBuffer) object;
            size += 3 + byteBuffer1.remaining();
        }
        return size;
    }

    @Override
    public void readFrom(ByteBuffer buffer) {

        CoroutineLauncher.checkVersion(buffer, 1);
        major = buffer.get() & 0xFF;
        minor = buffer.get() & 0xFF;
        patch = buffer.get() & 0xFF;
        buffer.get();
        int blocks = buffer.get() & 0x1f;

        for (int i = 0; i < blocks; ++i) {
            final short size = buffer.getShort();
            // Tags are compared masked to six bits: 103 & 0x3F is 39 and 104 & 0x3F is 40, the
            // tags writeTo emits; others throw.
            if (39 != (buffer.get() & 0x3F)) {
                throw new IllegalStateException();
            }
            primaryBlocks.add(CoroutineLauncher.readBytes(buffer, size - 1));
        }

        blocks = buffer.get() & 0xFF;
        for (int i = 0; i < blocks; ++i) {
            final short size = buffer.getShort();
            if (40 != (buffer.get() & 0x3F)) {
                throw new IllegalStateException();
            }
            secondaryBlocks.add(CoroutineLauncher.readBytes(buffer, size - 1));
        }
    }
}
