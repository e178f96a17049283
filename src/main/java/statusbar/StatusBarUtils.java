package statusbar;

import android.graphics.Color;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Status bar settings a screen's fragment applies to its host activity's window once its views
 * are laid out (the artwork editor does this when its player is set up).
 */
public final class StatusBarUtils {

    private StatusBarUtils() {
    }

    /**
     * Lets the window draw the status bar's background itself, in the colour the activity set,
     * instead of a translucent system scrim.
     */
    public static void applyImmersive(Fragment fragment) {
        Window window = windowOf(fragment);
        if (window == null) {
            return;
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }

    /**
     * Sets the opacity of the status bar colour, keeping its RGB: 1.0 is fully opaque, 0.0 fully
     * transparent; values outside are clamped.
     */
    public static void setBarAlpha(Fragment fragment, float alpha) {
        Window window = windowOf(fragment);
        if (window == null) {
            return;
        }
        int color = window.getStatusBarColor();
        int a = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255f);
        window.setStatusBarColor(Color.argb(a, Color.red(color), Color.green(color), Color.blue(color)));
    }

    /** The host activity's window, or null while the fragment is not attached. */
    private static Window windowOf(Fragment fragment) {
        FragmentActivity activity = fragment.getActivity();
        return activity == null ? null : activity.getWindow();
    }
}
