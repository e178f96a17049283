/*
 * Describes one aspect-ratio option as eight int values plus its AspectRatio constant, with three
 * of the ints decided by the constructor's defaultsMask instead of taken as given. equals compares
 * all nine fields, so two items built from the same arguments and mask compare equal.
 */
package app.aspect;

import androidx.media3.common.util.c_2;

public final class AspectRatioItem {
    public final int aspectRatioSelectedWidth;
    public final int aspectRatioUnselectedHeight;
    public final int socialMediaImageRes;
    public final int aspectRatioNameRes;
    public final int activeColor;
    public final int passiveColor;
    public final int socialActiveColor;
    public final int socialPassiveColor;
    public final AspectRatio aspectRatio;

    /**
     * Parameters arrive in a different order from the field list: aspectRatio comes before
     * defaultsMask, and the two social colors have no parameter at all.
     */
    public AspectRatioItem(int aspectRatioSelectedWidth, int aspectRatioUnselectedHeight, int socialMediaImageRes,
            int aspectRatioNameRes, int activeColor, int passiveColor, AspectRatio aspectRatio, int defaultsMask) {
        // Bit 4 of defaultsMask overrides the passed socialMediaImageRes with 0; e.g. mask 4
        // stores 0, while mask 0 stores the argument.
        int imageRes = (defaultsMask & 4) != 0 ? 0 : socialMediaImageRes;
        // The social colors are never passed in: bits 64 and 128 each choose between a fixed
        // constant and 0, so mask 192 sets both and mask 0 leaves both at 0.
        int socialActive = (defaultsMask & 64) != 0 ? 2131099740 : 0;
        int socialPassive = (defaultsMask & 128) != 0 ? 2131099969 : 0;
        this.aspectRatioSelectedWidth = aspectRatioSelectedWidth;
        this.aspectRatioUnselectedHeight = aspectRatioUnselectedHeight;
        this.socialMediaImageRes = imageRes;
        this.aspectRatioNameRes = aspectRatioNameRes;
        this.activeColor = activeColor;
        this.passiveColor = passiveColor;
        this.socialActiveColor = socialActive;
        this.socialPassiveColor = socialPassive;
        this.aspectRatio = aspectRatio;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AspectRatioItem)) {
            return false;
        }
        AspectRatioItem aspectRatioItem = (AspectRatioItem) obj;
        // The enum field compares by identity, so items for ASPECT_FULL and ASPECT_FREE differ
        // even with identical int fields and the same 1:1 ratio.
        return this.aspectRatioSelectedWidth == aspectRatioItem.aspectRatioSelectedWidth && this.aspectRatioUnselectedHeight == aspectRatioItem.aspectRatioUnselectedHeight && this.socialMediaImageRes == aspectRatioItem.socialMediaImageRes && this.aspectRatioNameRes == aspectRatioItem.aspectRatioNameRes && this.activeColor == aspectRatioItem.activeColor && this.passiveColor == aspectRatioItem.passiveColor && this.socialActiveColor == aspectRatioItem.socialActiveColor && this.socialPassiveColor == aspectRatioItem.socialPassiveColor && this.aspectRatio == aspectRatioItem.aspectRatio;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.aspectRatio.hashCode() + c_2.k(this.socialPassiveColor, c_2.k(this.socialActiveColor, c_2.k(this.passiveColor, c_2.k(this.activeColor, c_2.k(this.aspectRatioNameRes, c_2.k(this.socialMediaImageRes, c_2.k(this.aspectRatioUnselectedHeight, Integer.hashCode(this.aspectRatioSelectedWidth) * 31, 31), 31), 31), 31), 31), 31), 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "AspectRatioItem(aspectRatioSelectedWidth=" + this.aspectRatioSelectedWidth + ", aspectRatioUnselectedHeight=" + this.aspectRatioUnselectedHeight + ", socialMediaImageRes=" + this.socialMediaImageRes + ", aspectRatioNameRes=" + this.aspectRatioNameRes + ", activeColor=" + this.activeColor + ", passiveColor=" + this.passiveColor + ", socialActiveColor=" + this.socialActiveColor + ", socialPassiveColor=" + this.socialPassiveColor + ", aspectRatio=" + this.aspectRatio + ")";
    }
}
