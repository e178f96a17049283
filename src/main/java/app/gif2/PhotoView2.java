/*
 * Abstract SurfaceView that draws a GifFrameRenderer frame over a background, with zoom and pan
 * held in a PhotoAttacher built in the constructor. renderToSurface does the drawing, either
 * directly from requestRender when no touch, scroll or fling is active, or later through the
 * renderRequests counter. launchRenderJob starts the background RenderLoop coroutine. The
 * SurfaceCallback added in the constructor draws on surface creation, and on destruction it
 * cancels that job and drops the cached transparency tile.
 */
package app.gif2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.media3.common.util.c_2;

import com.synonex.videoinspector.R;
import com.synonex.videoinspector.base.BaseActivityKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import app.gif.GifFrameRenderer;
import app.lambdas.CoroutineLauncher;
import app.lambdas.Dispatchers;
import kotlinx.coroutines.Job;
import app.log.LogSink;
import app.media.Logger;
import app.util2.AppUtils;

public abstract class PhotoView2 extends SurfaceView {
    public final PhotoAttacher attacher;
    public GifFrameRenderer drawable;
    /**
     * A counter rather than a flag: StateFlow ignores setting an equal value, so each deferred
     * request increments it to publish a new value.
     */
    public final MutableStateFlow<Integer> renderRequests;
    public Job renderJob;
    public int surfaceBackgroundColor;
    public boolean transparentBackground;
    public Bitmap transparencyTile;
    /**
     * Set once the first error goes to c_2.z, here or in FrameErrorHandler; later errors are only
     * logged.
     */
    public boolean traceReported;

    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
    }

    public final void drawContent(Canvas canvas) {
        // With a transparent background the cached tile is drawn. If there is none, or it was
        // recycled, a new one is rendered from image_bg at the current view size into an RGB_565
        // bitmap and cached.
        Bitmap image = transparencyTile;
        if (transparentBackground) {
            if (image != null && !image.isRecycled()) {
                canvas.drawBitmap(image, 0.0f, 0.0f, null);
                return;
            }
            else {
                Drawable drawable = AppCompatResources.getDrawable(getContext(),
                        R.drawable.image_bg);
                if (drawable != null) {
                    int width = getWidth();
                    int height = getHeight();
                    drawable.setBounds(0, 0, getWidth(), getHeight());
                    // The tile keeps the size it was made at until surfaceDestroyed clears it; the
                    // next call then builds one at the view's current size.
                    Bitmap space = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                    Canvas fillCanvas = new Canvas(space);
                    drawable.draw(fillCanvas);
                    fillCanvas.setBitmap(null);
                    transparencyTile = space;
                    space.prepareToDraw();
                    canvas.drawBitmap(space, 0.0f, 0.0f, null);
                    LogSink sink = Logger.sink;
                    AppUtils.logInfo("PhotoView", "made transparency tile");
                    return;
                }
            }
        }
        // Reached for any non-zero colour, and also in transparent mode when image_bg cannot be
        // loaded.
        canvas.drawColor(surfaceBackgroundColor);
    }

    public final void launchRenderJob() {
        // At most one render job: a still-active job is kept, and a finished or cancelled one is
        // replaced.
        Job job = renderJob;
        if (job != null && job.isActive()) {
            return;
        }
        // The job runs on the background dispatcher in the lifecycle scope of the activity from
        // getCoroutinesContext. It ends when that lifecycle is destroyed, or when surfaceDestroyed
        // cancels it.
        renderJob =  CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this
                        .getCoroutinesContext()), Dispatchers.BACKGROUND,
                new RenderLoop(null, this), 2);
    }

    public final void renderToSurface() {
        try {
            SurfaceHolder holder = this.getHolder();
            Canvas canvas;
            if (Build.VERSION.SDK_INT >= 26) {
                canvas = holder.lockHardwareCanvas();
            } else {
                canvas = holder.lockCanvas();
            }
            // A null canvas means the surface is not available, so the frame is skipped and
            // nothing is posted.
            if (canvas == null) {
                LogSink sink = Logger.sink;
                AppUtils.logInfo("PhotoView", "canvas invalid");
                return;
            }
            try {
                drawContent(canvas);
                // The background is posted even without a frame renderer, because the finally
                // block unlocks and posts on both returns.
                GifFrameRenderer gifDrawable = drawable;
                if (gifDrawable == null) {
                    return;
                }
                // The frame is drawn through suppMatrix, so zoom and pan move the frame but not
                // the background drawn before it.
                canvas.setMatrix(attacher.suppMatrix);
                gifDrawable.drawFrame(canvas);
            } finally {
                getHolder().unlockCanvasAndPost(canvas);
            }
        } catch (Throwable m) {
            Logger.logError("PhotoView", "render failed:" + m.getMessage());
            if (!traceReported) {
                c_2.z("render error:", m.getMessage(),
                        m, null);
                traceReported= true;
            }
        }
    }

    // While a gesture or animation is running, only signal a pending render instead of drawing now.
    public final void requestRender() {
        PhotoAttacher attacher = this.attacher;
        if (!attacher.touchHandled && !attacher.scrolling && attacher.flinger == null) {
            this.renderToSurface();
        } else {
            MutableStateFlow<Integer> requests = renderRequests;
            requests.setValue(requests.getValue() + 1);
        }
    }

    public PhotoView2(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.attacher = new PhotoAttacher(this);
        this.getHolder().addCallback(new SurfaceCallback(this, 0));
        this.renderRequests = StateFlowKt.MutableStateFlow(0);
        // Opaque black (0xFF000000) until setSurfaceBackgroundColor changes it.
        this.surfaceBackgroundColor = -16777216;
    }

    public abstract int getImageHeight();

    public abstract int getImageWidth();

    public final PhotoAttacher getAttacher() {
        return this.attacher;
    }

    /**
     * Casts the view's context, so the view must be created with a BaseActivityKt context unless a
     * subclass overrides this.
     */
    public BaseActivityKt getCoroutinesContext() {
        return (BaseActivityKt) this.getContext();
    }

    public final GifFrameRenderer getDrawable() {
        return this.drawable;
    }

    public final float getMaximumScale() {
        return this.attacher.maxScale;
    }

    public final float getMediumScale() {
        return this.attacher.midScale;
    }

    public final float getMinimumScale() {
        return this.attacher.minScale;
    }


    public final float getScale() {
        PhotoAttacher attacher = this.attacher;
        return attacher.getScale();
    }

    public final void setImageDrawable(GifFrameRenderer gifDrawable) {
        this.drawable = gifDrawable;
    }


    /**
     * Each scale setter checks the new value against the other two, so widening the range must go
     * in order. With scales 1, 2 and 3, setting medium to 4 throws until the maximum is first
     * raised above 4.
     */
    public final void setMaximumScale(float value) {
        PhotoAttacher attacher = this.attacher;
        float minScale = attacher.minScale;
        float midScale = attacher.midScale;
        if (!(minScale < midScale)) {
            throw new IllegalArgumentException("Minimum zoom has to be less than Medium zoom. Call setMinimumZoom() with a more appropriate value" .toString());
        }
        if (!(midScale < value)) {
            throw new IllegalArgumentException("Medium zoom has to be less than Maximum zoom. Call setMaximumZoom() with a more appropriate value".toString());
        }
        attacher.maxScale = value;
    }

    public final void setMediumScale(float value) {
                    PhotoAttacher attacher = this.attacher;
                    float minScale = attacher.minScale;
                    float maxScale = attacher.maxScale;
                    if (!(minScale < value)) {
                        throw new IllegalArgumentException("Minimum zoom has to be less than Medium zoom. Call setMinimumZoom() with a more appropriate value".toString());
                    }
                    if (!(value < maxScale)) {
                        throw new IllegalArgumentException("Medium zoom has to be less than Maximum zoom. Call setMaximumZoom() with a more appropriate value".toString());
                    }
                    attacher.midScale = value;
    }

    public final void setMinimumScale(float value) {
                PhotoAttacher attacher = this.attacher;
                float midScale = attacher.midScale;
                float maxScale = attacher.maxScale;
                if (!(value < midScale)) {
                    throw new IllegalArgumentException("Minimum zoom has to be less than Medium zoom. Call setMinimumZoom() with a more appropriate value".toString());
                }
                if (!(midScale < maxScale)) {
                    throw new IllegalArgumentException("Medium zoom has to be less than Maximum zoom. Call setMaximumZoom() with a more appropriate value".toString());
                }
                attacher.minScale = value;
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        // Stored on the attacher instead of passed to View, so the View's own click handling is
        // not enabled; DoubleTapListener.onSingleTapConfirmed invokes it.
        attacher.clickListener = onClickListener;
    }

    @Override
    public void setOnLongClickListener(View.OnLongClickListener onLongClickListener) {
        // GestureHandler kind 0 invokes it on a long press, passing the attacher's imageView.
        attacher.longClickListener = onLongClickListener;
    }

    public final void setScale(float value) {
        PhotoAttacher attacher = this.attacher;
        View view = attacher.imageView;
        // Zooms around the view centre and passes false as the final flag, where DoubleTapListener
        // passes true.
        attacher.setScale(value, view.getWidth() / 2.0F,
         view.getHeight() / 2.0F, false);
    }

    public final void setSurfaceBackgroundColor(int i) {
        surfaceBackgroundColor = i;
        // Only a colour of 0 switches drawContent to the tile; any other value, even a translucent
        // one, goes through drawColor.
        transparentBackground = (i == 0);
    }

    public final void setTraceReported(boolean bl) {
        traceReported= bl;
    }
}
