package app.frameloop;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/** OutputStream that counts every {@link #write(int)} into its encoder's bytesWritten.
 *  Used as the sink in {@link GifStreamCopier}. */
public final class BufferedGifOutput extends BufferedOutputStream {

    public final GifFrameEncoder encoder;

    public BufferedGifOutput(final int bufferSize, final GifFrameEncoder encoder,
            final FileOutputStream out) {
        super(out, bufferSize);
        this.encoder = encoder;
    }

    @Override
    public void write(final int b) throws IOException {
        // Counts bytes accepted into the buffer, not bytes flushed to disk. Array writes bypass
        // this method and are not counted.
        super.write(b);
        encoder.bytesWritten += 1;
    }

}
