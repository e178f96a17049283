package app.fentador;

import android.view.View;

import kotlin.Pair;

/**
 * Geometry helpers of the frame grid's fly-in animation.
 */
public final class FrameGeometry {

    private FrameGeometry() {
    }

    /**
     * Left and top of view in window coordinates, as Floats: the point a frame flies to. The
     * animation layer covers the window, so these are also its drawing coordinates.
     */
    public static Pair<Float, Float> positionOf(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return new Pair<>((float) location[0], (float) location[1]);
    }
}
