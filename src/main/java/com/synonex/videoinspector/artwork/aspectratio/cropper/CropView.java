/*
 * Hosts a FrameRenderer crop overlay that fills this frame, and sizes the frame to keep its
 * current proportions within the space it is offered. The constructor sets the overlay's starting
 * state, paints and dp-based sizes, and setAspectRatio and setGuidelines pass settings on to it.
 * On each measure and on each size change, an image rectangle from MessagePool.computeBitmapRect
 * is handed to the overlay through setBitmapRect. onMeasure stores the chosen size in viewWidth
 * and viewHeight, and onLayout then writes that size into the view's layout params.
 */
package com.synonex.videoinspector.artwork.aspectratio.cropper;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.snap.SnapEdge;
import overlay.FrameRenderer;
import pool.MessagePool;
import android.graphics.Color;

public class CropView extends FrameLayout {
    public final FrameRenderer cropOverlay;
    /**
     * Size chosen by the last onMeasure. Both fields stay 0 until then, and onLayout relies on
     * that to skip writing the layout params.
     */
    public int viewWidth;
    public int viewHeight;

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);

        cropOverlay = new FrameRenderer(context);
        // The overlay starts unlocked, at a 1:1 ratio and not initialized, so setAspectRatio only
        // stores values until the overlay reports itself initialized.
        cropOverlay.lockAspect = false;
        cropOverlay.aspectRatio = 1F;
        cropOverlay.initialized = false;
        cropOverlay.touching = false;
        cropOverlay.aspectRatioApplied = false;

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // applyDimension converts dp to pixels using the display density, so at density 2.0 this
        // 24 dp corner is 48 px long.
        cropOverlay.cornerLength = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                24F, context.getResources().getDisplayMetrics());
        cropOverlay.cornerThickness = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                3F, displayMetrics);

        float borderWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                2F, context.getResources().getDisplayMetrics());
        Paint borderPaint = new Paint();
        borderPaint.setColor(Color.parseColor("#AAFFFFFF"));
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setStyle(Paint.Style.STROKE);
        cropOverlay.borderPaint = borderPaint;

        Paint guidelinePaint = new Paint();
        guidelinePaint.setColor(Color.parseColor("#AAFFFFFF"));
        guidelinePaint.setStrokeWidth(1F);
        cropOverlay.guidelinePaint = guidelinePaint;

        Paint backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.parseColor("#B0000000"));
        cropOverlay.backgroundPaint = backgroundPaint;

        float cornerWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                3F, context.getResources().getDisplayMetrics());
        Paint cornerPaint = new Paint();
        cornerPaint.setColor(context.getColor(2131099729));
        cornerPaint.setStrokeWidth(cornerWidth);
        cornerPaint.setStyle(Paint.Style.STROKE);
        cropOverlay.cornerPaint = cornerPaint;

        cropOverlay.guidelineWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                0.6F, displayMetrics);
        cropOverlay.minCropSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                20F, displayMetrics);
        cropOverlay.guidelines = 2;
        // Passing -1 for both sizes means MATCH_PARENT, so the overlay covers this whole frame.
        cropOverlay.setLayoutParams(new LayoutParams(-1, -1));
        addView(cropOverlay);
    }

    public final void setAspectRatio(float ratioX, float ratioY, boolean preventUserChanges) {
        FrameRenderer renderer = cropOverlay;
        // Zero or negative parts are rejected before any state changes, which also keeps the
        // division below from dividing by zero.
        if (ratioX <= 0F || ratioY <= 0F) {
            throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
        }
        renderer.lockAspect = preventUserChanges;
        // The ratio is stored as a single width-to-height value; for example, 16 and 9 give about
        // 1.778.
        renderer.aspectRatio = ratioX / ratioY;
        // Clearing this flag marks the new ratio as not yet applied to the crop window.
        renderer.aspectRatioApplied = false;
        // Re-apply the crop window only once the overlay has been laid out
        if (renderer.initialized) {
            renderer.initCropWindow(renderer.bitmapRect);
            renderer.invalidate();
        }
    }

    /**
     * The edges come from positions held on the SnapEdge constants, not on this view or its
     * overlay, and are in whatever coordinates those constants use.
     */
    public RectF getActualCropRect() {
        return new RectF(SnapEdge.LEFT.position, SnapEdge.TOP.position,
                SnapEdge.RIGHT.position, SnapEdge.BOTTOM.position);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        int myWidth = this.viewWidth;
        // Both sizes must be positive, so nothing is written before the first onMeasure.
        if (myWidth > 0) {
            int height = this.viewHeight;
            if (height > 0) {
                ViewGroup.LayoutParams layoutParams = getLayoutParams();
                layoutParams.width = myWidth;
                layoutParams.height = height;
                // setLayoutParams requests another layout pass with the pinned size.
                setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // super.onMeasure measures the overlay child first. The size it records for this view is
        // replaced by setMeasuredDimension at the end.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Set the width and height based on the aspect ratio
        if (heightSize == 0) {
            // A zero height size, which an unspecified spec can give, falls back to the current
            // height.
            heightSize = getHeight();
        }

        double currentWidth = getWidth();
        int width, height;
        // Fits the current shape into the offered size, and the side with less room relative to
        // its current size sets the scale. With a current size of 400x300 and an offered 800x900,
        // 800/400 = 2 is not above 900/300 = 3, so width becomes 800 and height becomes
        // 300/400*800 = 600. getWidth and getHeight give the last laid-out size.
        if (widthSize / currentWidth > heightSize / (double) getHeight()) {
            width = (int) (getWidth() / (double) getHeight() * heightSize);
            height = heightSize;
        } else {
            width = widthSize;
            height = (int) (getHeight() / currentWidth * widthSize);
        }

        int finalWidth = width, finalHeight = height;
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // EXACTLY replaces the fitted value with the spec size, AT_MOST only caps it, and
        // UNSPECIFIED keeps it unchanged.
        if (widthMode == MeasureSpec.EXACTLY) {
            finalWidth = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            finalWidth = Math.min(width, widthSize);
        }

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (heightMode == MeasureSpec.EXACTLY) {
            finalHeight = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            finalHeight = Math.min(height, heightSize);
        }

        viewWidth = finalWidth;
        viewHeight = finalHeight;
        // Passes the current frame size and the newly measured size, and the overlay receives the
        // resulting rectangle before this view records its own size.
        Rect bitmapRect = MessagePool.computeBitmapRect(getWidth(), getHeight(), viewWidth, viewHeight);
        cropOverlay.setBitmapRect(bitmapRect);
        setMeasuredDimension(viewWidth, viewHeight);
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        // Runs on every frame size change, so the overlay's image rectangle follows the new size.
        Rect bitmapRect = MessagePool.computeBitmapRect(width, height, getWidth(), getHeight());
        cropOverlay.setBitmapRect(bitmapRect);
    }

    public void setGuidelines(int guidelines) {
        cropOverlay.setGuidelines(guidelines);
    }
}
