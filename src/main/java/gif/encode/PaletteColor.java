package gif.encode;

/**
 * One entry of a frame's local color table: 8-bit red, green and blue, written in that order.
 */
public final class PaletteColor {
    public final int red;
    public final int green;
    public final int blue;

    public PaletteColor(int red, int green, int blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaletteColor)) {
            return false;
        }
        PaletteColor color = (PaletteColor) other;
        return red == color.red && green == color.green && blue == color.blue;
    }

    @Override
    public int hashCode() {
        return (red << 16) | (green << 8) | blue;
    }

    @Override
    public String toString() {
        return "PaletteColor(red=" + red + ", green=" + green + ", blue=" + blue + ")";
    }
}
