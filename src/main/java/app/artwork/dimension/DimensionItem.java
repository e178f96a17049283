/*
 * Holds one dimension option as mutable public fields: size, percent, chosen state and
 * description. Items of type 1 also carry orientation, a scale range, an aspect, width and height
 * ratios, and max/min size bounds.
 */
package app.artwork.dimension;

public final class DimensionItem {
    public boolean chosen;
    public String description;
    public int height;
    public int percent;
    public int width;
    /**
     * Type 1 marks an item whose extra fields, landscape through minHeight, are in use. The dialog
     * copies those fields and toString prints them only for that type.
     */
    public int type;
    public boolean landscape;
    public float minScale;
    public float maxScale;
    /**
     * Width divided by height. The slider multiplies a height by it to get the width, and divides
     * a width by it to get the height.
     */
    public float aspect;
    public int maxWidth;
    /** Share of the source width and height this item stands for; set by the dimension chooser. */
    public float widthRatio;
    public float heightRatio;
    public int maxHeight;
    public int minWidth;
    public int minHeight;

    public DimensionItem() {
        // Starts as an empty string, not null, so a fresh item prints desc=''.
        this.description = "";
    }

    @Override
    public final String toString() {
        // Items of any type other than 1 print their type and the common fields. Type 1 items
        // leave out the type and add orientation plus the bounds as WIDTHxHEIGHT, e.g.
        // max=1920x1080.
        if (this.type != 1) {
            StringBuilder sb = new StringBuilder();
            sb.append("DimensionItem(");
            sb.append("type=").append(this.type).append(", ");
            sb.append("width=").append(this.width).append(", ");
            sb.append("height=").append(this.height).append(", ");
            sb.append("percent=").append(this.percent).append(", ");
            sb.append("isChoosed=").append(this.chosen).append(", ");
            sb.append("desc='").append(this.description).append("'");
            sb.append(")");
            return sb.toString();
        }
        StringBuilder sb3 = new StringBuilder();
        sb3.append("DimensionItem(");
        sb3.append("width=").append(this.width).append(", ");
        sb3.append("height=").append(this.height).append(", ");
        sb3.append("percent=").append(this.percent).append(", ");
        sb3.append("isChoosed=").append(this.chosen).append(", ");
        sb3.append("desc='").append(this.description).append("', ");
        sb3.append("isLandscape=").append(this.landscape).append(", ");
        sb3.append("max=").append(this.maxWidth).append('x').append(this.maxHeight).append(", ");
        sb3.append("min=").append(this.minWidth).append('x').append(this.minHeight);
        sb3.append(")");
        return sb3.toString();
    }
}
