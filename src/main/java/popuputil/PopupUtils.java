package popuputil;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * Measures for positioning attach popups: the width of the app's window, against which a popup
 * shown on the left is mirrored.
 */
public final class PopupUtils {

    private PopupUtils() {
    }

    /** Width in pixels of the app's display area (system bars excluded). */
    public static int getAppWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return context.getResources().getDisplayMetrics().widthPixels;
        }
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }
}
