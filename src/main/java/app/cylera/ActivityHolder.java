package app.cylera;

import com.synonex.videoinspector.compress.CyleRaActivity;

/**
 * Holds a CyleRaActivity reference and nothing else.
 */
public final class ActivityHolder {
    public final CyleRaActivity activity;

    public ActivityHolder(CyleRaActivity activity) {
        this.activity = activity;
    }
}
