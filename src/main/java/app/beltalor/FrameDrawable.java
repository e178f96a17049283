/*
 * Renders animation frames to a GifPhotoView for two callers, chosen by kind. Kind 0, from the
 * first constructor, draws the current buffer of a TransparencyCanvas and controls preloading
 * through the FrameItem that its ConcatFrameSource points at. Kind 1, from the second constructor,
 * starts from a 1×1 RGB_565 bitmap, draws a FrameSource's bitmap, takes the next index from the
 * extract-frames activity and reports the shown index back to it. target and data hold different
 * types per kind, so each switch casts them to match.
 */
package app.beltalor;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import app.gif.GifFrameRenderer;
import app.solbevel.ExtFrameInfo;
import app.solbevel.FrameSource;
import java.util.concurrent.CancellationException;
import com.synonex.videoinspector.gif.GifPhotoView;
import com.synonex.videoinspector.reverse.BaseExtractFramesActivity;
import gif.parse.GifDescriptor;

import java.util.ArrayList;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;

public class FrameDrawable extends GifFrameRenderer {
    public final GifPhotoView view;
    public final Object target;
    public final int kind;
    public final Object data;

    public FrameDrawable(GifDescriptor info, ConcatFrameSource source, TransparencyCanvas canvas, GifPhotoView view, Bitmap initialFrame) {
        super(info, source, initialFrame);
        this.kind = 0;
        this.target = source;
        this.data = canvas;
        this.view = view;
    }

    public FrameDrawable(BaseExtractFramesActivity activity, GifDescriptor info, GifPhotoView view, app.solbevel.FrameSource source) {
        super(info, source, Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.RGB_565));
        this.kind = 1;
        this.target = activity;
        this.view = view;
        this.data = source;
    }

    @Override
    public final int nextFrameIndex() {
        switch (this.kind) {
            case 1:
                return ((BaseExtractFramesActivity) this.target).nextFrameIndex();
            default:
                return super.nextFrameIndex();
        }
    }

    @Override
    public final void drawFrame(Canvas canvas) {
        switch (this.kind) {
            case 0:
                TransparencyCanvas tc = (TransparencyCanvas) this.data;
                // The buffer index comes from the canvas itself; drawing assumes getCurrentIndex
                // lies inside getBuffers.
                canvas.drawBitmap(tc.getBuffers()[tc.getCurrentIndex()], 0.0f, 0.0f, null);
                break;
            default:
                FrameSource fs = (FrameSource) this.data;
                Bitmap bm = fs.getBitmap();
                if (bm != null && !bm.isRecycled()) {
                    // A missing or recycled bitmap draws nothing and leaves the activity's current
                    // frame unchanged.
                    canvas.drawBitmap(bm, 0.0f, 0.0f, null);
                    ((BaseExtractFramesActivity) this.target).setCurrentFrame(fs.getCurrentIndex());
                    break;
                }
                break;
        }
    }

    @Override
    public final void pauseDisplay() {
        switch (this.kind) {
            case 0:
                ConcatFrameSource cc = (ConcatFrameSource) this.target;
                int index = cc.getIndex();
                // A negative index means no frame item is selected, so there is nothing to cancel.
                if (index >= 0) {
                    ((FrameItem) cc.getActivity().getFrameItems().get(index)).preloader.cancelLoads();
                }
                break;
            default:
                // The preloader is suppressed before the jobs are cancelled, and each frame's
                // bitmap reference is dropped after its job is cancelled.
                app.solbevel.FramePreloader loader = ((FrameSource) this.data).getPreloader();
                loader.setSuppressed(true);
                // Cancel every running extraction job
                for (ExtFrameInfo task : loader.getFrames()) {
                    Job job = task.job;
                    if (job != null) {
                        job.cancel((CancellationException) null);
                    }
                    task.bitmap = null;
                }
                break;
        }
    }

    @Override
    public final void resumeDisplay() {
        switch (this.kind) {
            case 0:
                ConcatFrameSource cc = (ConcatFrameSource) this.target;
                // Only clears advanceSuppressed; loads cancelled by pauseDisplay are not restarted
                // here.
                if (cc.getIndex() >= 0) {
                    ((FrameItem) cc.getActivity().getFrameItems().get(cc.getIndex())).preloader.advanceSuppressed = false;
                }
                break;
            default:
                ((FrameSource) this.data).getPreloader().setSuppressed(false);
                break;
        }
    }

    @Override
    public final void onFrameShown() {
        switch (this.kind) {
            case 0:
                // Both kinds respond to a shown frame by asking the view to render again.
                this.view.requestRender();
                break;
            default:
                this.view.requestRender();
                break;
        }
    }
}
