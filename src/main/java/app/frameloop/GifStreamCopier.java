package app.frameloop;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;

/** Reads {@link #file} through {@link #buffer}, which is refilled from {@link #filePos} whenever
 *  it runs out, and copies the bytes it reads to {@link #output}. */
public final class GifStreamCopier {

    /** Source GIF on disk; reopened once per buffer refill. */
    public final File file;

    /** Read buffer of {@link #bufferSize} bytes. */
    public final byte[] buffer;

    /** Destination of the copied bytes. */
    public final OutputStream output;

    public final int bufferSize;

    /** File offset of the next refill's read. */
    public long filePos;

    /** Index of the next byte to read from {@link #buffer}. */
    public int bufferPos;

    /** Number of valid bytes in {@link #buffer}; a refill happens once {@link #bufferPos} reaches it. */
    public int bufferEnd;

    public GifStreamCopier(final File file, final int bufferSize,
            final BufferedGifOutput output) {
        this.file = file;
        this.bufferSize = bufferSize;
        this.output = output;
        this.buffer = new byte[bufferSize];
    }

    /**
     * Reads the next byte without copying it, refilling {@link #buffer} from disk if exhausted.
     * Returns -1 at the end of the file.
     */
    public int readNextByte() throws IOException {
        if (bufferPos >= bufferEnd) {
            // refill from disk at the current file offset
            int numRead;
            // Each refill opens the file anew and seeks, so no handle stays open between reads.
            try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
                raf.seek(filePos);
                // May return fewer than bufferSize bytes near the end; bufferEnd records the
                // actual count.
                numRead = raf.read(buffer, 0, bufferSize);
                if (numRead > 0) {
                    // Advancing filePos makes the next refill continue where this one stopped.
                    filePos += numRead;
                    bufferEnd = numRead;
                    bufferPos = 0;
                }
            }
            // At end of file the buffer indexes are left unchanged.
            if (numRead < 0) {
                return -1; // EOF
            }
        }
        // bufferEnd is 0 only before any refill has returned bytes.
        if (bufferEnd == 0) {
            return -1; // nothing has been read
        }
        // The mask turns the signed byte into 0 to 255, so 0xFF reads as 255, not -1.
        return buffer[bufferPos++] & 0xFF;
    }

    /** Reads one byte and writes it to output, returning it. */
    public int copyByte() throws IOException {
        final int b = readNextByte();
        if (b < 0) {
            throw new EOFException("GIF ends before its trailer");
        }
        output.write(b);
        return b;
    }

    /** Reads one byte and writes it to output. */
    public void skipByte() throws IOException {
        copyByte();
    }

    /** Copies {@code numBytes} bytes verbatim from input to output. */
    public void copyBytes(final int numBytes) throws IOException {
        for (int ib = 0; ib < numBytes; ib++) {
            copyByte();
        }
    }

    /** Writes a 16-bit little-endian value. */
    public void writeShort(final int animatedLoops) throws IOException {
        // Low byte first, as GIF stores 16-bit fields, so 1000 becomes 0xE8, 0x03. This only
        // writes, so the caller must first consume the old bytes with readNextByte. Above 65535,
        // only the low 16 bits are kept.
        output.write(animatedLoops & 0xFF);
        output.write((animatedLoops >> 8) & 0xFF);
    }

    /** Copies two bytes (one little-endian 16-bit field). */
    public void skipWord() throws IOException {
        skipByte();
        skipByte();
    }
}
