package pool;

import android.graphics.Rect;

/**
 * Geometry of the crop view: where a bitmap of a given size is drawn inside the view.
 */
public final class MessagePool {

    private MessagePool() {
    }

    /**
     * The rectangle a bitmapWidth x bitmapHeight bitmap takes when centred in a viewWidth x
     * viewHeight view: at its own size when it fits, otherwise scaled down to fit with its aspect
     * ratio kept. For example 400x200 in a 200x200 view gives (0, 50, 200, 150). An empty size
     * gives the whole view.
     */
    public static Rect computeBitmapRect(int bitmapWidth, int bitmapHeight, int viewWidth, int viewHeight) {
        if (bitmapWidth <= 0 || bitmapHeight <= 0 || viewWidth <= 0 || viewHeight <= 0) {
            return new Rect(0, 0, Math.max(viewWidth, 0), Math.max(viewHeight, 0));
        }
        int width;
        int height;
        if (bitmapWidth <= viewWidth && bitmapHeight <= viewHeight) {
            width = bitmapWidth;
            height = bitmapHeight;
        } else if ((long) bitmapWidth * viewHeight >= (long) bitmapHeight * viewWidth) {
            // Wider than the view: the width fills it.
            width = viewWidth;
            height = Math.max(1, Math.round((float) bitmapHeight * viewWidth / bitmapWidth));
        } else {
            height = viewHeight;
            width = Math.max(1, Math.round((float) bitmapWidth * viewHeight / bitmapHeight));
        }
        int left = (viewWidth - width) / 2;
        int top = (viewHeight - height) / 2;
        return new Rect(left, top, left + width, top + height);
    }
}
