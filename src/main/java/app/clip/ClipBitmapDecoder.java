/*
 * Works out the crop rectangle on a ClipImageView and then decodes the chosen image file at a
 * reduced size, as a Kotlin suspend lambda. The rectangle takes the aspect ratio of the activity's
 * preview size. It is widened to the full view for wide previews or tall views and kept inside the
 * view. A check then confirms the ratio held. The file is decoded with a sample size worked out
 * from its stored dimensions and a target of 1.75 screen widths, and the resulting bitmap is
 * returned.
 */
package app.clip;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.Size;
import android.util.SizeF;

import activityresult.AppContext;

import com.synonex.videoinspector.quateto.QuateToActivity;
import com.synonex.videoinspector.quateto.tweak.ClipImageView;

import app.common.StringFormat;

import java.io.File;

import app.layout.RangeLayoutCalc;

import app.media.Logger;
import app.media.ScreenUtils;

import app.imaging.SampleSizeCalculator;

import app.util2.AppUtils;
import app.util2.ResultKt;
import app.util2.ProgressLogger;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Pair;

public final class ClipBitmapDecoder extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ClipImageState clipImageState;
    public final String path;
    public final ClipImageView clipImageView;

    public ClipBitmapDecoder(ClipImageState state, ClipImageView clipImageView, String path, Continuation continuation) {
        super(2, continuation);
        this.clipImageState = state;
        this.clipImageView = clipImageView;
        this.path = path;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClipBitmapDecoder(this.clipImageState, this.clipImageView, this.path, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClipBitmapDecoder) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine resumed with a failure result, before any view state is
        // touched.
        ResultKt.throwOnFailure(obj);

        ClipImageState state = this.clipImageState;
        QuateToActivity activity = state.activity;
        // The preview size supplies the aspect ratio the crop rectangle must keep.
        Size size = activity.previewSize;

        AppUtils.logInfo("ClipImagePresent", "init clip area:" + size);

        int clipWidth = size.getWidth();
        int clipHeight = size.getHeight();

        boolean isLongPoster;
        int width = size.getWidth();
        int height = size.getHeight();
        int excess = width - height;

        // A preview counts as long when its width exceeds its height by more than 18% of the
        // height. For example, 1280x1000 gives 280/1000 = 0.28 and is long, while 1100x1000 gives
        // 0.10 and is not. A portrait or square preview has excess <= 0 and is never long.
        if (excess > 0 && ((float) excess / height > 0.18f)) {
            isLongPoster = true;
        } else {
            isLongPoster = false;
        }

        Object[] objArr = new Object[4];
        ClipImageView clipImageView = this.clipImageView;
        float viewWidth = clipImageView.getWidth();
        float viewHeight = clipImageView.getHeight();
        objArr[0] = clipWidth;
        objArr[1] = clipHeight;
        objArr[2] = viewWidth;
        objArr[3] = viewHeight;
        Logger.logWarnArgs("ClipImageView", "updateBorder aspectX = %s, aspectY = %s, width = %s, height = %s", objArr);

        RectF cr = clipImageView.clipRect;

        // Long previews span the full view width, with the height following from the preview ratio
        // and centred vertically.
        if (isLongPoster) {
            cr.left = 0.0F;
            cr.right = viewWidth;

            float newHeight = cr.width() * clipHeight / clipWidth;
            float top = (viewHeight - newHeight) / 2;
            cr.top = top;
            cr.bottom = top + newHeight;
        } else {
            // Views with a height-to-width ratio under 1.8 get a 20dp margin on each side. For
            // example, on a 1080x1920 view at density 3 the ratio is 1.78, so left = 60 and right
            // = 1020. Views of 1.8 or taller use the full width.
            if (viewHeight / viewWidth < 1.8D) {
                cr.left = 20 * AppContext.instance.application.getResources().getDisplayMetrics().density;
                cr.right = viewWidth - cr.left;
            } else {
                cr.left = 0.0F;
                cr.right = viewWidth;
            }

            // For a 1000x1000 preview in that 960-wide rectangle, height = 960 and top = (1920 -
            // 960) / 2 = 480.
            float newHeight = cr.width() * clipHeight / clipWidth;
            float top = (viewHeight - newHeight) / 2;
            cr.top = top;
            cr.bottom = top + newHeight;
        }

        float minimum;
        // If the width-driven height overflows the view, RangeLayoutCalc.fit supplies a size that
        // fits the view, and the rectangle is re-centred on both axes with it.
        if (cr.height() > viewHeight) {

            SizeF resizeFactor = RangeLayoutCalc.fit(cr.width(), cr.height(), viewWidth, viewHeight);

            AppUtils.logInfo("ClipImageView", "re adjust dimension:" + resizeFactor);

            cr.left = (viewWidth - resizeFactor.getWidth()) / 2;
            cr.right = resizeFactor.getWidth() + cr.left;

            cr.top = (viewHeight - resizeFactor.getHeight()) / 2;
            cr.bottom = resizeFactor.getHeight() + cr.top;
        }

        // 4dp is the least gap the rectangle must leave to the view edges. In the example above,
        // the spare width is 120 and the spare height is 960, both over 12 (4dp at density 3), so
        // no inset applies.
        minimum = 4 * AppContext.instance.application.getResources().getDisplayMetrics().density;
        if (minimum > viewWidth - cr.width()) {
            float horizontalInset = minimum;
            // The vertical inset is scaled by the preview ratio so that shrinking the rectangle
            // keeps its aspect ratio.
            float verticalInset = horizontalInset / clipWidth * clipHeight;
            cr.inset(horizontalInset, verticalInset);

            AppUtils.logInfo("ClipImageView", "width inset horizontal:" + horizontalInset + " vertical:" + verticalInset);
        }


        // Checked after the width inset, because that inset may already have opened enough
        // vertical room.
        if (minimum > viewHeight - cr.height()) {
            float verticalInset = minimum;
            // The same rule with the axes swapped: the horizontal inset follows from the vertical
            // one so the ratio is kept.
            float horizontalInset = verticalInset / clipHeight * clipWidth;
            cr.inset(horizontalInset, verticalInset);

            AppUtils.logInfo("ClipImageView", "height inset horizontal:" + horizontalInset + " vertical:" + verticalInset);
        }

        // This checks the invariant set up above: the crop rectangle's ratio must match the
        // preview's within 0.01, or the decode is aborted with an exception.
        float crAspectRatio = cr.width() / cr.height();
        float imgAspectRatio = ((float) clipWidth) / clipHeight;
        if (Math.abs(crAspectRatio - imgAspectRatio) > 0.01d) {
            throw new IllegalStateException("aspect ratio clip:" + crAspectRatio + " vs " + imgAspectRatio + " never respect");
        }

        String path = this.path;

        // The returned pair is read as the file's width (first) and height (second), used only for
        // sizing the decode.
        Pair image = com.bumptech.glide.c_2.r(new File(path));
        int fw = ((Number) image.getFirst()).intValue();
        int fh = ((Number) image.getSecond()).intValue();

        Point screenSize = ScreenUtils.getScreenSize(state.activity);

        // The target width is 1.75 times the screen width, and the target height keeps the file's
        // ratio. For example, a 1080-wide screen gives 1890, and a 4000x3000 file gives (int)(1890
        // / 4000 * 3000) = 1417.
        width = (int) (screenSize.x * 1.75);
        height = (int) ((float) width / fw * fh);

        // Reducing the decode by this factor keeps the bitmap near the target size rather than the
        // full file resolution.
        int sampleSize = SampleSizeCalculator.calculate(fw, fh, width, height);

        StringBuilder builder = StringFormat.startBuilder("fundamental:", fw, "x", fh, " req:");
        androidx.media3.common.util.c_2.B(builder, width, "x", height, " sampleSize:");
        AppUtils.logInfo("ClipImagePresent", builder.append(sampleSize).toString());

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;

        Bitmap src = BitmapFactory.decodeFile(path, options);

        // The bitmap returned by this call, not the raw decode, is logged and returned as the
        // coroutine's result.
        Bitmap b = com.bumptech.glide.c_2.h(path, src);
        ProgressLogger.log("decoded:", b.getWidth(), "x", b.getHeight(), "ClipImagePresent");

        return b;
    }
}
