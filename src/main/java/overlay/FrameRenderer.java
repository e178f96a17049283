package overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import app.snap.SnapEdge;

/**
 * Crop window drawn over CropView's content. The window's edges are the shared SnapEdge
 * positions; dragging a side or corner moves those edges inside bitmapRect, dragging inside the
 * window moves it whole. With lockAspect the window keeps aspectRatio (width / height). CropView
 * sets the paints and sizes after construction.
 */
public final class FrameRenderer extends View {
    public boolean lockAspect;
    public float aspectRatio = 1F;
    /** Set once the first layout has placed the crop window. */
    public boolean initialized;
    /** True while a finger drags the window; guidelines mode 1 draws only then. */
    public boolean touching;
    /** False until initCropWindow has fitted the window to aspectRatio. */
    public boolean aspectRatioApplied;
    /**
     * Set when SnapEdge holds a window to keep (a saved crop, or one the user dragged). Layout and
     * re-measures keep it; only a newly requested aspect ratio (aspectRatioApplied false after the
     * first layout) replaces it.
     */
    public boolean hasSavedRect;

    public float cornerLength;
    public float cornerThickness;
    public float guidelineWidth;
    /** Distance within which a dragged edge snaps to the bounds. */
    public float minCropSize;
    /** 0 never draws the thirds guidelines, 1 draws them while touching, 2 always. */
    public int guidelines;

    public Paint borderPaint;
    public Paint guidelinePaint;
    public Paint backgroundPaint;
    public Paint cornerPaint;

    /** Area the window must stay in, in this view's coordinates. */
    public Rect bitmapRect = new Rect();

    // Edges moved by the current drag; both null means the whole window moves.
    private SnapEdge dragH;
    private SnapEdge dragV;
    private boolean dragging;
    private float lastX;
    private float lastY;

    public FrameRenderer(Context context) {
        super(context);
    }

    public void setBitmapRect(Rect rect) {
        boolean changed = !rect.equals(bitmapRect);
        bitmapRect = rect;
        // A new area re-places a window that nobody chose yet.
        if (initialized && changed && !hasSavedRect) {
            aspectRatioApplied = false;
            initCropWindow(bitmapRect);
            invalidate();
        }
    }

    public void setGuidelines(int guidelines) {
        this.guidelines = guidelines;
        invalidate();
    }

    /**
     * Places the window in rect: a kept window stays (see hasSavedRect); with lockAspect the
     * largest centred window of aspectRatio; otherwise the whole rect, which the crop page reads
     * as "no crop".
     */
    public void initCropWindow(Rect rect) {
        if (hasSavedRect && (!initialized || aspectRatioApplied)) {
            aspectRatioApplied = true;
            return;
        }
        hasSavedRect = false;
        if (lockAspect && aspectRatio > 0F && rect.height() > 0) {
            float rectRatio = (float) rect.width() / rect.height();
            if (rectRatio > aspectRatio) {
                // Rect is wider: full height, centred horizontally.
                float width = rect.height() * aspectRatio;
                float left = rect.exactCenterX() - width / 2F;
                SnapEdge.LEFT.position = left;
                SnapEdge.RIGHT.position = left + width;
                SnapEdge.TOP.position = rect.top;
                SnapEdge.BOTTOM.position = rect.bottom;
            } else {
                float height = rect.width() / aspectRatio;
                float top = rect.exactCenterY() - height / 2F;
                SnapEdge.LEFT.position = rect.left;
                SnapEdge.RIGHT.position = rect.right;
                SnapEdge.TOP.position = top;
                SnapEdge.BOTTOM.position = top + height;
            }
        } else {
            SnapEdge.LEFT.position = rect.left;
            SnapEdge.TOP.position = rect.top;
            SnapEdge.RIGHT.position = rect.right;
            SnapEdge.BOTTOM.position = rect.bottom;
        }
        aspectRatioApplied = true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!initialized) {
            initCropWindow(bitmapRect);
            initialized = true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float l = SnapEdge.LEFT.position;
        float t = SnapEdge.TOP.position;
        float r = SnapEdge.RIGHT.position;
        float b = SnapEdge.BOTTOM.position;
        Rect area = bitmapRect;
        // Dims the four bands of the area outside the window.
        if (backgroundPaint != null) {
            canvas.drawRect(area.left, area.top, area.right, t, backgroundPaint);
            canvas.drawRect(area.left, b, area.right, area.bottom, backgroundPaint);
            canvas.drawRect(area.left, t, l, b, backgroundPaint);
            canvas.drawRect(r, t, area.right, b, backgroundPaint);
        }
        if (guidelinePaint != null && (guidelines == 2 || (guidelines == 1 && touching))) {
            guidelinePaint.setStrokeWidth(guidelineWidth > 0F ? guidelineWidth : guidelinePaint.getStrokeWidth());
            float w3 = (r - l) / 3F;
            float h3 = (b - t) / 3F;
            canvas.drawLine(l + w3, t, l + w3, b, guidelinePaint);
            canvas.drawLine(r - w3, t, r - w3, b, guidelinePaint);
            canvas.drawLine(l, t + h3, r, t + h3, guidelinePaint);
            canvas.drawLine(l, b - h3, r, b - h3, guidelinePaint);
        }
        if (borderPaint != null) {
            canvas.drawRect(l, t, r, b, borderPaint);
        }
        if (cornerPaint != null) {
            // The corner strokes sit just outside the border, cornerLength long on each side.
            float o = cornerThickness / 2F;
            float len = cornerLength;
            canvas.drawLine(l - o, t - cornerThickness, l - o, t + len, cornerPaint);
            canvas.drawLine(l - cornerThickness, t - o, l + len, t - o, cornerPaint);
            canvas.drawLine(r + o, t - cornerThickness, r + o, t + len, cornerPaint);
            canvas.drawLine(r + cornerThickness, t - o, r - len, t - o, cornerPaint);
            canvas.drawLine(l - o, b + cornerThickness, l - o, b - len, cornerPaint);
            canvas.drawLine(l - cornerThickness, b + o, l + len, b + o, cornerPaint);
            canvas.drawLine(r + o, b + cornerThickness, r + o, b - len, cornerPaint);
            canvas.drawLine(r + cornerThickness, b + o, r - len, b + o, cornerPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!pickEdges(x, y)) {
                    return false;
                }
                getParent().requestDisallowInterceptTouchEvent(true);
                touching = true;
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    return false;
                }
                drag(x, y);
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                // The dragged window is the user's choice from now on.
                if (dragging) {
                    hasSavedRect = true;
                }
                dragging = false;
                touching = false;
                dragH = null;
                dragV = null;
                invalidate();
                return true;
            default:
                return false;
        }
    }

    /** Chooses what the touch drags: edges within the touch radius, else the window body. */
    private boolean pickEdges(float x, float y) {
        float radius = cornerLength > 0F ? cornerLength : 24F;
        float l = SnapEdge.LEFT.position;
        float t = SnapEdge.TOP.position;
        float r = SnapEdge.RIGHT.position;
        float b = SnapEdge.BOTTOM.position;
        boolean inY = y > t - radius && y < b + radius;
        boolean inX = x > l - radius && x < r + radius;
        dragH = null;
        dragV = null;
        if (inY && Math.abs(x - l) < radius) {
            dragH = SnapEdge.LEFT;
        } else if (inY && Math.abs(x - r) < radius) {
            dragH = SnapEdge.RIGHT;
        }
        if (inX && Math.abs(y - t) < radius) {
            dragV = SnapEdge.TOP;
        } else if (inX && Math.abs(y - b) < radius) {
            dragV = SnapEdge.BOTTOM;
        }
        dragging = dragH != null || dragV != null || (x > l && x < r && y > t && y < b);
        return dragging;
    }

    private void drag(float x, float y) {
        Rect bounds = bitmapRect;
        if (dragH == null && dragV == null) {
            moveWindow(x - lastX, y - lastY, bounds);
            return;
        }
        float[] saved = {SnapEdge.LEFT.position, SnapEdge.TOP.position, SnapEdge.RIGHT.position, SnapEdge.BOTTOM.position};
        float ratio = lockAspect ? aspectRatio : 1F;
        if (dragH != null) {
            dragH.clampToBounds(bounds, x, y, minCropSize, ratio);
        }
        if (lockAspect) {
            // The other axis follows from the ratio: the dragged vertical edge, or for a side
            // drag the bottom (or top when dragging the top) edge.
            if (dragH != null) {
                SnapEdge follower = dragV != null ? dragV : SnapEdge.BOTTOM;
                follower.applyRatio(aspectRatio);
            } else {
                dragV.clampToBounds(bounds, x, y, minCropSize, ratio);
                SnapEdge.RIGHT.applyRatio(aspectRatio);
            }
        } else if (dragV != null) {
            dragV.clampToBounds(bounds, x, y, minCropSize, ratio);
        }
        // A move that would leave the bounds is undone.
        if (SnapEdge.isOutOfBounds(bounds, SnapEdge.TOP.position, SnapEdge.LEFT.position,
                SnapEdge.BOTTOM.position, SnapEdge.RIGHT.position)) {
            SnapEdge.LEFT.position = saved[0];
            SnapEdge.TOP.position = saved[1];
            SnapEdge.RIGHT.position = saved[2];
            SnapEdge.BOTTOM.position = saved[3];
        }
    }

    /** Moves the whole window by the finger's delta, kept inside bounds. */
    private void moveWindow(float dx, float dy, Rect bounds) {
        float l = SnapEdge.LEFT.position + dx;
        float r = SnapEdge.RIGHT.position + dx;
        float t = SnapEdge.TOP.position + dy;
        float b = SnapEdge.BOTTOM.position + dy;
        if (l < bounds.left) {
            r += bounds.left - l;
            l = bounds.left;
        } else if (r > bounds.right) {
            l -= r - bounds.right;
            r = bounds.right;
        }
        if (t < bounds.top) {
            b += bounds.top - t;
            t = bounds.top;
        } else if (b > bounds.bottom) {
            t -= b - bounds.bottom;
            b = bounds.bottom;
        }
        SnapEdge.LEFT.position = l;
        SnapEdge.RIGHT.position = r;
        SnapEdge.TOP.position = t;
        SnapEdge.BOTTOM.position = b;
    }
}
