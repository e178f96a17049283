/*
 * Rewrites the picked GIF's temp file into outputFile as a stream. It copies the header and any
 * global color table itself, then hands the rest to the GifFrameEncoder from createEncoder, which
 * may change the loop count and frame delays. While copying, running stays true and a
 * FrameRenderer coroutine on IO holds the source length and the encoder, whose bytesWritten grows
 * with each byte through BufferedGifOutput. destroy deletes the output and sets destroyed, which
 * the encoder checks between blocks. Otherwise process logs sizes and time and calls
 * onFileGenerated.
 */
package app.frameloop;

import androidx.lifecycle.LifecycleOwnerKt;

import app.gif.decoder.GifDecodeException;
import app.gif3.GifMakeJob;
import app.lambdas.CoroutineLauncher;
import app.lambdas.Dispatchers;
import app.util2.AppUtils;

import com.synonex.videoinspector.base.BaseActivityKt;
import com.synonex.videoinspector.gif.PickFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public abstract class FastGifTask extends GifMakeJob {
    /** True while process copies the GIF; the progress poll loop runs until it turns false. */
    public volatile boolean running;

    /**
     * The delete runs under the task's lock, so it cannot overlap other code synchronized on this
     * task. destroyed is set after it and is what makes encodeFrames stop at the next block
     * boundary.
     */
    @Override
    public final void destroy() {
        AppUtils.logInfo("FastGifencor", "terminate due to exited");
        synchronized (this) {
            if (outputFile != null) {
                outputFile.delete();
            }
        }
        destroyed = true;
    }

    public FastGifTask(final BaseActivityKt context, final PickFile file) {
        super(context, file, "FastGifencor");
    }

    @Override
    public final void process(final File outputFile,
            final com.bumptech.glide.c_2 glide) throws IOException, GifDecodeException {
        AppUtils.logInfo("FastGifencor", "start fast encoding");

        glide.I();
        final File source = this.pickFile.tempFile;
        final long startTime = System.currentTimeMillis();
        final int length = (int) source.length();
        final GifFrameEncoder frameEncoder = createEncoder();
        final FileOutputStream stream = new FileOutputStream(outputFile);
        // This is set before the launch so that the renderer's loop does not find it false and end
        // at once.
        running = true;
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.IO,
                new FrameRenderer(null, this, glide, length, frameEncoder), 2);
        // read buffer sized to 45% of the free heap, at least 1 MiB
        final int bufferSize = Math.max((int) (Runtime.getRuntime().freeMemory() * 0.45), 1048576);
        AppUtils.logInfo("Encodr", "buffer size:" + bufferSize);
        // With 10 MiB free the buffer is 4,718,592 bytes; with 2 MiB free, 0.45 gives 943,718 and
        // the 1 MiB floor wins. The output stream and the copier each allocate a buffer of this
        // size. Closing the output here flushes it before the file length is read.
        try (BufferedGifOutput output = new BufferedGifOutput(bufferSize, frameEncoder, stream)) {
            final GifStreamCopier copier = new GifStreamCopier(source, bufferSize, output);
            // Header, then the Logical Screen Descriptor: width, height, packed, background, aspect
            copier.copyBytes(6);
            // The skip calls still copy their bytes to the output, so width and height pass
            // through unchanged.
            copier.skipWord();
            copier.skipWord();
            final byte packed = (byte) copier.copyByte();
            final boolean hasColorTable = (packed & 0x80) != 0;
            final int sizeBits = packed & 0x7;
            // These are the background color index and the pixel aspect ratio, both copied as they
            // are.
            copier.skipByte();
            copier.skipByte();
            if (hasColorTable) {
                // Global Color Table; 3 bytes per entry.
                final int tableSize = 1 << (sizeBits + 1);
                // With sizeBits 0 the table has 2 entries (6 bytes); with 7 it has 256 entries
                // (768 bytes).
                for (int k = 0; k < tableSize; k++) {
                    copier.copyBytes(3);
                }
            }
            frameEncoder.encodeFrames(copier);
        } finally {
            // This also runs when copying throws, so the poll loop ends in every case.
            running = false;
        }
        if (destroyed) {
            return;
        }
        // The output stream is already closed here, so outputFile.length() counts every written
        // byte.
        AppUtils.logInfo("FastGifencor", new StringBuilder().append(
                "input size:").append(length).append(" output:").append(
                outputFile.length()).append(" timeUsed:").append(
                System.currentTimeMillis() - startTime).toString());
        onFileGenerated(glide, true, outputFile);
    }

    public abstract GifFrameEncoder createEncoder();
}
