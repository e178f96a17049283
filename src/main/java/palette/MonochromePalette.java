package palette;

import kotlin.jvm.functions.Function0;

/**
 * Builds the 2-colour table the GIF decoder falls back to for a 1-bit frame without any colour
 * table: opaque black at index 0, opaque white at index 1.
 */
public final class MonochromePalette implements Function0<int[]> {
    public static final MonochromePalette INSTANCE = new MonochromePalette();

    private MonochromePalette() {
    }

    @Override
    public int[] invoke() {
        return new int[] {0xFF000000, 0xFFFFFFFF};
    }
}
