package gif.encode;

import java.io.IOException;
import java.io.OutputStream;

/**
 * State of the GIF LZW compressor for one frame (variable-length codes of up to 12 bits, after
 * Welch and the classic compress/GIFEncoder scheme). FrameEncoder.writeFrame drives the
 * dictionary search over hashTable/codeTable itself and hands every finished code to
 * {@link #output}, which packs the codes LSB-first into 255-byte data sub-blocks.
 */
public final class LzwEncoder {
    /** Codes never grow past 12 bits. */
    public static final int MAX_BITS = 12;
    /** First code that does not fit 12 bits: the dictionary is full once nextCode reaches it. */
    public static final int MAX_MAX_CODE = 1 << MAX_BITS;
    public static final int HASH_SIZE = 5003;

    public final int width;
    public final int height;
    public final int[] pixels;
    /** Minimum code size written before the data; a GIF needs at least 2. */
    public final int initCodeSize;

    public int remaining;
    public int currentPixel;
    public int initBits;
    public boolean clearFlag;
    /** Width in bits of the codes written now. */
    public int bitCount;
    public int maxCode;
    public int clearCode;
    public int endCode;
    public int nextCode;
    public int bitAccumulator;
    /** How many bits of bitAccumulator are still waiting to be written. */
    public int pendingBits;

    public final int[] hashTable = new int[HASH_SIZE];
    public final int[] codeTable = new int[HASH_SIZE];

    /** The sub-block being filled, and how many bytes it holds. */
    public final byte[] block = new byte[256];
    public int blockSize;

    private static final int[] MASKS = {
            0x0000, 0x0001, 0x0003, 0x0007, 0x000F, 0x001F, 0x003F, 0x007F, 0x00FF,
            0x01FF, 0x03FF, 0x07FF, 0x0FFF, 0x1FFF, 0x3FFF, 0x7FFF, 0xFFFF};

    public LzwEncoder(int width, int height, int codeSize, int[] pixels) {
        this.width = width;
        this.height = height;
        this.pixels = pixels;
        this.initCodeSize = Math.max(2, codeSize);
    }

    /**
     * Appends one code of bitCount bits. Afterwards the code width grows when the next new code
     * no longer fits, or drops back to initBits after a clear code. The end code flushes the
     * remaining bits and the last sub-block.
     */
    public void output(OutputStream out, int code) throws IOException {
        bitAccumulator &= MASKS[pendingBits];
        if (pendingBits > 0) {
            bitAccumulator |= code << pendingBits;
        } else {
            bitAccumulator = code;
        }
        pendingBits += bitCount;
        while (pendingBits >= 8) {
            addByte(out, bitAccumulator & 0xFF);
            bitAccumulator >>= 8;
            pendingBits -= 8;
        }

        if (nextCode > maxCode || clearFlag) {
            if (clearFlag) {
                bitCount = initBits;
                maxCode = (1 << bitCount) - 1;
                clearFlag = false;
            } else {
                bitCount++;
                maxCode = bitCount == MAX_BITS ? MAX_MAX_CODE : (1 << bitCount) - 1;
            }
        }

        if (code == endCode) {
            while (pendingBits > 0) {
                addByte(out, bitAccumulator & 0xFF);
                bitAccumulator >>= 8;
                pendingBits -= 8;
            }
            flushBlock(out);
        }
    }

    private void addByte(OutputStream out, int value) throws IOException {
        block[blockSize++] = (byte) value;
        if (blockSize >= 255) {
            flushBlock(out);
        }
    }

    /** Writes the pending sub-block as its length byte followed by the data. */
    private void flushBlock(OutputStream out) throws IOException {
        if (blockSize > 0) {
            out.write(blockSize);
            out.write(block, 0, blockSize);
            blockSize = 0;
        }
    }
}
