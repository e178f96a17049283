package app.colorpick;

import android.graphics.Color;

/**
 * The preset colours of the colour pickers (background, progress bar, frame list) and the colour
 * arithmetic they share: darker or lighter shades of a colour, and a brightness shift used for
 * swatch borders. The first preset is 0, "no colour" (transparent); pickers that have no such
 * choice skip it.
 */
public final class ColorArrays {

    /** 0 (none), white, greys, black, then the hue circle from red to pink. */
    public static final int[] PRESET = {
            0x00000000,
            0xFFFFFFFF, 0xFFBDBDBD, 0xFF757575, 0xFF000000,
            0xFFF44336, 0xFFFF9800, 0xFFFFEB3B, 0xFF8BC34A,
            0xFF4CAF50, 0xFF00BCD4, 0xFF2196F3, 0xFF3F51B5,
            0xFF9C27B0, 0xFFE91E63,
    };

    /** The same presets under the names other pickers use. */
    public static final int[] PALETTE = PRESET;
    public static final int[] presetColors = PRESET;

    /** Fractions of the way to black (negative) or white (positive) of the shades row. */
    private static final float[] SHADE_STEPS = {-0.6f, -0.45f, -0.3f, -0.15f, 0f, 0.2f, 0.4f, 0.6f, 0.75f};

    private ColorArrays() {
    }

    /**
     * Moves each colour channel toward black when factor is negative and toward white when it is
     * positive, by that fraction of the distance; alpha is kept. -0.325 gives a swatch border a
     * third darker than the swatch.
     */
    public static int adjustBrightness(int color, double factor) {
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        if (factor < 0) {
            double keep = 1.0 + Math.max(factor, -1.0);
            r = (int) Math.round(r * keep);
            g = (int) Math.round(g * keep);
            b = (int) Math.round(b * keep);
        } else {
            double move = Math.min(factor, 1.0);
            r = (int) Math.round(r + (255 - r) * move);
            g = (int) Math.round(g + (255 - g) * move);
            b = (int) Math.round(b + (255 - b) * move);
        }
        return Color.argb(Color.alpha(color), r, g, b);
    }

    public static int adjust(int color, double factor) {
        return adjustBrightness(color, factor);
    }

    public static int shade(int color, double factor) {
        return adjustBrightness(color, factor);
    }

    /**
     * Shades of one colour, darkest first, the colour itself in the middle. "No colour" (alpha 0)
     * has no shades, so the result is empty and the shades row stays hidden.
     */
    public static int[] shadesOf(int color) {
        if (Color.alpha(color) == 0) {
            return new int[0];
        }
        int[] shades = new int[SHADE_STEPS.length];
        for (int i = 0; i < shades.length; i++) {
            shades[i] = adjustBrightness(color, SHADE_STEPS[i]);
        }
        return shades;
    }

    public static int[] variantsOf(int color) {
        return shadesOf(color);
    }
}
