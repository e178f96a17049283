package common;

/**
 * Small arithmetic helpers of the custom seek bars.
 */
public final class MathUtils {

    private MathUtils() {
    }

    /**
     * Maps value onto a track: its distance above min, scaled by scale (pixels per unit), placed
     * from offset. For example value 1.2, min 0.2, scale 100 and offset 30 give 130.
     */
    public static float mapValue(float value, float min, float scale, float offset) {
        return (value - min) * scale + offset;
    }
}
