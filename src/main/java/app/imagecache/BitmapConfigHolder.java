/*
 * Exposes a single shared instance, created once when the class is first initialized.
 */
package app.imagecache;

import android.graphics.Bitmap;

public final class BitmapConfigHolder {

    public static final BitmapConfigHolder INSTANCE;

    static {
        Bitmap.Config rgb565 = Bitmap.Config.RGB_565;
        INSTANCE = new BitmapConfigHolder();
        Bitmap.Config argb8888 = Bitmap.Config.ARGB_8888;
    }
}
