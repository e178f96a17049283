package app.frameloop;

import app.gif.decoder.GifDecodeException;
import app.util2.AppUtils;
import app.util2.ObjectUtil;

import java.io.IOException;

/**
 * Walks the GIF blocks read through a {@link GifStreamCopier} and copies them unchanged, except
 * for the NETSCAPE2.0/ANIMEXTS1.0 loop count, replaced by {@link #loopCount} when it is not
 * negative, and the graphic control delays, scaled by {@link #delayScale}.
 */
public class GifFrameEncoder {

    public final FastGifTask task;
    public int bytesWritten;
    public final int loopCount;
    public final float delayScale;

    public GifFrameEncoder(final int loopCount, final float delayFactor, final FastGifTask task) {
        this.loopCount = loopCount;
        this.delayScale = delayFactor;
        this.task = task;
    }

    public final void encodeFrames(final GifStreamCopier copier) throws
            IOException, GifDecodeException {
        final FastGifTask task = this.task;

        for (;;) {
            final int b0 = copier.copyByte();
            // 44 is 0x2C, the Image Separator; 59 (0x3B) is the Trailer; 33 (0x21) is the
            // Extension Introducer. Any other byte is copied and the loop goes on.
            if (b0 == 44) {
                // Image Descriptor — copy 9 fixed bytes + optional LCT + image-data sub-blocks.
                copier.skipWord();
                copier.skipWord();
                copier.skipWord();
                copier.skipWord();
                final byte packed = (byte) copier.copyByte();
                final int data = packed & 0x7;
                // -128 is the byte mask 0x80, the Local Color Table flag.
                final boolean determinant = (packed & -128) != 0;
                // Computed even without a table; sizeBits 2 gives 8 entries, or 24 bytes.
                final int panelSize = 1 << (data + 1);
                if (determinant) {
                    // Local Color Table is present; copy 3 bytes per entry.
                    for (int k = 0; k < panelSize; k++) {
                        copier.copyBytes(3);
                    }
                }
                copier.skipByte(); // LZW minimum code size
                int blockSize;
                // A zero size byte ends the image data; a size of 255 copies 255 more bytes.
                while ((blockSize = copier.copyByte()) != 0) {
                    copier.copyBytes(blockSize);
                }
            } else if (b0 == 59) {
                // The trailer byte has already been copied, so the output ends with 0x3B.
                final int bufferPos = copier.bufferPos;
                final int end = copier.bufferEnd;
                final long realPos = copier.filePos;
                AppUtils.logInfo("Encodr", "bufferPos:" + bufferPos + " end:" + end + " realPos:" + realPos);
                return; // GIF Trailer
            } else if (b0 == 33) {
                // Extension Introducer
                final byte extLabel = (byte) copier.copyByte();
                // -1 is label 0xFF, the Application Extension; -7 below is 0xF9, the Graphic
                // Control Extension.
                if (extLabel == -1) {
                    // Application Extension
                    copier.skipByte(); // block size
                    final StringBuilder idBuilder = new StringBuilder();
                    // Eight identifier bytes plus three authentication bytes, each read as a char.
                    for (int bufferPos = 0; bufferPos < 11; bufferPos++) {
                        idBuilder.append((char) copier.copyByte());
                    }
                    final String identifier = idBuilder.toString();
                    if (ObjectUtil.areEqual(identifier, "NETSCAPE2.0")
                            || ObjectUtil.areEqual(identifier, "ANIMEXTS1.0")) {
                        // sub-block size and sub-block id
                        copier.copyBytes(2);
                        final int appliesto = loopCount;
                        if (appliesto > -1) {
                            // Read the old 16-bit loop count without copying it, then write the new one.
                            final int oldAnimatedLoops = (short) (copier.readNextByte()
                                    | (copier.readNextByte() << 8));
                            AppUtils.logInfo("Encodr", new StringBuilder().append(
                                    "loop count old:").append(oldAnimatedLoops).append(" new:").append(loopCount).toString());
                            // Under the NETSCAPE convention, 0 means loop forever.
                            copier.writeShort(loopCount);
                        } else {
                            copier.skipWord();
                        }
                        copier.skipByte(); // Block Terminator
                    } else {
                        // Unrecognized application — copy its sub-blocks verbatim.
                        int blockSize;
                        while ((blockSize = copier.copyByte()) != 0) {
                            copier.copyBytes(blockSize);
                        }
                    }
                } else if (extLabel == -7) {
                    // Graphic Control Extension
                    if ((byte) copier.copyByte() != 4) {
                        // Byte cast, so the size must be exactly 4; any other value aborts the
                        // encode.
                        throw new GifDecodeException("Block size of the graphic control should be 4");
                    }
                    copier.skipByte(); // packed: disposal / UI flag / TCE flag
                    // The delay is the 16-bit field after the packed byte, in hundredths of a
                    // second.
                    writeDelay(copier);
                    copier.skipByte(); // transparent color index
                    if ((byte) copier.copyByte() != 0) {
                        throw new GifDecodeException("Terminator not properly set");
                    }
                } else {
                    // Comment / Plain Text Extension / unknown — copy its sub-blocks verbatim.
                    int blockSize;
                    while ((blockSize = copier.copyByte()) != 0) {
                        copier.copyBytes(blockSize);
                    }
                }
            }
            // Checked only after a whole block, so destroy takes effect at block boundaries.
            if (task.destroyed) {
                AppUtils.logInfo("Encodr", "terminated");
                return;
            }
        }
    }

    /**
     * Writes the 16-bit GCE delay field scaled by {@link #delayScale}, at least 1.
     */
    public void writeDelay(final GifStreamCopier copier) throws IOException {
        // Exact comparison; only precisely 1.0 copies delays unchanged.
        if (delayScale == 1.0F) {
            copier.skipWord(); // no scaling; keep original delay
            return;
        }
        final short oldDelay = (short) (copier.readNextByte()
                | (copier.readNextByte() << 8));
        // For example, delay 10 at scale 0.5 gives 5; at scale 0.04 it rounds to 0 and is then
        // raised to 1.
        int newDelay = AppUtils.roundToInt(oldDelay * delayScale);
        // Keeps every frame at least one hundredth of a second long.
        newDelay = Math.max(newDelay, 1);
        copier.writeShort(newDelay);
    }
}
