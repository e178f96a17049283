/*
 * Holds one compression sample as immutable values: its drawable, formatted file size, deltaE,
 * colour count, size and a flag. Two bits of the constructor mask override the size and set the
 * flag.
 */
package app.cylera;

import android.util.Size;

import app.gif.GifDrawableWrapper;

public final class SampleInfo {
    public final GifDrawableWrapper desc;
    public final float deltaE;
    public final String finalFileSize;
    public final Size size;
    public final int colorAmount;
    public final boolean marked;

    /**
     * Other bits of defaultsMask are ignored; with a mask of 0 the given size is kept and marked
     * is false, and with 48 both overrides apply.
     */
    public SampleInfo(GifDrawableWrapper desc, String finalFileSize, float deltaE, int colorAmount, Size size, int defaultsMask) {
        // Bit 0x10 replaces the size with an empty one, bit 0x20 sets the flag.
        Size actualSize = (defaultsMask & 16) != 0 ? new Size(0, 0) : size;
        boolean marked = (defaultsMask & 32) != 0;
        this.desc = desc;
        this.finalFileSize = finalFileSize;
        this.deltaE = deltaE;
        this.colorAmount = colorAmount;
        this.size = actualSize;
        this.marked = marked;
    }

    @Override
    public final String toString() {
        // Leaves out size and marked, and calls getDescriptor on desc, so desc must not be null.
        return "SampleInfo(gifDesc=" + desc.getDescriptor() + ", " + "finalFileSize='" + finalFileSize + "', colorAmount=" + colorAmount + ", dltE=" + deltaE + ")";
    }
}
