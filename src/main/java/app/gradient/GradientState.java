package app.gradient;

/**
 * Settings of one shimmer sweep, read by GradientDrawable2: colours and their stops, the gradient
 * box size, direction, tilt and the animator timing. Built through attrs.PrefsEditor, whose
 * build() fills colors and positions from the other fields.
 */
public final class GradientState {
    /** Colour stops of the gradient, in the order colors are given. */
    public final float[] positions = new float[4];
    public final int[] colors = new int[4];

    /** 0 slides left to right, 1 top to bottom, 2 right to left, 3 bottom to top. */
    public int direction = 0;
    public int highlightColor = 0xFFFFFFFF;
    /** Alpha 0x4C over white, the highlight's dim surround. */
    public int baseColor = 0x4CFFFFFF;
    /** 0 is linear, 1 is radial. */
    public int shape = 0;
    /** A positive fixed size wins over the ratio of the bounds. */
    public int fixedWidth;
    public int fixedHeight;
    public float widthRatio = 1.0f;
    public float heightRatio = 1.0f;
    /** Share of the band that is full highlight. */
    public float intensity = 0.0f;
    /** Share of the band over which the highlight fades into the base. */
    public float dropoff = 0.5f;
    /** Degrees the band is turned from the sweep axis. */
    public float tilt = 20.0f;
    /** Makes the drawable report itself translucent (content is clipped to the children). */
    public boolean drawsTranslucent = true;
    /** Set for alpha shimmers, which only change the alpha of what is beneath. */
    public boolean alphaOnly = true;
    public boolean autoStart = true;
    /** ValueAnimator.INFINITE by default. */
    public int repeatCount = -1;
    /** ValueAnimator.RESTART by default. */
    public int repeatMode = 1;
    public long animationDuration = 1000L;
    /** Pause between two sweeps, in ms. */
    public long repeatDelay;

    /**
     * A linear band is base, highlight, highlight, base; a radial one starts from the highlight in
     * the middle and ends in the base.
     */
    public final void updateColors() {
        if (this.shape != 1) {
            this.colors[0] = this.baseColor;
            this.colors[1] = this.highlightColor;
            this.colors[2] = this.highlightColor;
            this.colors[3] = this.baseColor;
        } else {
            this.colors[0] = this.highlightColor;
            this.colors[1] = this.highlightColor;
            this.colors[2] = this.baseColor;
            this.colors[3] = this.baseColor;
        }
    }

    /**
     * The linear stops are centred on 0.5: intensity widens the solid highlight, dropoff the fade
     * on each side (0.001 keeps the two inner stops apart). Radial stops grow from the centre.
     */
    public final void updatePositions() {
        if (this.shape != 1) {
            this.positions[0] = Math.max(((1.0f - this.intensity) - this.dropoff) / 2.0f, 0.0f);
            this.positions[1] = Math.max(((1.0f - this.intensity) - 0.001f) / 2.0f, 0.0f);
            this.positions[2] = Math.min((this.intensity + 1.0f + 0.001f) / 2.0f, 1.0f);
            this.positions[3] = Math.min((this.intensity + 1.0f + this.dropoff) / 2.0f, 1.0f);
        } else {
            this.positions[0] = 0.0f;
            this.positions[1] = Math.min(this.intensity, 1.0f);
            this.positions[2] = Math.min(this.intensity + this.dropoff, 1.0f);
            this.positions[3] = 1.0f;
        }
    }
}
