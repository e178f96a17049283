/*
 * Logical screen values of a parsed GIF: the canvas size, whether a global color table is present,
 * the background color index, an EncodeTask value, and the pixel-aspect byte that GifDescriptor
 * scales by. Equality compares all five fields, and the hash mixes them with the multiplier 31.
 */
package gif.parse;

import app.task.EncodeTask;
import app.util2.ObjectUtil;

public final class ScreenDescriptor {
    public final Dimension actualDimension;
    /**
     * This is a signed byte, so indexes above 127 read back negative unless masked with 0xFF.
     */
    public final byte backgroundIndex;
    public final EncodeTask colorSpace;
    public final int extraPharse;
    public final boolean hasGlobalColorTable;

    public ScreenDescriptor(Dimension dimension, boolean hasGlobalColorTable, byte backgroundIndex, EncodeTask encodeTask, int extraPharse) {
        this.actualDimension = dimension;
        this.hasGlobalColorTable = hasGlobalColorTable;
        this.backgroundIndex = backgroundIndex;
        this.colorSpace = encodeTask;
        this.extraPharse = extraPharse;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScreenDescriptor)) {
            return false;
        }
        ScreenDescriptor screenDescriptor = (ScreenDescriptor) obj;
        return ObjectUtil.areEqual(this.actualDimension, screenDescriptor.actualDimension) && this.hasGlobalColorTable == screenDescriptor.hasGlobalColorTable && this.backgroundIndex == screenDescriptor.backgroundIndex && ObjectUtil.areEqual(this.colorSpace, screenDescriptor.colorSpace) && this.extraPharse == screenDescriptor.extraPharse;
    }

    public final int hashCode() {
        int dimensionHash = this.actualDimension.hashCode() * 31;
        int tableHash = (Boolean.hashCode(this.hasGlobalColorTable) + dimensionHash) * 31;
        EncodeTask colorSpace = this.colorSpace;
        // colorSpace contributes only its webpXOff byte to the hash, or 0 when it is null.
        return Integer.hashCode(this.extraPharse) + ((((Byte.hashCode(this.backgroundIndex) + tableHash) * 31) + (colorSpace == null ? 0 : Byte.hashCode(colorSpace.webpXOff))) * 31);
    }

    public final String toString() {
        // Only the size and the aspect byte appear in the string form.
        return "dimension=" + this.actualDimension + ", pixelAspectRatio=" + this.extraPharse;
    }
}
