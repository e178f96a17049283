// Stand-in for the PhotoView library (com.github.chrisbanes.photoview), which no registry here
// serves. Written from the app's calls, not from the library's code.
package com.github.chrisbanes.photoview;

/**
 * Told each time a pinch, double tap or call changes the zoom of a {@link PhotoView}.
 */
public interface OnScaleChangedListener {

    /**
     * @param scaleFactor the factor applied by this step (new scale / old scale)
     * @param focusX x of the point the zoom was centred on, in view pixels
     * @param focusY y of the point the zoom was centred on, in view pixels
     */
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
