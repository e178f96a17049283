package com.schokoladenbrown;

import android.graphics.Bitmap;

/**
 * Smooth bitmap scaler. The original bridge called a native resampler; this does the same work in
 * Java: it fills {@code dst} with {@code src} resized to dst's size (area averaging when shrinking,
 * bilinear interpolation when enlarging, each axis on its own) and returns {@code dst}.
 */
public final class Smooth {

    private Smooth() {
    }

    /** Scales {@code src} into {@code dst} (whose size is the target size) and returns {@code dst}. */
    public static Bitmap a(Bitmap src, Bitmap dst) {
        int sw = src.getWidth();
        int sh = src.getHeight();
        int dw = dst.getWidth();
        int dh = dst.getHeight();
        int[] in = new int[sw * sh];
        src.getPixels(in, 0, sw, 0, 0, sw, sh);
        if (sw == dw && sh == dh) {
            dst.setPixels(in, 0, dw, 0, 0, dw, dh);
            return dst;
        }
        // Work on premultiplied channels so transparent pixels don't bleed their colour.
        float[] planes = toPremultiplied(in);
        float[] rows = resampleX(planes, sw, sh, dw);
        float[] out = resampleY(rows, dw, sh, dh);
        int[] pixels = new int[dw * dh];
        for (int i = 0; i < pixels.length; i++) {
            int o = i * 4;
            float a = out[o];
            int ia = clamp(a);
            if (ia == 0) {
                pixels[i] = 0;
                continue;
            }
            float f = 255f / a;
            pixels[i] = (ia << 24) | (clamp(out[o + 1] * f) << 16) | (clamp(out[o + 2] * f) << 8) | clamp(out[o + 3] * f);
        }
        dst.setPixels(pixels, 0, dw, 0, 0, dw, dh);
        return dst;
    }

    private static float[] toPremultiplied(int[] in) {
        float[] p = new float[in.length * 4];
        for (int i = 0; i < in.length; i++) {
            int c = in[i];
            float a = c >>> 24;
            float m = a / 255f;
            int o = i * 4;
            p[o] = a;
            p[o + 1] = ((c >> 16) & 0xFF) * m;
            p[o + 2] = ((c >> 8) & 0xFF) * m;
            p[o + 3] = (c & 0xFF) * m;
        }
        return p;
    }

    /** Resizes every row from sw to dw samples. */
    private static float[] resampleX(float[] in, int sw, int sh, int dw) {
        float[] out = new float[dw * sh * 4];
        float[] line = new float[sw * 4];
        float[] res = new float[dw * 4];
        for (int y = 0; y < sh; y++) {
            System.arraycopy(in, y * sw * 4, line, 0, sw * 4);
            resampleLine(line, sw, res, dw);
            System.arraycopy(res, 0, out, y * dw * 4, dw * 4);
        }
        return out;
    }

    /** Resizes every column from sh to dh samples. */
    private static float[] resampleY(float[] in, int w, int sh, int dh) {
        float[] out = new float[w * dh * 4];
        float[] line = new float[sh * 4];
        float[] res = new float[dh * 4];
        for (int x = 0; x < w; x++) {
            for (int y = 0; y < sh; y++) {
                System.arraycopy(in, (y * w + x) * 4, line, y * 4, 4);
            }
            resampleLine(line, sh, res, dh);
            for (int y = 0; y < dh; y++) {
                System.arraycopy(res, y * 4, out, (y * w + x) * 4, 4);
            }
        }
        return out;
    }

    /** One line of 4-channel samples from n to m samples. */
    private static void resampleLine(float[] src, int n, float[] dst, int m) {
        if (m <= n) {
            // Area average: each target sample covers n/m source samples, partly covered ends weighted.
            float scale = (float) n / m;
            for (int i = 0; i < m; i++) {
                float start = i * scale;
                float end = start + scale;
                float a = 0, r = 0, g = 0, b = 0;
                int s = (int) start;
                while (s < end && s < n) {
                    float w = Math.min(end, s + 1) - Math.max(start, s);
                    int o = s * 4;
                    a += src[o] * w;
                    r += src[o + 1] * w;
                    g += src[o + 2] * w;
                    b += src[o + 3] * w;
                    s++;
                }
                int o = i * 4;
                dst[o] = a / scale;
                dst[o + 1] = r / scale;
                dst[o + 2] = g / scale;
                dst[o + 3] = b / scale;
            }
        } else {
            // Bilinear: sample centres aligned, ends clamped.
            float scale = (float) n / m;
            for (int i = 0; i < m; i++) {
                float pos = (i + 0.5f) * scale - 0.5f;
                if (pos < 0) {
                    pos = 0;
                }
                int s0 = (int) pos;
                int s1 = Math.min(s0 + 1, n - 1);
                float t = pos - s0;
                int o = i * 4;
                for (int c = 0; c < 4; c++) {
                    dst[o + c] = src[s0 * 4 + c] * (1 - t) + src[s1 * 4 + c] * t;
                }
            }
        }
    }

    private static int clamp(float v) {
        int i = Math.round(v);
        return i < 0 ? 0 : Math.min(i, 255);
    }
}
