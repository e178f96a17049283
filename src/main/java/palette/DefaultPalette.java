package palette;

import kotlin.jvm.functions.Function0;

/**
 * Builds the 256-colour table the GIF decoder falls back to when a frame has neither a local nor
 * a global colour table: a 6x6x6 colour cube (216 entries) followed by 40 greys from black to
 * white. Colours are opaque ARGB. Smaller tables are sampled from it proportionally.
 */
public final class DefaultPalette implements Function0<int[]> {
    public static final DefaultPalette INSTANCE = new DefaultPalette();

    private DefaultPalette() {
    }

    @Override
    public int[] invoke() {
        int[] table = new int[256];
        int i = 0;
        for (int r = 0; r < 6; r++) {
            for (int g = 0; g < 6; g++) {
                for (int b = 0; b < 6; b++) {
                    // Levels 0, 51, 102, 153, 204, 255.
                    table[i++] = 0xFF000000 | (r * 51) << 16 | (g * 51) << 8 | b * 51;
                }
            }
        }
        int greys = table.length - i;
        for (int k = 0; k < greys; k++) {
            int level = k * 255 / (greys - 1);
            table[i++] = 0xFF000000 | level << 16 | level << 8 | level;
        }
        return table;
    }
}
