package app.task;

/**
 * The colour bits of a GIF logical screen descriptor that ScreenDescriptor keeps apart from the
 * table flag: the packed byte's low bits, of which the global colour table has 2^(n+1) entries.
 */
public final class EncodeTask {
    public final byte webpXOff;

    public EncodeTask(byte webpXOff) {
        this.webpXOff = webpXOff;
    }

    /** Entries of the global colour table the size bits announce. */
    public int tableSize() {
        return 1 << ((webpXOff & 7) + 1);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof EncodeTask && ((EncodeTask) other).webpXOff == webpXOff;
    }

    @Override
    public int hashCode() {
        return Byte.hashCode(webpXOff);
    }

    @Override
    public String toString() {
        return "ColorBits(" + (webpXOff & 0xFF) + ")";
    }
}
