/*
 * Encodes a list of frames into a GIF file with a fixed width and height. encode writes the
 * signature, the screen descriptor and the optional loop extension itself, queues every frame in a
 * FrameProcessor and blocks in its execute, then appends a metadata block and the trailer byte.
 * terminate stores a CancelException in the live processor and sets terminated, which
 * optimizeFrames checks on each pass, and encode turns that cancellation into a false result.
 * markOomConcurrency copies the live processor's cap into a static field that lowers the cap of
 * later encodes.
 */
package gif.encode;

import app.common.StringFormat;
import app.media.Closeables;
import app.media.Logger;
import app.util2.AppUtils;
import collections.CollectionUtils;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;

public final class GifEncoder {
    public final BitmapPool bitmapPool;
    public final FrameDecoder frameSource;
    public final ColorMatcher colorComparer;
    /**
     * Time limit for frame optimization in milliseconds; 0 or less means no limit.
     */
    public final long timeoutMillis;
    public final int width;
    public final int height;
    /**
     * A negative value leaves out the loop extension; the default is 0.
     */
    public int loopCount;
    /**
     * Set by encode and read by terminate and markOomConcurrency; it is null before the first
     * encode.
     */
    public FrameProcessor frameProcessor;
    public boolean terminated;

    public GifEncoder(int width, int height, BitmapPool bitmapPool, FrameDecoder frameSource, ColorMatcher colorComparer) {
        this(width, height, bitmapPool, frameSource, colorComparer, 0L);
    }

    public GifEncoder(int width, int height, BitmapPool bitmapPool, FrameDecoder frameSource, ColorMatcher colorComparer, long timeoutMillis) {
        this.width = width;
        this.height = height;
        this.bitmapPool = bitmapPool;
        this.frameSource = frameSource;
        this.colorComparer = colorComparer;
        this.timeoutMillis = timeoutMillis;
        // Dimensions below 1 are rejected after the fields have been set.
        if (width < 1 || height < 1) {
            throw new IllegalArgumentException(StringFormat.withTwoInts("invalid image dimension ", width, "", height));
        }
    }

    public final void markOomConcurrency() {
        FrameProcessor processor = this.frameProcessor;
        if (processor != null) {
            // The assignment inside the argument stores the current cap in the static field before
            // logging it; a processor at cap 6 makes a later first-frame estimate of 8 drop to 4.
            String message = StringFormat.withInt("mark oom max concurrency tasks to:", FrameProcessor.oomMaxConcurrency = processor.maxConcurrency);
            app.solbevel.Logger logger = Logger.INSTANCE;
            AppUtils.v("GfageCoder", message);
        }
    }

    public final boolean encode(ArrayList frames, File output, com.bumptech.glide.c_2 config) throws IOException {
        app.solbevel.Logger  startLogger = Logger.INSTANCE;
        AppUtils.v("GfageCoder", "start");
        BufferedOutputStream  outputStream = null;
        try {
            // CancelException reaches here undeclared from FrameProcessor.execute
            if (false) {
                throw (CancelException) null;
            }
            config.I();
            Runtime  runtime = Runtime.getRuntime();
            long  maxMemory = runtime.maxMemory();
            long  totalMemory = runtime.totalMemory();
            long  freeMemory = runtime.freeMemory();
            long  usedMemory = totalMemory - freeMemory;
            long  availableMemory = maxMemory - usedMemory;
            // The buffer is 20% of the free heap, clamped to between 1 and 3 MiB: 104,857,600
            // bytes free gives 20,971,520, cut to 3,145,728, and 4 MiB free gives about 838,861,
            // raised to 1,048,576.
            int  frameBufferSize = (int) Math.min((long) Math.max(availableMemory * 0.2f, 1048576.0f), 3145728L);
            String  bufferMessage = "frame out bufferSize:" + frameBufferSize;
            AppUtils.v("GfageCoder", bufferMessage);
            outputStream = new BufferedOutputStream(new FileOutputStream(output), frameBufferSize);
            long  startTime = System.currentTimeMillis();

            // The GIF format's signature and version.
            byte[] headerBytes = com.bumptech.glide.d_2.s("GIF89a".getBytes(StandardCharsets.US_ASCII));
            Charset  charset = Charset.forName("UTF-8");
            String  headerString = new String(headerBytes, charset);
            // Each char is written through write(int), one byte per char.
            for (int i = 0; i < headerString.length(); i++) {
                outputStream.write(headerString.charAt(i));
            }
            // The signature, screen descriptor and loop extension are written in this order,
            // before any frame data.
            writeScreenDescriptor(outputStream);
            writeLoopExtension(outputStream);
            // The processor is stored in the field before the frames are queued, so terminate and
            // markOomConcurrency can reach it.
            FrameProcessor  frameProcessor = new FrameProcessor(this, outputStream, frames.size());
            this.frameProcessor = frameProcessor;
            Iterator  frameIterator = frames.iterator();
            while (frameIterator.hasNext()) {
                EncodeFrame encodeFrame = (EncodeFrame) frameIterator.next();
                long  delay = encodeFrame.delayMs;

                // The delay is narrowed to int, and the disposal comes from the frame's
                // disposalMethod.
                FrameOptions options = new FrameOptions((int) delay, encodeFrame.frame.disposalMethod, encodeFrame.limitNoZeroDelay);
                frameProcessor.addFrame(encodeFrame, options);
            }
            ((FrameEncoder) CollectionUtils.first(this.frameProcessor.pendingFrames)).hasPendingBitmap = true;
            // The first queued frame has just been flagged hasPendingBitmap. execute blocks until
            // processing ends; a CancelException from it lands in the catch below, and any other
            // throwable passes out after the stream is closed.
            this.frameProcessor.execute(config);

            // The metadata block comes after all frames and uses the matcher's threshold as the
            // quality and the source's isCancelled result as the watermark flag.
            new GfageBlockWriter(this.colorComparer.threshold, this.frameSource.isCancelled()).writeXmp(outputStream);
            // 59 is the GIF trailer that ends the file.
            outputStream.write(59);
            outputStream.flush();

            long  totalTime = System.currentTimeMillis() - startTime;
            String  message = "all timeUsed:" + totalTime;
            AppUtils.v("GfageCoder", message);
            return true;
        } catch (CancelException e) {
            String  message = "terminated manually";
            AppUtils.v("GfageCoder", message);
            return false;
        } finally {
            // Runs on every exit, including cancellation and errors.
            Closeables.closeQuietly(outputStream);
        }
    }

    /**
     * Works before or after encode starts: if there is no processor yet, the terminated flag alone
     * stops the first optimization pass.
     */
    public final void terminate() {
        String  message = "terminate due to exited";
        app.solbevel.Logger   logger = Logger.INSTANCE;
        AppUtils.v("GfageCoder", message);
        if (this.frameProcessor != null) {
            this.frameProcessor.error =  new CancelException();
        }
        this.terminated = true;
    }

    public final void writeLoopExtension(BufferedOutputStream outputStream) throws IOException {
        if (this.loopCount < 0) return;
        // 33 and 255 open a GIF application extension, and 11 is the length of the identifier
        // block that follows.
        outputStream.write(33);
        outputStream.write(255);
        outputStream.write(11);
        // The looping application extension's identifier and authentication code.
        byte[] identifierBytes = com.bumptech.glide.d_2.s("NETSCAPE2.0".getBytes(StandardCharsets.US_ASCII));
        Charset  charset = Charset.forName("UTF-8");
        String  identifier = new String(identifierBytes, charset);
        int  length = identifier.length();
        for (int i = 0; i < length; i++) {
            outputStream.write(identifier.charAt(i));
        }
        // A 3-byte data sub-block holds the value 1 and then loopCount as a short; the final 0
        // ends the extension.
        outputStream.write(3);
        outputStream.write(1);
        app.media.Logger.writeShort(outputStream, this.loopCount);
        outputStream.write(0);
    }

    /**
     * Logical screen descriptor: width and height, then the packed flags byte, the background
     * colour index and the pixel aspect ratio.
     */
    public final void writeScreenDescriptor(BufferedOutputStream outputStream) throws IOException {
        app.media.Logger.writeShort(outputStream, this.width);
        app.media.Logger.writeShort(outputStream, this.height);
        outputStream.write(112);
        outputStream.write(0);
        outputStream.write(0);
    }
}
