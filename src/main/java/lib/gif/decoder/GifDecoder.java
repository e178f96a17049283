package lib.gif.decoder;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.bumptech.glide.gifdecoder.GifHeader;
import com.bumptech.glide.gifdecoder.GifHeaderParser;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.lingyunxiao.libnsgif.LibnsgifJniApi;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Frame-by-frame GIF player state of NsGifView: one canvas-sized bitmap that always shows the
 * current frame, stepped forwards or backwards (reversePlayback) or jumped to any index.
 * Decoding is done by Glide's StandardGifDecoder. Frames that depend on earlier frames
 * (hasRedrawRequiredFrame) are reached by decoding every frame before them; otherwise only the
 * wanted frame is decoded. All calls are synchronized on the decoder.
 */
public final class GifDecoder {

    /** Shown time of a frame whose delay is missing or too short to be meant (browsers do the same). */
    private static final int DEFAULT_DELAY_MS = 100;

    /** Handle of the GIF in LibnsgifJniApi, 0 before prepare() and after release(). */
    public final AtomicLong nativeHandle = new AtomicLong(0L);
    /** When set, advanceFrame() steps backwards. */
    public final AtomicBoolean reversePlayback = new AtomicBoolean(false);
    public volatile boolean hasRedrawRequiredFrame;

    private byte[] data;
    private GifHeader header;
    private StandardGifDecoder decoder;
    private Bitmap frameBitmap;
    private int frameIndex = -1;
    private final Paint copyPaint = new Paint();

    public GifDecoder() {
        copyPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
    }

    /** Reads and parses the GIF at path; throws IllegalStateException when it is not a playable GIF. */
    public synchronized void load(String path) {
        if (path == null) {
            throw new IllegalStateException("no gif path");
        }
        byte[] bytes;
        try {
            bytes = Files.readAllBytes(new File(path).toPath());
        } catch (IOException e) {
            throw new IllegalStateException("read gif failed: " + path, e);
        }
        GifHeader parsed = new GifHeaderParser().setData(bytes).parseHeader();
        if (parsed.getStatus() != StandardGifDecoder.STATUS_OK || parsed.getNumFrames() <= 0
                || parsed.getWidth() <= 0 || parsed.getHeight() <= 0) {
            throw new IllegalStateException("not a gif: " + path + " status:" + parsed.getStatus());
        }
        data = bytes;
        header = parsed;
    }

    /** Creates the decoder and the frame bitmap, and shows the first frame. */
    public synchronized void prepare() {
        if (header == null) {
            throw new IllegalStateException("gif not loaded");
        }
        decoder = new StandardGifDecoder(new SimpleBitmapProvider(), header, ByteBuffer.wrap(data));
        decoder.setDefaultBitmapConfig(Bitmap.Config.ARGB_8888);
        frameBitmap = Bitmap.createBitmap(header.getWidth(), header.getHeight(), Bitmap.Config.ARGB_8888);
        nativeHandle.set(LibnsgifJniApi.nCreate(data));
        decodeTo(0);
    }

    public synchronized boolean isLoaded() {
        return decoder != null && frameBitmap != null;
    }

    public synchronized int getWidth() {
        return header != null ? header.getWidth() : 0;
    }

    public synchronized int getHeight() {
        return header != null ? header.getHeight() : 0;
    }

    public synchronized int getFrameCount() {
        return header != null ? header.getNumFrames() : 0;
    }

    public synchronized Bitmap getFrameBitmap() {
        return frameBitmap;
    }

    public synchronized int getFrameIndex() {
        return frameIndex;
    }

    /** Sets the index the next advanceFrame() counts from; nothing is decoded. */
    public synchronized void setFrameIndex(int index) {
        frameIndex = index;
    }

    /**
     * Moves to the next frame (the previous one when reversePlayback is set), wrapping at the ends,
     * draws it into the frame bitmap and returns how long it stays, in ms.
     */
    public synchronized int advanceFrame() {
        if (!isLoaded()) {
            throw new IllegalStateException("gif not prepared");
        }
        int count = getFrameCount();
        int target;
        if (reversePlayback.get()) {
            target = frameIndex <= 0 ? count - 1 : frameIndex - 1;
        } else {
            target = frameIndex + 1 >= count ? 0 : frameIndex + 1;
        }
        decodeTo(target);
        int delay = decoder.getDelay(target);
        return delay < 20 ? DEFAULT_DELAY_MS : delay;
    }

    /** Shows the frame at index; false when the index is outside the GIF or nothing is loaded. */
    public synchronized boolean jumpTo(int index) {
        if (!isLoaded() || index < 0 || index >= getFrameCount()) {
            return false;
        }
        decodeTo(index);
        return true;
    }

    private void decodeTo(int target) {
        int decoded = decoder.getCurrentFrameIndex();
        if (hasRedrawRequiredFrame) {
            // Every frame builds on the ones before it, so they are decoded in order.
            if (target <= decoded) {
                decoder.resetFrameIndex();
                decoded = -1;
            }
            Bitmap frame = null;
            for (int i = decoded + 1; i <= target; i++) {
                decoder.advance();
                Bitmap decodedFrame = decoder.getNextFrame();
                if (i < target) {
                    release(decodedFrame);
                } else {
                    frame = decodedFrame;
                }
            }
            show(frame);
        } else {
            // Frames stand alone: only the wanted one is decoded.
            decoder.resetFrameIndex();
            for (int i = 0; i <= target; i++) {
                decoder.advance();
            }
            show(decoder.getNextFrame());
        }
        frameIndex = target;
    }

    private void show(Bitmap frame) {
        if (frame == null) {
            throw new IllegalStateException("decode frame failed status:" + decoder.getStatus());
        }
        new Canvas(frameBitmap).drawBitmap(frame, 0f, 0f, copyPaint);
        release(frame);
    }

    private void release(Bitmap frame) {
        if (frame != null && frame != frameBitmap) {
            frame.recycle();
        }
    }

    /** Frees the decoder, the frame bitmap and the handle; the decoder is empty afterwards. */
    public synchronized void release() {
        long handle = nativeHandle.getAndSet(0L);
        if (handle != 0L) {
            LibnsgifJniApi.nDestroy(handle);
        }
        if (decoder != null) {
            decoder.clear();
            decoder = null;
        }
        // The view may still draw the last frame, so the bitmap is dropped, not recycled.
        frameBitmap = null;
        header = null;
        data = null;
        frameIndex = -1;
    }

    /** Plain allocations for StandardGifDecoder; the decoder's own frames are recycled after copying. */
    private static final class SimpleBitmapProvider implements com.bumptech.glide.gifdecoder.GifDecoder.BitmapProvider {
        @Override
        public Bitmap obtain(int width, int height, Bitmap.Config config) {
            return Bitmap.createBitmap(width, height, config);
        }

        @Override
        public void release(Bitmap bitmap) {
            bitmap.recycle();
        }

        @Override
        public byte[] obtainByteArray(int size) {
            return new byte[size];
        }

        @Override
        public void release(byte[] bytes) {
        }

        @Override
        public int[] obtainIntArray(int size) {
            return new int[size];
        }

        @Override
        public void release(int[] array) {
        }
    }
}
