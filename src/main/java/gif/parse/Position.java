/*
 * A frame's x and y offset, read from shorts as unsigned 16-bit values. Equality compares both
 * coordinates, and the hash is 31 * x + y.
 */
package gif.parse;

public final class Position {
    public final int x;
    public final int y;

    public Position(short x, short y) {
        // Masking keeps large offsets positive, so a short of -2 is stored as 65534.
        this.x = x & 65535;
        this.y = y & 65535;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Position)) {
            return false;
        }
        Position position = (Position) obj;
        return this.x == position.x && this.y == position.y;
    }

    public final int hashCode() {
        return Integer.hashCode(this.y) + (Integer.hashCode(this.x) * 31);
    }

    public final String toString() {
        return "Position(x=" + this.x + ", y=" + this.y + ")";
    }
}
