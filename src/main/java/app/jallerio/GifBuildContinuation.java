/*
 * Continuation object for ThumbGenerator.runBuildStep. Its fields keep that suspend function's
 * working values between suspensions, such as the bitmap, canvas, paint, geometry, loop index and
 * count. Resuming feeds the result back into runBuildStep.
 */
package app.jallerio;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.render.RenderParams;
import com.synonex.videoinspector.gifprogress.GifProgressActivity;

import java.io.File;
import java.util.List;

public final class GifBuildContinuation extends ContinuationImpl {
    public ThumbGenerator generator;
    public GifProgressActivity activity;
    public File file;
    public Bitmap bitmap;
    public Canvas canvas;
    public Paint paint;
    public RectF rect;
    public List list;
    public RenderParams renderParams;
    public Integer[] values;
    public int index;
    public int count;
    public int width;
    public int height;
    public int left;
    public int top;
    public float scale;
    public float offsetX;
    public float offsetY;
    public Object result;
    public int labelState;
    public final ThumbGenerator outer;

    public GifBuildContinuation(ThumbGenerator thumbGenerator, Continuation completion) {
        super(completion);
        this.outer = thumbGenerator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of labelState, then re-enters runBuildStep with this object as its
        // continuation. The generator comes from outer, and the other two arguments are passed as
        // null and 0.
        this.labelState |= 0x80000000;
        return ThumbGenerator.runBuildStep(this.outer, null, 0, this);
    }
}
