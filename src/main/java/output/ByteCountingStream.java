package output;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Passes bytes through to the wrapped stream and counts them; FrameEncoder returns the count as
 * the size of the frame it wrote. Closing or flushing is left to the owner of the wrapped stream.
 */
public final class ByteCountingStream extends FilterOutputStream {
    public long bytesWritten;

    public ByteCountingStream(OutputStream out) {
        super(out);
    }

    @Override
    public void write(int b) throws IOException {
        out.write(b);
        bytesWritten++;
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        out.write(b, off, len);
        bytesWritten += len;
    }
}
