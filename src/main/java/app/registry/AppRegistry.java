package app.registry;

import android.content.Context;

import java.util.ArrayList;

/**
 * Start-up hooks run once the splash hands over to the home screen (SplashStartTask): each entry is given
 * the application context, under the class lock. No file of the first commit registers an entry, so the
 * list starts empty (README).
 */
public final class AppRegistry {
    public static final ArrayList<Entry> entries = new ArrayList<>();

    private AppRegistry() {
    }

    /** One start-up hook. */
    public interface Entry {
        void init(Context context);
    }

    public static synchronized void init(Context context) {
        for (Entry entry : new ArrayList<>(entries)) {
            entry.init(context);
        }
    }
}
