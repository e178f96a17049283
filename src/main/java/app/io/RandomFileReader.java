package app.io;

import app.common.StringFormat;
import app.logging.LogWriter;
import app.media.Logger;
import app.gif.decoder.GifDecodeException;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

import app.util2.AppUtils;

public final class RandomFileReader implements Closeable {

    public final File file;
    public ChunkReader reader;
    /**
     * One megabyte (0x100000). It is only read when the reader is first created, so changing it
     * later does not resize an existing reader.
     */
    public int bufferSize = 0x100000;

    public RandomFileReader(File file) {
        this.file = file;
    }

    /**
     * Creates the reader lazily. After close() the next call starts a new reader at file offset 0.
     */
    public final ChunkReader openReader() {
        ChunkReader curr = reader;
        if(curr == null) {
            final String message = StringFormat.format("new rdmAccessFile:", bufferSize);
            LogWriter logTarget = Logger.logger;
            AppUtils.logInfo("redgif", message);
            curr = new ChunkReader(file, bufferSize);
            reader = curr;
        }
        return curr;
    }


    /**
     * Little-endian: the first byte is the low half, so bytes 0x34 then 0x12 give 0x1234.
     */
    public final short readShort() throws IOException {
        int low = read();
        int high = read();
        return (short)(low | (high << 8));
    }

    @Override
    public final void close() {
        reader = null;
    }

    /**
     * filePos already points past the loaded chunk, so only the overshoot is added before
     * refilling. With chunkLength 100, bufferPos 95 and count 10, filePos moves 5 further and the
     * new chunk starts there.
     */
    public final void skip(int count) throws IOException, GifDecodeException {

        final ChunkReader chunkReader = this.openReader();
        int position = chunkReader.bufferPos + count;
        chunkReader.bufferPos = position;
        int length = chunkReader.chunkLength;
        if (position >= length) {
            chunkReader.filePos += position - length;
            long filled = chunkReader.fill();
            if (filled <= 0) {
                throw new GifDecodeException(StringFormat.startMessage("skip to ",
                        chunkReader.filePos,
                        " failed as ")
                        .append(chunkReader.file.length()).toString()
                );
            }
        }
    }

    /**
     * Returns an unsigned byte (0..255), or -1 when nothing could be read. It refills once the
     * chunk is used up.
     */
    public final int read() throws IOException {
        ChunkReader openReader = this.openReader();
        int position = openReader.bufferPos;
        int length = openReader.chunkLength;
        int result = -1;
        if (position < length || openReader.fill() >= 0) {
            if (openReader.chunkLength != 0) {
                int index = openReader.bufferPos;
                int value = openReader.buffer[index] & 255;
                openReader.bufferPos = index + 1;
                result = value;
            }
        }
        return result;
    }
}
