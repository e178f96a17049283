package attrs;

import android.content.res.TypedArray;

import app.gradient.GradientState;

/**
 * Builder of a shimmer's GradientState. Setters return self() so calls chain; build() fills the
 * colour stops and hands back the state. Subclasses pick alpha (DefaultGradientAttr) or colour
 * (GradientAttr) highlights.
 */
public abstract class PrefsEditor {
    /** The state being built; callers may also set fields on it directly (tilt, autoStart). */
    public final GradientState state = new GradientState();
    /** Tag the subclass passes up; DefaultGradientAttr uses 4. */
    public final int kind;

    public PrefsEditor(int kind) {
        this.kind = kind;
    }

    public abstract PrefsEditor self();

    /**
     * Reads the shimmer attributes of a layout. Indices follow the attribute names in alphabetical
     * order: 0 auto_start, 1 base_alpha, 3 clip_to_children, 5 direction, 6 dropoff, 7 duration,
     * 8 fixed_height, 9 fixed_width, 10 height_ratio, 11 highlight_alpha, 13 intensity,
     * 14 repeat_count, 15 repeat_delay, 16 repeat_mode, 17 shape, 18 tilt, 19 width_ratio
     * (2 and 12, the colours, are read by GradientAttr).
     */
    public PrefsEditor readAttributes(TypedArray a) {
        GradientState s = this.state;
        if (a.hasValue(3)) {
            s.drawsTranslucent = a.getBoolean(3, s.drawsTranslucent);
        }
        if (a.hasValue(0)) {
            s.autoStart = a.getBoolean(0, s.autoStart);
        }
        if (a.hasValue(1)) {
            setBaseAlpha(a.getFloat(1, 0.3f));
        }
        if (a.hasValue(11)) {
            setHighlightAlpha(a.getFloat(11, 1.0f));
        }
        if (a.hasValue(7)) {
            setDuration(a.getInt(7, (int) s.animationDuration));
        }
        if (a.hasValue(14)) {
            s.repeatCount = a.getInt(14, s.repeatCount);
        }
        if (a.hasValue(15)) {
            setRepeatDelay(a.getInt(15, (int) s.repeatDelay));
        }
        if (a.hasValue(16)) {
            s.repeatMode = a.getInt(16, s.repeatMode);
        }
        if (a.hasValue(5)) {
            s.direction = a.getInt(5, s.direction);
        }
        if (a.hasValue(17)) {
            s.shape = a.getInt(17, s.shape);
        }
        if (a.hasValue(6)) {
            setDropoff(a.getFloat(6, s.dropoff));
        }
        if (a.hasValue(9)) {
            int width = a.getDimensionPixelSize(9, s.fixedWidth);
            if (width < 0) {
                throw new IllegalArgumentException("Given invalid width: " + width);
            }
            s.fixedWidth = width;
        }
        if (a.hasValue(8)) {
            int height = a.getDimensionPixelSize(8, s.fixedHeight);
            if (height < 0) {
                throw new IllegalArgumentException("Given invalid height: " + height);
            }
            s.fixedHeight = height;
        }
        if (a.hasValue(13)) {
            setIntensity(a.getFloat(13, s.intensity));
        }
        if (a.hasValue(19)) {
            float ratio = a.getFloat(19, s.widthRatio);
            if (ratio < 0.0f) {
                throw new IllegalArgumentException("Given invalid width ratio: " + ratio);
            }
            s.widthRatio = ratio;
        }
        if (a.hasValue(10)) {
            float ratio = a.getFloat(10, s.heightRatio);
            if (ratio < 0.0f) {
                throw new IllegalArgumentException("Given invalid height ratio: " + ratio);
            }
            s.heightRatio = ratio;
        }
        if (a.hasValue(18)) {
            s.tilt = a.getFloat(18, s.tilt);
        }
        return self();
    }

    /** Alpha 0..1 (clamped) goes into the top byte of the base colour, e.g. 1.0 gives 0xFF. */
    public PrefsEditor setBaseAlpha(float alpha) {
        int intAlpha = (int) (clamp(alpha) * 255.0f);
        this.state.baseColor = (intAlpha << 24) | (this.state.baseColor & 0x00FFFFFF);
        return self();
    }

    public PrefsEditor setHighlightAlpha(float alpha) {
        int intAlpha = (int) (clamp(alpha) * 255.0f);
        this.state.highlightColor = (intAlpha << 24) | (this.state.highlightColor & 0x00FFFFFF);
        return self();
    }

    /** Length of one sweep in ms; negative values are refused. */
    public PrefsEditor setDuration(long millis) {
        if (millis < 0) {
            throw new IllegalArgumentException("Given a negative duration: " + millis);
        }
        this.state.animationDuration = millis;
        return self();
    }

    public PrefsEditor setDropoff(float dropoff) {
        if (dropoff < 0.0f) {
            throw new IllegalArgumentException("Given invalid dropoff value: " + dropoff);
        }
        this.state.dropoff = dropoff;
        return self();
    }

    public PrefsEditor setIntensity(float intensity) {
        if (intensity < 0.0f) {
            throw new IllegalArgumentException("Given invalid intensity value: " + intensity);
        }
        this.state.intensity = intensity;
        return self();
    }

    /** Wait between sweeps in ms; negative values are refused. */
    public PrefsEditor setRepeatDelay(long millis) {
        if (millis < 0) {
            throw new IllegalArgumentException("Given a negative repeat delay: " + millis);
        }
        this.state.repeatDelay = millis;
        return self();
    }

    /** Fills colors and positions from the settings, so call it after the last setter. */
    public GradientState build() {
        this.state.updateColors();
        this.state.updatePositions();
        return this.state;
    }

    private static float clamp(float value) {
        return Math.min(1.0f, Math.max(0.0f, value));
    }
}
