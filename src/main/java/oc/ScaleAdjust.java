package oc;

import app.gif2.FitScaleListener;

/**
 * Fit-scale adjustment of the round-corner preview: the fit scale is lowered by scaleValue scale
 * steps, so a margin of scaleValue pixels (20 dp there) stays around the image.
 */
public final class ScaleAdjust implements FitScaleListener {
    public final float scaleValue;

    public ScaleAdjust(int margin) {
        this.scaleValue = margin;
    }
}
