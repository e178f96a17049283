/*
 * Immutable width and height pair with the area computed up front. Equality and the hash use only
 * width and height. The short constructor reads its arguments as unsigned 16-bit values.
 */
package gif.parse;

public final class Dimension {
    public final int area;
    public final int height;
    public final int width;

    public Dimension(int width, int height) {
        this.width = width;
        this.height = height;
        // This is an int product, so the area overflows for sides whose product exceeds
        // Integer.MAX_VALUE.
        this.area = width * height;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Dimension)) {
            return false;
        }
        Dimension dimension = (Dimension) obj;
        return this.width == dimension.width && this.height == dimension.height;
    }

    public final int hashCode() {
        return Integer.hashCode(this.height) + (Integer.hashCode(this.width) * 31);
    }

    public final String toString() {
        return this.width + "x" + this.height;
    }

    public Dimension(short width, short height) {
        // Masking with 65535 reads the shorts as unsigned, so a short of -1 becomes 65535.
        this(width & 65535, height & 65535);
    }
}
