package font;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import activityresult.AppContext;

/**
 * Loads the app's number typeface from the assets once and puts it on text views (sizes,
 * counts, durations, prices). A missing or broken asset gives null, and callers then keep the
 * layout's own font.
 */
public final class FontLoader {
    /** Asset path of the typeface. */
    public static final String FONT_ASSET = "fonts/number.ttf";

    private static volatile boolean loaded;
    private static Typeface typeface;

    private FontLoader() {
    }

    /**
     * The typeface, loaded with the application context on first use; null if it cannot be
     * loaded. A failed load is not retried.
     */
    public static Typeface getTypeface() {
        return loaded ? typeface : load(AppContext.instance.getContext());
    }

    /**
     * Sets the typeface on the view; leaves its font alone when there is none.
     */
    public static void applyTo(TextView view) {
        if (view == null) {
            return;
        }
        Typeface font = loaded ? typeface : load(view.getContext());
        if (font != null) {
            view.setTypeface(font);
        }
    }

    private static synchronized Typeface load(Context context) {
        if (!loaded) {
            try {
                typeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), FONT_ASSET);
            } catch (RuntimeException e) {
                // createFromAsset throws when the asset is missing or not a font.
                typeface = null;
            }
            loaded = true;
        }
        return typeface;
    }

    // Other names the callers use for the calls above.

    public static Typeface load() {
        return getTypeface();
    }

    public static Typeface loadTypeface() {
        return getTypeface();
    }

    public static Typeface loadTypefaceOrNull() {
        return getTypeface();
    }

    public static Typeface loadDefault() {
        return getTypeface();
    }

    public static Typeface numberTypeface() {
        return getTypeface();
    }

    public static void apply(TextView view) {
        applyTo(view);
    }

    public static void applyFont(TextView view) {
        applyTo(view);
    }

    public static void applyTypeface(TextView view) {
        applyTo(view);
    }

    public static void applyNumberFont(TextView view) {
        applyTo(view);
    }

    public static void setupFont(TextView view) {
        applyTo(view);
    }
}
