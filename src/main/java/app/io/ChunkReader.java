/*
 * Reads a file in chunks of bufferSize into one reusable buffer. Each fill reopens the file and
 * seeks to filePos, which carries the read offset from one call to the next. After a successful
 * fill, chunkLength holds the count of valid bytes and bufferPos is back at 0.
 */
package app.io;

import com.bumptech.glide.e_2;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public final class ChunkReader {
    public final int bufferSize;
    public final byte[] buffer;
    public final File file;

    public long filePos;

    public int bufferPos;
    public int chunkLength;

    public ChunkReader(File file, int size) {
        this.file = file;
        this.bufferSize = size;
        buffer = new byte[size];
    }

    public final int fill() throws IOException {
        RandomAccessFile randomAccessFile = new RandomAccessFile(file, "r");
        int len;
        try {
            randomAccessFile.seek(filePos);
            byte[] data = this.buffer;
            len = randomAccessFile.read(data, 0, bufferSize);
            // At end of file read returns -1 and no field changes, so the previous chunk's state
            // stays as it was.
            if (len > 0) {
                filePos += len;
                chunkLength = len;
                bufferPos = 0;
            }
        } catch (Throwable error) {
            try {
                throw error;
            } finally {
                e_2.l(randomAccessFile, error);
            }
        }
        e_2.l(randomAccessFile, null);
        return len;
    }

}
