/*
 * Describes an image scale factor, with shared presets for full size at 1.0 and reduced size at
 * 0.3.
 */
package app.imagecache;

public final class ImageScale {

    public static final ImageScale FULL_SCALE = new ImageScale(1.0f);

    public static final ImageScale LOW_SCALE = new ImageScale(0.3f);

    public final float scale;

    public int width;

    public int height;

    public ImageScale(float f) {
        this.scale = f;
    }
}
