package app.cylera;

import java.util.Locale;

/**
 * Text of a strength value picked on a seek bar (the colour-difference chooser's 0.4 to 6.0
 * range), shown beside the raw value.
 */
public final class SpeedFormatter {

    private SpeedFormatter() {
    }

    /** One decimal, as the seek bar steps: 2.35 gives "2.4". */
    public static String format(float value) {
        return String.format(Locale.getDefault(), "%.1f", value);
    }
}
