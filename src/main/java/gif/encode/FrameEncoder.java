/*
 * Encodes one GIF frame: loadPixels fetches the frame bitmap as ARGB ints, quantizePixels maps
 * each pixel to a palette index through a native quantizer, and writeFrame emits the graphic
 * control extension, image descriptor, local color table and LZW data. Quantizing rewrites the
 * pixel array in place, so pixels and indexedPixels then share one array, and toRgbPixels rebuilds
 * colors from the palette. The transparent index sits in options.priority, which
 * addTransparentColor and quantizePixels can change.
 */
package gif.encode;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.yanzshu.jnicore.YanzshuJniApi;

import app.util2.AppUtils;
import app.util2.ReportUtil;
import collections.CollectionUtils;
import output.ByteCountingStream;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public final class FrameEncoder extends ReportUtil {
    public final int frameIndex;
    /**
     * Colors gathered before quantizePixels, which reads this set and then empties it.
     */
    public final HashSet<Integer> distinctColors;
    public final int maxColors;
    public final boolean isFirstFrame;
    public final GifEncoder frameSource;
    public final EncodeFrame frameData;
    public final FrameOptions options;
    public int frameLeft;
    public int frameTop;
    public int frameWidth;
    public int frameHeight;
    public int[] pixels;
    public int[] indexedPixels;
    public final ArrayList<PaletteColor> colorTable;
    /**
     * Local color table size field: the table holds 2^(colorTableBits+1) entries.
     */
    public int colorTableBits;
    /**
     * Stays 8 unless writeFrame pads the palette to exactly 64 entries, in which case it becomes
     * 6.
     */
    public int lzwCodeSize;

    public Bitmap currentBitmap;
    public boolean hasPendingBitmap;

    public FrameEncoder(GifEncoder frameSource, FrameOptions options,
                        EncodeFrame frameData, int frameIndex) {
        this.frameSource = frameSource;
        this.options = options;
        this.frameData = frameData;
        this.frameIndex = frameIndex;
        this.isFirstFrame = frameIndex == 0;
        this.distinctColors = new HashSet();
        this.maxColors = frameData.maxColorCount;
        this.lzwCodeSize = 8;
        this.colorTable = new ArrayList(256);
        this.indexedPixels = new int[0];
    }

    /**
     * Puts black at palette index 0 as the transparent entry and shifts every pixel index up by
     * one so each keeps its color, e.g. 3 becomes 4.
     */
    public final void addTransparentColor() {
        AppUtils.logInfo("GfageCoder", "append transparent color to lct");
        PaletteColor transparentColor = new PaletteColor(0, 0, 0);
        this.colorTable.add(0, transparentColor);
        this.options.priority = 0;
        int[] pixels = this.indexedPixels;
        int len = pixels.length;
        int i = 0;
        while (i < len) {
            int pixelIndex = i;
            pixels[pixelIndex] = pixels[pixelIndex] + 1;
            i++;
        }
    }

    /**
     * Each element is a pixel position; that pixel gets the transparent index.
     */
    public final void markTransparentIndices(ArrayList indices) {
        for (Object idx : indices) {
            this.indexedPixels[((Number) idx).intValue()] = this.options.priority;
        }
    }

    /**
     * With fullRedraw set, pixels at the transparent index become 0, fully transparent; all others
     * come out opaque through Color.rgb.
     */
    public final int[] toRgbPixels() {
        int[] renderedPixels = new int[this.frameWidth * this.frameHeight];
        int[] src = this.indexedPixels;
        int len = src.length;
        for (int i = 0; i < len; i++) {
            int value = src[i];
            int rgb;
            if (value == this.options.priority && this.options.fullRedraw) {
                rgb = 0;
            } else {
                PaletteColor paletteColor = this.colorTable.get(value);
                rgb = Color.rgb(paletteColor.red, paletteColor.green, paletteColor.blue);
            }
            renderedPixels[i] = rgb;
        }
        return renderedPixels;
    }

    /**
     * Runs once; an array already set, including one set through setPixels, is kept.
     */
    public final void loadPixels() throws IOException {
        if (this.pixels != null) {
            return;
        }
        Bitmap bitmap = this.frameSource.frameSource.getFrame(this.frameData, this.frameIndex);
        this.pixels = app.media.Logger.toPixelArray(bitmap);
        this.frameWidth = bitmap.getWidth();
        this.frameHeight = bitmap.getHeight();
        this.currentBitmap = bitmap;
    }

    /**
     * Needs loadPixels or setPixels first; otherwise getPixels throws.
     */
    public final void quantizePixels() {
        HashSet distinctColors = this.distinctColors;
        // Color 0 joins the set so it gets its own index, which is read back below.
        if (this.options.fullRedraw) {
            distinctColors.add(0);
        }
        int[] distinctArray = CollectionUtils.toIntArray(distinctColors);
        distinctColors.clear();
        int[] pixelBuffer = getPixels();
        int distinctCount = distinctArray.length;
        int pixelCount = pixelBuffer.length;
        AppUtils.logInfo("GfageCoder", "frame[" + this.frameIndex + "] distinct pixels:" + distinctCount + " vs " + pixelCount + "");
        // Each color's position in distinctArray before the native call.
        HashMap<Integer, Integer> mapping = new HashMap<>();
        int i = 0;
        for (int color : distinctArray) {
            mapping.put(Integer.valueOf(color), Integer.valueOf(i));
            i++;
        }

        int targetColors = this.maxColors;
        androidx.core.view.inputmethod.a_2 callback = new androidx.core.view.inputmethod.a_2(12, this);
        int quantResult = YanzshuJniApi.imageQuant(this.frameIndex, distinctArray, targetColors, callback);
        if (quantResult != 1) {
            throw new IllegalStateException("frame[" + this.frameIndex + "] quant failed result:" + quantResult + "");
        }

        // Reads distinctArray at each color's position as that color's palette index; putting
        // existing keys does not change the map's structure, so this iteration stays valid.
        for (Map.Entry<Integer, Integer> entry : mapping.entrySet()) {
            int key = entry.getKey().intValue();
            int index = entry.getValue().intValue();
            mapping.put(Integer.valueOf(key), Integer.valueOf(distinctArray[index]));
        }

        // Aliases this.pixels, which now receives the indices.
        int[] pixelIndices = pixelBuffer;
        int validCount = pixelIndices.length;
        int inRange = 0;
        int nonZeroValid = 0;
        for (int idx = 0; idx < validCount; idx++) {
            int pixel = pixelIndices[idx];
            Integer mapped = mapping.get(Integer.valueOf(pixel));
            if (mapped == null) {
                throw new IllegalStateException("no pixel in color table");
            } else {
                if (mapped.intValue() >= 0 && mapped.intValue() < 256) {
                    inRange++;
                }
                if (mapped.intValue() > 0) {
                    nonZeroValid++;
                }
                pixelIndices[idx] = mapped.intValue();
            }
        }
        // Every index must be within 0..255, and unless there is at most one distinct color, some
        // pixel must map above index 0.
        if (inRange != pixelIndices.length) {
            throw new IllegalStateException("only " + inRange + " pixels in range, not all");
        } else if (nonZeroValid != 0 || distinctArray.length <= 1) {
            if (this.options.fullRedraw) {
                // With fullRedraw, the index of color 0 becomes the transparent index.
                Integer priority = mapping.get(0);
                if (priority == null) {
                    throw new IllegalStateException("frame[" + this.frameIndex + "] no transparent index");
                } else {
                    this.options.priority = priority.intValue();
                    this.indexedPixels = pixelIndices;
                }
            } else {
                this.indexedPixels = pixelIndices;
            }
        } else {
            throw new IllegalStateException("only zero index");
        }
    }

    /**
     * Also builds a matching ARGB_8888 bitmap at the current frame size; the buffer needs at least
     * frameWidth*frameHeight values.
     */
    public final void setPixels(int[] pixelBuffer) {
        this.pixels = pixelBuffer;
        Bitmap bitmap = this.frameSource.bitmapPool.get(this.frameWidth, this.frameHeight, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixelBuffer, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        this.currentBitmap = bitmap;
    }

    public final int[] getPixels() {
        int[] buffer = this.pixels;
        if (buffer == null) {
            throw new IllegalStateException("frame[" + this.frameIndex + "] no pixel data");
        } else {
            return buffer;
        }
    }

    /**
     * Returns the bytes written; padding the palette to a power of two grows colorTable in place.
     */
    public final long writeFrame(OutputStream outputStream) throws IOException {
        ByteCountingStream out = new ByteCountingStream(outputStream);
        FrameOptions opts = this.options;
        // Graphic control extension: introducer 0x21, label 0xF9, block size 4.
        out.write(33);
        out.write(249);
        out.write(4);
        // Disposal goes in bits 2-4 and the transparency flag in bit 0; e.g. disposal 2 with
        // fullRedraw gives 8|1 = 9.
        out.write((opts.disposal & 7) << 2 | (opts.fullRedraw ? 1 : 0));

        // Milliseconds to hundredths of a second, e.g. 45 ms gives 4; with hasTransparency, a zero
        // delay becomes 1.
        int delayInCs = opts.delay / 10;
        app.media.Logger.writeShort(out, opts.hasTransparency ? Math.max(1, delayInCs) : delayInCs);
        out.write(opts.priority);
        out.write(0);

        ArrayList<PaletteColor> palette = this.colorTable;
        int colors = palette.size();
        boolean breakFlag = false;
        int bits = this.colorTableBits;
        // Stops at the smallest power of two, up to 256, that holds the palette; e.g. 100 colors
        // gives 128 with 28 fillers and bits 6, and 1 color gives 2 with bits 0.
        while (!breakFlag && bits < 8) {
            int power = 1 << (++bits);
            int diff = power - colors;
            if (diff >= 0) {
                breakFlag = true;
                for (int pad = 0; pad < diff; pad++) {
                    PaletteColor filler = new PaletteColor(0, 0, 0);
                    palette.add(filler);
                }
                if (power == 64) {
                    this.lzwCodeSize = 6;
                }
            } else {
                // the header stores the table size as bits - 1, so only the too small sizes are kept
                this.colorTableBits = bits;
            }
        }

        // Image descriptor: separator 0x2C, position, size, then the local table flag 0x80 with
        // the size field.
        out.write(44);
        app.media.Logger.writeShort(out, this.frameLeft);
        app.media.Logger.writeShort(out, this.frameTop);
        app.media.Logger.writeShort(out, this.frameWidth);
        app.media.Logger.writeShort(out, this.frameHeight);
        out.write(this.colorTableBits | 0x80);

        for (PaletteColor entry : palette) {
            out.write(entry.red);
            out.write(entry.green);
            out.write(entry.blue);
        }

        int width = this.frameWidth;
        int height = this.frameHeight;
        int[] indexed = this.indexedPixels;
        int codeSize = this.lzwCodeSize;
        LzwEncoder encoder = new LzwEncoder(width, height, codeSize, indexed);

        int minCodeSize = encoder.initCodeSize;
        out.write(minCodeSize);
        // Resets every LZW field so the dictionary starts empty: the clear code is 2^minCodeSize,
        // the end code is one more and the first free code two more; e.g. size 8 gives 256, 257,
        // 258.
        int remaining = encoder.remaining = width * height;
        encoder.currentPixel = 0;
        encoder.initBits = minCodeSize + 1;
        encoder.clearFlag = false;
        encoder.bitCount = encoder.initBits;
        encoder.maxCode = (1 << encoder.bitCount) - 1;
        encoder.clearCode = 1 << minCodeSize;
        encoder.endCode = encoder.clearCode + 1;
        encoder.nextCode = encoder.clearCode + 2;
        encoder.bitAccumulator = 0;

        int ent;
        if (remaining == 0) {
            ent = -1;
        } else {
            encoder.remaining--;
            ent = indexed[encoder.currentPixel++] & 255;
        }

        // Doubling 5003 passes 65536 after four steps, so hshift is 8 - 4 = 4.
        int hashSize = 5003;
        int hshift = 0;
        for (int fcode = hashSize; fcode < 65536; fcode *= 2) {
            hshift++;
        }
        hshift = 8 - hshift;

        // -1 marks an empty slot; the clear code tells the decoder to start fresh too.
        for (int i = 0; i < 5003; i++) {
            encoder.hashTable[i] = -1;
        }

        encoder.output(out, encoder.clearCode);

        outer:
        while (true) {
            int nextPixel;
            if (encoder.remaining == 0) {
                nextPixel = -1;
            } else {
                encoder.remaining--;
                nextPixel = encoder.pixels[encoder.currentPixel++] & 255;
            }
            // Input done: flush the pending prefix, then the end code, then a zero-length block.
            if (nextPixel == -1) {
                encoder.output(out, ent);
                encoder.output(out, encoder.endCode);
                out.write(0);
                return out.bytesWritten;
            }

            // fcode puts the pixel above the 12-bit prefix code, which fits because assigned codes
            // stay below 4096.
            int fcode = (nextPixel << 12) + ent;
            int hash = (nextPixel << hshift) ^ ent;

            if (encoder.hashTable[hash] == fcode) {
                ent = encoder.codeTable[hash];
                continue;
            }

            // Collision: probe backwards by a step fixed from the first slot, wrapping at 5003,
            // until the key or an empty slot turns up; a hit continues the outer loop, and a miss
            // leaves hash at the empty slot.
            if (encoder.hashTable[hash] >= 0) {
                int disp = 5003 - hash;
                if (hash == 0) disp = 1;
                do {
                    if ((hash -= disp) < 0) hash += 5003;
                    if (encoder.hashTable[hash] == fcode) {
                        ent = encoder.codeTable[hash];
                        break;
                    }
                } while (encoder.hashTable[hash] >= 0);
                if (encoder.hashTable[hash] >= 0) continue outer;
            }

            // New string: emit the prefix code and restart from this pixel.
            encoder.output(out, ent);
            ent = nextPixel;
            // Past 4095 no entry is added; instead the dictionary is wiped and a clear code is
            // emitted.
            if (encoder.nextCode < 4096) {
                int code = encoder.nextCode++;
                encoder.codeTable[hash] = code;
                encoder.hashTable[hash] = fcode;
            } else {
                for (int i = 0; i < 5003; i++) {
                    encoder.hashTable[i] = -1;
                }
                encoder.nextCode = encoder.clearCode + 2;
                encoder.clearFlag = true;
                encoder.output(out, encoder.clearCode);
            }
        }
    }
}
