package com.yanzshu.jnicore;

import java.util.ArrayList;

/**
 * Palette quantiser of the GIF encoder. The vendor library did this in native code; here it is
 * plain Java (median cut). FrameEncoder.quantizePixels hands over the distinct ARGB colours of a
 * frame and gets back a palette of at most maxColors entries through the callback, while every
 * slot of the colour array is overwritten with the palette index of the colour that was there.
 */
public final class YanzshuJniApi {
    /** Result of a successful quantisation. */
    public static final int RESULT_OK = 1;
    /** The colour array was null or maxColors was outside 1..256. */
    public static final int RESULT_INVALID_ARGUMENT = -1;

    /** Receives the palette, one call per entry in index order, before imageQuant returns. */
    public interface QuantCallback {
        void onPaletteColor(int index, int red, int green, int blue);
    }

    private YanzshuJniApi() {
    }

    /**
     * A fully transparent colour (alpha 0, which the encoder uses for "keep the pixel below")
     * gets a palette entry of its own, index 0, so that no visible colour is merged into it.
     * When the remaining colours fit, each keeps its own entry; otherwise they are split by median
     * cut along the widest channel and each box becomes the mean of its colours.
     *
     * @param frameIndex only used to tell frames apart in errors
     * @return {@link #RESULT_OK}, or a negative code when the input is unusable
     */
    public static int imageQuant(int frameIndex, int[] colors, int maxColors, QuantCallback callback) {
        if (colors == null || callback == null || maxColors < 1 || maxColors > 256) {
            return RESULT_INVALID_ARGUMENT;
        }
        int count = colors.length;
        boolean hasTransparent = false;
        int opaqueCount = 0;
        for (int color : colors) {
            if ((color >>> 24) == 0) {
                hasTransparent = true;
            } else {
                opaqueCount++;
            }
        }
        int firstIndex = hasTransparent ? 1 : 0;
        int budget = Math.max(1, maxColors - firstIndex);
        if (hasTransparent && opaqueCount > 0 && maxColors < 2) {
            return RESULT_INVALID_ARGUMENT;
        }

        int[] rgb = new int[opaqueCount];
        int[] position = new int[opaqueCount];
        int[] result = new int[count];
        int n = 0;
        for (int i = 0; i < count; i++) {
            int color = colors[i];
            if ((color >>> 24) == 0) {
                result[i] = 0;
            } else {
                rgb[n] = color & 0xFFFFFF;
                position[n] = i;
                n++;
            }
        }

        ArrayList<int[]> boxes = new ArrayList<>();
        if (opaqueCount > budget) {
            boxes.add(new int[]{0, opaqueCount});
            int[] scratchRgb = new int[opaqueCount];
            int[] scratchPos = new int[opaqueCount];
            while (boxes.size() < budget) {
                int widest = -1;
                int widestRange = 0;
                int widestShift = 0;
                for (int b = 0; b < boxes.size(); b++) {
                    int[] box = boxes.get(b);
                    if (box[1] - box[0] < 2) {
                        continue;
                    }
                    int[] range = channelRange(rgb, box[0], box[1]);
                    if (range[0] > widestRange) {
                        widestRange = range[0];
                        widestShift = range[1];
                        widest = b;
                    }
                }
                if (widest < 0) {
                    break;
                }
                int[] box = boxes.get(widest);
                sortByChannel(rgb, position, scratchRgb, scratchPos, box[0], box[1], widestShift);
                int split = medianSplit(rgb, box[0], box[1], widestShift);
                boxes.set(widest, new int[]{box[0], split});
                boxes.add(new int[]{split, box[1]});
            }
        } else {
            // They fit: one entry each.
            for (int k = 0; k < opaqueCount; k++) {
                boxes.add(new int[]{k, k + 1});
            }
        }

        if (hasTransparent) {
            callback.onPaletteColor(0, 0, 0, 0);
        }
        for (int b = 0; b < boxes.size(); b++) {
            int[] box = boxes.get(b);
            long red = 0;
            long green = 0;
            long blue = 0;
            int size = box[1] - box[0];
            int index = firstIndex + b;
            for (int k = box[0]; k < box[1]; k++) {
                int color = rgb[k];
                red += (color >> 16) & 0xFF;
                green += (color >> 8) & 0xFF;
                blue += color & 0xFF;
                result[position[k]] = index;
            }
            callback.onPaletteColor(index, (int) ((red + size / 2) / size),
                    (int) ((green + size / 2) / size), (int) ((blue + size / 2) / size));
        }
        System.arraycopy(result, 0, colors, 0, count);
        return RESULT_OK;
    }

    /** Returns {span, shift} of the channel with the largest spread in rgb[from, to). */
    private static int[] channelRange(int[] rgb, int from, int to) {
        int[] min = {255, 255, 255};
        int[] max = {0, 0, 0};
        for (int k = from; k < to; k++) {
            int color = rgb[k];
            for (int c = 0; c < 3; c++) {
                int value = (color >> (16 - 8 * c)) & 0xFF;
                if (value < min[c]) {
                    min[c] = value;
                }
                if (value > max[c]) {
                    max[c] = value;
                }
            }
        }
        int best = 0;
        for (int c = 1; c < 3; c++) {
            if (max[c] - min[c] > max[best] - min[best]) {
                best = c;
            }
        }
        return new int[]{max[best] - min[best], 16 - 8 * best};
    }

    /** Stable counting sort of rgb[from, to) (with position alongside) by one 8-bit channel. */
    private static void sortByChannel(int[] rgb, int[] position, int[] scratchRgb, int[] scratchPos,
                                      int from, int to, int shift) {
        int[] start = new int[257];
        for (int k = from; k < to; k++) {
            start[((rgb[k] >> shift) & 0xFF) + 1]++;
        }
        for (int v = 0; v < 256; v++) {
            start[v + 1] += start[v];
        }
        for (int k = from; k < to; k++) {
            int slot = from + start[(rgb[k] >> shift) & 0xFF]++;
            scratchRgb[slot] = rgb[k];
            scratchPos[slot] = position[k];
        }
        System.arraycopy(scratchRgb, from, rgb, from, to - from);
        System.arraycopy(scratchPos, from, position, from, to - from);
    }

    /**
     * Split point of a sorted range: the middle, moved so that equal channel values stay in one
     * half where possible, and never leaving a half empty.
     */
    private static int medianSplit(int[] rgb, int from, int to, int shift) {
        int middle = (from + to) >>> 1;
        int value = (rgb[middle] >> shift) & 0xFF;
        int split = middle;
        while (split > from && ((rgb[split - 1] >> shift) & 0xFF) == value) {
            split--;
        }
        if (split == from) {
            split = middle;
            while (split < to && ((rgb[split] >> shift) & 0xFF) == value) {
                split++;
            }
            if (split == to) {
                split = middle;
            }
        }
        return Math.max(from + 1, Math.min(to - 1, split));
    }
}
