/*
 * Returns the real display size and its parts. The first reading with both sides positive is
 * cached in a static Point, so later calls skip the WindowManager query.
 */
package app.media;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

/**
 * Screen size helpers with a cached real display size.
 */
public abstract class ScreenUtils {
    private static final int DEFAULT_DIMENSION = 0;
    public static Point cachedSize = new Point();

    /**
     * Get height (pixels).
     */
    public static int getScreenHeight(Context context) {
        Point size = getScreenSize(context);
        int height_pixels = size.y;
        return height_pixels;
    }

    /** Get screen size in pixels */
    public static Point getScreenSize(Context context) {
        Point copy = cachedSize;
        // Callers get a new Point, so changing it cannot alter the cache.
        if (copy != null && copy.x > 0 && copy.y > 0) {
            Point cached = new Point();
            cached.x = copy.x;
            cached.y = copy.y;
            return cached;
        }
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        wm.getDefaultDisplay().getRealSize(point);

        int dim = DEFAULT_DIMENSION;
        // A zero reading is returned but not cached, so the next call queries again.
        if (point.x > dim && point.y > dim) {
            // cachedSize is public and not final, so it may have been set to null.
            if (cachedSize == null) {
                cachedSize = new Point();
            }
            cachedSize.x = point.x;
            cachedSize.y = point.y;
        }
        return point;
    }

    /** Get width (pixels). */
    public static int getScreenWidth(Context context) {
        Point size = getScreenSize(context);
        int width_pixels = size.x;
        return width_pixels;
    }
}
