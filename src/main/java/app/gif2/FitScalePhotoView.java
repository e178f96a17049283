/*
 * Sets a photo view's zoom limits and initial zoom from the view and image sizes each time the
 * view is resized. fitToView derives min, mid and max scales from the attacher's fixed() and
 * fill() values and writes them into the attacher. It then picks a scale that fits width, then
 * height, and applies it. An optional FitScaleListener, read as a ScaleAdjust, can shrink that
 * scale, and clampMinScale and setScaleClamped widen the limits to admit a scale rather than
 * reject it.
 */
package app.gif2;

import android.content.Context;
import android.util.AttributeSet;

import app.media.Logger;
import app.util2.AppUtils;
import oc.ScaleAdjust;

public abstract class FitScalePhotoView extends PhotoView2 {
    public float fitScale;
    public FitScaleListener fitScaleListener;

    public FitScalePhotoView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    public final void fitToView(int viewWidth, int viewHeight) {
        StringBuilder sb;
        // Zero sizes, as before layout or before an image loads, leave all scales untouched.
        if (viewWidth < 1 || viewHeight < 1) {
            return;
        }
        int imageWidth = getImageWidth();
        int imageHeight = getImageHeight();
        if (imageWidth < 1 || imageHeight < 1) {
            return;
        }
        String str = Integer.toHexString(hashCode());
        AppUtils.logInfo("BasePhotoView", "view dimension:" + viewWidth + "x" + viewHeight + " image:" + imageWidth + "x" + imageHeight + " " + str);
        // E.g. view width 1080 and image width 540 give 1080 * 2 / 540 = 4; since the larger width
        // is at least the image width, this is never below 2.
        float max = (Math.max(viewWidth, imageWidth) * 2.0f) / ((float) imageWidth);
        float fitWidthScale = getAttacher().fixed();
        float fitHeightScale = getAttacher().fill();
        AppUtils.logInfo("BasePhotoView", "FitScale width:" + fitWidthScale + " height:" + fitHeightScale);
        float smallerFitScale = Math.min(fitWidthScale, fitHeightScale);
        float min = Math.min(1.0f, smallerFitScale);
        float max2 = Math.max(max, Math.max(fitWidthScale, fitHeightScale));
        // With max2 at least 2, mid is at least about 1.17 and min is at most 1, so for finite fit
        // values both checks below pass.
        float midScale = max2 / 1.714f;
        AppUtils.logInfo("BasePhotoView", "min:" + min + " mid:" + midScale + " max:" + max2);
        PhotoAttacher photoAttacher = this.attacher;
        if (!(min < midScale)) {
            throw new IllegalArgumentException("Minimum zoom has to be less than Medium zoom. Call setMinimumZoom() with a more appropriate value");
        }
        if (!(midScale < max2)) {
            throw new IllegalArgumentException("Medium zoom has to be less than Maximum zoom. Call setMaximumZoom() with a more appropriate value");
        }
        photoAttacher.minScale = min;
        photoAttacher.midScale = midScale;
        photoAttacher.maxScale = max2;
        // Images at least a quarter of the view width use the width fit; narrower ones try two
        // thirds of it, kept only inside [min, max2], otherwise fitScale keeps its earlier value.
        // E.g. view 1000 and image 200 take the narrow branch.
        if (imageWidth >= viewWidth / 4) {
            if (this.fitScaleListener != null) {
                // The listener shrinks the scale by lastScale times scaleValue; a non-positive
                // result is dropped, and the minimum zoom is lowered if it sits above the chosen
                // scale.
                float adjustedScale = fitWidthScale - (getAttacher().lastScale * ((ScaleAdjust) this.fitScaleListener).scaleValue);
                if (adjustedScale > 0.0f) {
                    AppUtils.logInfo("GifRoundCornerPage", "adjust scale to:" + adjustedScale);
                    fitWidthScale = adjustedScale;
                }
                clampMinScale(fitWidthScale);
            }
            this.fitScale = fitWidthScale;
        } else {
            float reducedScale = (fitWidthScale * 2) / 3.0f;
            AppUtils.logInfo("BasePhotoView", "scale:" + reducedScale);
            if (min <= reducedScale && reducedScale <= max2) {
                this.fitScale = reducedScale;
            }
        }
        float currentFitScale = this.fitScale;
        // A scale above the height fit is replaced by it, so the image also fits vertically; the
        // listener adjustment repeats here with lastFitScale.
        if (currentFitScale > fitHeightScale) {
            if (this.fitScaleListener != null) {
                float adjustedScale2 = fitHeightScale - (getAttacher().lastFitScale * ((ScaleAdjust) this.fitScaleListener).scaleValue);
                if (adjustedScale2 > 0.0f) {
                    sb = new StringBuilder("adjust scale2 to:");
                    AppUtils.logInfo("GifRoundCornerPage", sb.append(adjustedScale2).toString());
                    fitHeightScale = adjustedScale2;
                }
                clampMinScale(fitHeightScale);
            }
            this.fitScale = fitHeightScale;
        }
        // fitScale stays 0 only if no branch ever set it; setScale failures are logged instead of
        // being thrown out of onSizeChanged.
        if (this.fitScale > 0.0f) {
            try {
                sb = new StringBuilder("apply proper scale:");
                AppUtils.logInfo("BasePhotoView", sb.append(this.fitScale).toString());
                setScale(this.fitScale);
            } catch (IllegalArgumentException e) {
                Logger.logError("BasePhotoView", "apply proper scale failed " + e);
            }
        }
    }

    public final void clampMinScale(float scale) {
        if (getMinimumScale() > scale) {
            AppUtils.logInfo("BasePhotoView", "behind min:" + getMinimumScale());
            setMinimumScale(scale);
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitToView(w, h);
    }

    /**
     * Widens either limit to contain scale, then zooms around the view center, so the scale is
     * applied rather than clamped.
     */
    public final void setScaleClamped(float scale) {
        clampMinScale(scale);
        if (scale > getMaximumScale()) {
            AppUtils.logInfo("BasePhotoView", "exceed max:" + getMaximumScale());
            setMaximumScale(scale);
        }
        this.attacher.setScale(scale, this.attacher.imageView.getWidth() / 2.0f, this.attacher.imageView.getHeight() / 2.0f, true);
    }

    public final void setOnAcceptFitScaleListener(FitScaleListener onFrameCalledListener) {
        this.fitScaleListener = onFrameCalledListener;
    }
}
