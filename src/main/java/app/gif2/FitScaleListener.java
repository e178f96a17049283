package app.gif2;

/**
 * Set on a FitScalePhotoView to take part in choosing its fit scale. The view reads the
 * adjustment from the implementation (oc.ScaleAdjust) when it fits the image to the view.
 */
public interface FitScaleListener {
}
