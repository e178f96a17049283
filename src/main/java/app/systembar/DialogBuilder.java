package app.systembar;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;

import java.util.WeakHashMap;

/**
 * Immersive system-bar styling for an activity window or a dialog window. Callers fill in
 * {@link #options}, set colours from resources, then call {@link #init()} (or one of its other
 * names) to apply them. The window is laid out edge to edge and the content view gets the padding
 * that the options ask for.
 *
 * <p>The ViewOptions fields used here: gravity is the status bar colour and backgroundColor the
 * navigation bar colour (both ARGB), flagC is full screen (content also goes under the navigation
 * bar), flagD asks for dark status bar icons, flagF keeps the content below the status bar, flagI
 * turns on keyboard handling with cornerRadius as the soft input mode, flagK lets the navigation
 * bar be coloured, flagM drops the navigation bar padding, listener hears keyboard changes and
 * contentView is an optional view standing in for the navigation bar.
 */
public class DialogBuilder {
    /** Settings.System key some ROMs set to 1 while the navigation bar is hidden by gesture. */
    private static final String NAVIGATION_BAR_MIN = "navigationbar_is_min";

    /** The builder last applied to each window; applying a new one destroys the old one. */
    private static final WeakHashMap<Window, DialogBuilder> APPLIED = new WeakHashMap<>();

    public final Activity activity;
    /** The dialog whose window is styled, or null for the activity's own window. */
    public final Dialog dialog;
    /** Name the caller gave the dialog, or null for an activity. */
    public final String tag;
    public final ViewOptions options = new ViewOptions();
    /** The window's android.R.id.content view; set by init(). */
    public View contentRoot;
    /** Bar sizes; read from resources by init(), then kept up to date from the insets. */
    public BarInfo barInfo;

    private Window window;
    /** Null lets the navigation bar colour decide the icon shade. */
    private Boolean navigationBarDarkIcon;
    private boolean keyboardVisible;
    private int keyboardHeight;

    public DialogBuilder(Activity activity) {
        this(activity, null, null);
    }

    public DialogBuilder(Activity activity, Dialog dialog, String tag) {
        this.activity = activity;
        this.dialog = dialog;
        this.tag = tag;
    }

    /**
     * For the dialog of a DialogFragment; the fragment must be attached.
     */
    public DialogBuilder(Fragment fragment, Dialog dialog) {
        this(fragment.requireActivity(), dialog, fragment.getClass().getName());
    }

    public static DialogBuilder with(Activity activity, Dialog dialog, String tag) {
        return new DialogBuilder(activity, dialog, tag);
    }

    /**
     * Sets the status bar colour from a colour resource.
     */
    public DialogBuilder statusBarColor(int colorRes) {
        options.gravity = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    /**
     * Sets the navigation bar colour from a colour resource.
     */
    public DialogBuilder navigationBarColor(int colorRes) {
        options.backgroundColor = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    /**
     * Asks for dark (true) or light navigation bar icons. Without this call the icons are dark
     * over a light, mostly opaque bar colour and otherwise follow the status bar icons.
     */
    public DialogBuilder navigationBarDarkIcon(boolean dark) {
        navigationBarDarkIcon = dark;
        return this;
    }

    /**
     * Makes the navigation bar transparent with the content drawn under it.
     */
    public DialogBuilder transparentNavigationBar() {
        options.backgroundColor = Color.TRANSPARENT;
        options.flagC = true;
        return this;
    }

    /**
     * Keeps the content below the status bar.
     */
    public DialogBuilder fitWindow() {
        options.flagF = true;
        return this;
    }

    /**
     * Applies the options to the window. Does nothing for a dialog that has no window yet.
     */
    public void init() {
        Window target = dialog != null ? dialog.getWindow() : activity.getWindow();
        if (target == null) {
            return;
        }
        DialogBuilder previous = APPLIED.put(target, this);
        if (previous != null && previous != this) {
            previous.destroy();
        }
        window = target;
        View decor = target.getDecorView();
        View content = decor.findViewById(android.R.id.content);
        contentRoot = content != null ? content : decor;
        barInfo = BarInfo.of(activity.getResources());

        target.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        target.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        WindowCompat.setDecorFitsSystemWindows(target, false);
        target.setStatusBarColor(options.gravity);
        if (options.flagK) {
            target.setNavigationBarColor(options.backgroundColor);
        }
        if (Build.VERSION.SDK_INT >= 29) {
            // Without this the system lays its own scrim over a transparent bar.
            target.setStatusBarContrastEnforced(false);
            target.setNavigationBarContrastEnforced(false);
        }
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(target, decor);
        controller.setAppearanceLightStatusBars(options.flagD);
        controller.setAppearanceLightNavigationBars(darkNavigationIcons());
        if (options.flagI) {
            target.setSoftInputMode(options.cornerRadius);
        }
        ViewCompat.setOnApplyWindowInsetsListener(contentRoot, this::applyInsets);
        ViewCompat.requestApplyInsets(contentRoot);
        registerNavigationObserver();
    }

    /**
     * Stops watching the window: removes the insets listener and the settings observer.
     */
    public void destroy() {
        if (options.observer != null) {
            activity.getContentResolver().unregisterContentObserver(options.observer);
            options.observer = null;
        }
        if (contentRoot != null) {
            ViewCompat.setOnApplyWindowInsetsListener(contentRoot, null);
        }
        if (window != null && APPLIED.get(window) == this) {
            APPLIED.remove(window);
        }
    }

    private boolean darkNavigationIcons() {
        if (navigationBarDarkIcon != null) {
            return navigationBarDarkIcon;
        }
        int color = options.backgroundColor;
        if (Color.alpha(color) < 0x80) {
            return options.flagD;
        }
        return ColorUtils.calculateLuminance(color) > 0.5;
    }

    /**
     * Pads the content for the bars the options keep it away from, and passes on only the
     * insets that padding did not take.
     */
    private WindowInsetsCompat applyInsets(View view, WindowInsetsCompat insets) {
        Insets status = insets.getInsets(WindowInsetsCompat.Type.statusBars());
        Insets navigation = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
        barInfo.update(status.top, navigation);
        int left = 0;
        int top = options.flagF ? status.top : 0;
        int right = 0;
        int bottom = 0;
        if (!options.flagC && !options.flagM) {
            left = navigation.left;
            right = navigation.right;
            bottom = navigation.bottom;
        }
        if (options.flagI) {
            boolean visible = insets.isVisible(WindowInsetsCompat.Type.ime());
            int imeBottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom;
            int height = visible ? Math.max(0, imeBottom - navigation.bottom) : 0;
            bottom = Math.max(bottom, imeBottom);
            if (visible != keyboardVisible || height != keyboardHeight) {
                keyboardVisible = visible;
                keyboardHeight = height;
                if (options.listener != null) {
                    options.listener.onKeyboardChange(visible, height);
                }
            }
        }
        view.setPadding(left, top, right, bottom);
        return insets.inset(left, top, right, bottom);
    }

    /**
     * Only a window with a stand-in navigation bar view needs to follow the setting.
     */
    private void registerNavigationObserver() {
        if (options.contentView == null || options.observer != null) {
            return;
        }
        Uri uri = Settings.System.getUriFor(NAVIGATION_BAR_MIN);
        NavBarObserver observer = new NavBarObserver(this, new Handler(Looper.getMainLooper()));
        activity.getContentResolver().registerContentObserver(uri, true, observer);
        options.observer = observer;
    }

    // Other names the callers use for the calls above.

    public static DialogBuilder create(Activity activity, Dialog dialog, String tag) {
        return with(activity, dialog, tag);
    }

    public static DialogBuilder of(Activity activity, Dialog dialog, String tag) {
        return with(activity, dialog, tag);
    }

    public static DialogBuilder forDialog(Activity activity, Dialog dialog, String tag) {
        return with(activity, dialog, tag);
    }

    public DialogBuilder setStatusBarColor(int colorRes) {
        return statusBarColor(colorRes);
    }

    public DialogBuilder setNavigationBarColor(int colorRes) {
        return navigationBarColor(colorRes);
    }

    public DialogBuilder navBarColor(int colorRes) {
        return navigationBarColor(colorRes);
    }

    /**
     * The bar colour of a dialog or loading screen is that of the navigation bar it sits over;
     * the status bar colour stays as set in options.
     */
    public DialogBuilder setBarColor(int colorRes) {
        return navigationBarColor(colorRes);
    }

    public DialogBuilder setBarColorRes(int colorRes) {
        return navigationBarColor(colorRes);
    }

    public DialogBuilder barColor(int colorRes) {
        return navigationBarColor(colorRes);
    }

    public DialogBuilder color(int colorRes) {
        return navigationBarColor(colorRes);
    }

    public DialogBuilder setColor(int colorRes) {
        return navigationBarColor(colorRes);
    }

    public void apply() {
        init();
    }

    public void build() {
        init();
    }

    public void commit() {
        init();
    }

    /**
     * Sizes of the system bars of the window, in pixels.
     */
    public static final class BarInfo {
        public int statusBarHeight;
        public int navigationBarHeight;
        public int navigationBarWidth;
        private boolean navigationAtBottom;

        /**
         * First guess from the platform dimensions, before any insets arrive. The bar is at the
         * bottom in portrait and on large screens, and at the side otherwise.
         */
        static BarInfo of(Resources resources) {
            BarInfo info = new BarInfo();
            info.statusBarHeight = dimension(resources, "status_bar_height");
            info.navigationBarHeight = dimension(resources, "navigation_bar_height");
            info.navigationBarWidth = dimension(resources, "navigation_bar_width");
            Configuration configuration = resources.getConfiguration();
            info.navigationAtBottom = configuration.orientation != Configuration.ORIENTATION_LANDSCAPE
                    || configuration.smallestScreenWidthDp >= 600;
            return info;
        }

        private static int dimension(Resources resources, String name) {
            int id = resources.getIdentifier(name, "dimen", "android");
            return id != 0 ? resources.getDimensionPixelSize(id) : 0;
        }

        void update(int statusTop, Insets navigation) {
            if (statusTop > 0) {
                statusBarHeight = statusTop;
            }
            if (navigation.bottom > 0) {
                navigationAtBottom = true;
                navigationBarHeight = navigation.bottom;
            } else if (navigation.left > 0 || navigation.right > 0) {
                navigationAtBottom = false;
                navigationBarWidth = Math.max(navigation.left, navigation.right);
            }
        }

        public boolean isNavigationAtBottom() {
            return navigationAtBottom;
        }
    }
}
