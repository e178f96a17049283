/*
 * Coroutine body that turns the activity's picked pictures into a frame list, one FrameInfo per
 * picture spaced one second apart, then writes video info and that list to the activity's temp
 * file. When the inserter's activity has foregroundColor 0, frame bitmaps are decoded from last to
 * first and scanned for a non-opaque pixel to decide which frames get transparency flags. Frame
 * count, duration and background color are stored on the activity's counters before saving. create
 * and invoke follow the SuspendLambda pattern, so each launch runs on a fresh instance with the
 * same activity and inserter.
 */
package app.quateto.pick;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.synonex.videoinspector.quateto.BasePicturesPickActivity;
import com.synonex.videoinspector.quateto.QuateToActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import collections.CollectionUtils;
import app.common.StringFormat;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import app.util2.AppUtils;
import app.util2.ResultKt;
import frames.FrameInfo;
import com.bumptech.glide.Glide;

public final class FramesPickJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final QuateToActivity activity;
    public final FrameInserter inserter;

    public FramesPickJob(QuateToActivity activity, FrameInserter inserter, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.inserter = inserter;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new FramesPickJob(this.activity, this.inserter, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // invoke builds a new instance for the given continuation and runs its body at once with
        // Unit as the result.
        return ((FramesPickJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        int k = 0;
        QuateToActivity act = this.activity;
        // The list is presized to the picture count, since exactly one frame is added per picture.
        int s = act.pictures2.size();
        long ts = 0;
        ArrayList list = new ArrayList(s);
        Iterator iter = act.pictures2.iterator();
        while (iter.hasNext()) {
            Object li = iter.next();
            int i = k + 1;
            if (k < 0) {
                com.bumptech.glide.c_2.S();
                throw null;
            } else {
                PictureInfo info = (PictureInfo) li;
                // Timestamps start at one second, not zero: three pictures give 1,000,000,
                // 2,000,000 and 3,000,000 microseconds.
                ts += TimeUnit.SECONDS.toMicros(1);
                File f = info.resolveFile();
                // k is the zero-based position in pictures2 and becomes the frame index.
                list.add(new FrameInfo(k, 1, ts, f));
                k = i;
            }
        }
        FrameInserter inserter = this.inserter;
        // The alpha scan below runs only when foregroundColor is 0.
        boolean nt = inserter.activity.foregroundColor == 0;
        BasePicturesPickActivity pick = inserter.activity;
        if (nt) {
            int w = act.counters.getFrameWidth();
            int h = act.counters.getFrameHeight();
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Decoding into a w by h ARGB_8888 bitmap taken from Glide's pool lets each decode
            // reuse one buffer; getPixels then reads exactly w by h pixels, so every decoded frame
            // must be at least that large.
            options.inBitmap = Glide.get(pick).getBitmapPool().get(w, h, Bitmap.Config.ARGB_8888);
            // One pixel array of w*h entries is reused for every frame.
            int[] pixels = new int[w * h];
            // c counts frames examined so far, starting at 1, and is used only in the log line.
            int c = 1;
            // Scan from the last frame backwards; the first frame with a translucent pixel
            // marks all earlier frames for background disposal and ends the scan.
            frames:
            for (int idx = com.bumptech.glide.c_2.u(list); -1 < idx; idx--) {
                FrameInfo fi = (FrameInfo) list.get(idx);
                Bitmap b = BitmapFactory.decodeFile(fi.file.getAbsolutePath(), options);
                b.getPixels(pixels, 0, w, 0, 0, w, h);
                int length = pixels.length - 1;
                if (0 <= length) {
                    int j = 0;
                    while (true) {
                        // Alpha 255 is fully opaque; if every pixel passes, the inner loop ends
                        // and the frame is left unmarked.
                        if (Color.alpha(pixels[j]) >= 255) {
                            if (j == length) {
                                break;
                            } else {
                                j++;
                            }
                        } else {
                            String pre = StringFormat.concat("frame[", idx, "/", c, "] carry alpha pixel");
                            AppUtils.logInfo("PicPickCtrl", pre);
                            // Every earlier frame gets disposal method 3 and the transparent flag;
                            // when idx is 0 there are none to mark.
                            int i = idx - 1;
                            if (-1 < i) {
                                while (true) {
                                    FrameInfo fr = (FrameInfo) list.get(i);
                                    fr.disposalMethod = 3;
                                    fr.transparent = true;
                                    if (-1 < --i) {
                                        continue;
                                    }
                                    break;
                                }
                            }
                            // The frame holding the translucent pixel is flagged transparent but
                            // keeps its disposal method.
                            fi.transparent = true;
                            break frames;
                        }
                    }
                }
                c++;
            }
        }
        // The background color is copied from foregroundColor whether or not the scan ran.
        act.counters.setBackgroundColor(pick.foregroundColor);
        String str = StringFormat.concat("picked frmCount:", list.size());
        AppUtils.logInfo("PicPickCtrl", str);
        act.counters.setFrameCount(list.size());
        // An empty picture list stops here, before first and last are read from the list.
        if (act.counters.getFrameCount() <= 0) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        } else {
            // Duration is last minus first timestamp in milliseconds: with three frames,
            // (3,000,000 - 1,000,000) / 1000 = 2000 ms; a single frame gives 0.
            act.counters.setDurationMs((((FrameInfo) CollectionUtils.last(list)).timestampUs - ((FrameInfo) CollectionUtils.first(list)).timestampUs) / 1000L);
            AppUtils.logInfo("PicPickCtrl", "picked duration:" + act.counters.getDurationMs());
            // A zero duration is accepted only for a single frame.
            if (act.counters.getFrameCount() > 1 && act.counters.getDurationMs() <= 0) {
                throw new IllegalArgumentException("Failed requirement.".toString());
            } else {
                File f2 = act.tempFile;
                // Video info and then the frame list are written against the same temp file.
                AppUtils.saveVideoInfo(f2, act.counters);
                AppUtils.saveFrameList(f2, list);
                return Unit.INSTANCE;
            }
        }
    }
}
