package com.lingyunxiao.libnsgif;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Bridge of the libnsgif GIF library, done in Java (the native library is not available): a
 * handle stands for one parsed GIF, and the calls answer questions about its frames.
 * A frame "requires redraw" when it cannot be shown on its own, because it leaves part of the
 * canvas to the frames before it (it covers less than the logical screen or has transparent
 * pixels). Such GIFs can only be played backwards by decoding every earlier frame again.
 */
public final class LibnsgifJniApi {

    private static final AtomicLong NEXT_HANDLE = new AtomicLong(1);
    private static final ConcurrentHashMap<Long, Boolean> REDRAW_REQUIRED = new ConcurrentHashMap<>();

    private LibnsgifJniApi() {
    }

    /**
     * Scans the GIF's block structure and returns a handle for it; 0 when the data is not a GIF.
     * The handle stays valid until nDestroy.
     */
    public static long nCreate(byte[] data) {
        if (data == null || data.length < 13 || data[0] != 'G' || data[1] != 'I' || data[2] != 'F') {
            return 0L;
        }
        boolean redraw;
        try {
            redraw = scanRedrawRequired(data);
        } catch (IndexOutOfBoundsException e) {
            // Truncated file: the frames read so far decide.
            redraw = true;
        }
        long handle = NEXT_HANDLE.getAndIncrement();
        REDRAW_REQUIRED.put(handle, redraw);
        return handle;
    }

    /** True when some frame after the first depends on the frames before it. */
    public static boolean nHasRedrawRequiredFrame(long handle) {
        Boolean redraw = REDRAW_REQUIRED.get(handle);
        return redraw != null && redraw;
    }

    public static void nDestroy(long handle) {
        REDRAW_REQUIRED.remove(handle);
    }

    private static int u16(byte[] d, int pos) {
        return (d[pos] & 0xff) | ((d[pos + 1] & 0xff) << 8);
    }

    /** Skips a run of data sub-blocks starting at pos; returns the position after the terminator. */
    private static int skipSubBlocks(byte[] d, int pos) {
        int size;
        while ((size = d[pos] & 0xff) != 0) {
            pos += size + 1;
        }
        return pos + 1;
    }

    private static boolean scanRedrawRequired(byte[] d) {
        int screenWidth = u16(d, 6);
        int screenHeight = u16(d, 8);
        int packed = d[10] & 0xff;
        int pos = 13;
        if ((packed & 0x80) != 0) {
            pos += 3 * (1 << ((packed & 0x07) + 1));
        }
        boolean transparent = false;
        int frameIndex = 0;
        while (pos < d.length) {
            int block = d[pos] & 0xff;
            if (block == 0x21) {
                int label = d[pos + 1] & 0xff;
                if (label == 0xF9 && (d[pos + 2] & 0xff) >= 4) {
                    // Graphic control extension: bit 0 of its packed byte flags a transparent colour.
                    transparent = (d[pos + 3] & 0x01) != 0;
                }
                pos = skipSubBlocks(d, pos + 2);
            } else if (block == 0x2C) {
                int x = u16(d, pos + 1);
                int y = u16(d, pos + 3);
                int w = u16(d, pos + 5);
                int h = u16(d, pos + 7);
                int imagePacked = d[pos + 9] & 0xff;
                pos += 10;
                if ((imagePacked & 0x80) != 0) {
                    pos += 3 * (1 << ((imagePacked & 0x07) + 1));
                }
                if (frameIndex > 0) {
                    boolean fullCanvas = x == 0 && y == 0 && w >= screenWidth && h >= screenHeight;
                    if (!fullCanvas || transparent) {
                        return true;
                    }
                }
                frameIndex++;
                transparent = false;
                // LZW minimum code size, then the image data sub-blocks.
                pos = skipSubBlocks(d, pos + 1);
            } else {
                // 0x3B trailer, or anything unknown: stop.
                break;
            }
        }
        return false;
    }
}
