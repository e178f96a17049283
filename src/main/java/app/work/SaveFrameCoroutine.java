/*
 * Saves the frame now shown in the work detail GIF view as an image file and registers it in the
 * media store, returning an Integer status. The name is the source base name plus "_" and the
 * frame index. The format is PNG when any pixel is zero, else JPEG, and the file is written into
 * the app files directory first. Status 0 means written and registered, 100 means written but the
 * media step failed, and any other value is the write step's own failure code.
 */
package app.work;

import android.graphics.Bitmap;
import android.os.Build;
import android.provider.MediaStore;
import android.system.ErrnoException;

import activityresult.AppContext;
import app.common.StringFormat;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.imaging.CertificateResolver;
import kotlinx.coroutines.CoroutineScope;
import app.media.Closeables;
import app.media.FileUtil;
import app.media.GifMediaUtil;
import app.media.Logger;
import app.media.MediaLambda;
import app.util2.AppUtils;
import app.util2.ResultKt;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.data.BufferedOutputStream;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.synonex.videoinspector.gif.GifPresentView;
import com.synonex.videoinspector.gif.PickFile;
import com.synonex.videoinspector.work.WorkDetailActivity;

import java.io.File;
import java.io.FileOutputStream;

public final class SaveFrameCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WorkDetailActivity activity;
    public final PickFile file;

    public SaveFrameCoroutine(WorkDetailActivity workDetailActivity, PickFile gifFile, Continuation continuation) {
        super(2, continuation);
        this.activity = workDetailActivity;
        this.file = gifFile;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The scope value is not kept because the body never reads it.
        return new SaveFrameCoroutine(activity, file, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Unlike the sibling blocks, invoke returns the body's result, so the caller receives the
        // Integer status.
        return ((SaveFrameCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        WorkDetailActivity workDetailActivity = activity;
        PickFile gifFile = file;
        GifPresentView gifPresentView = workDetailActivity.getBinding$app_commMrktArmeabi_v7aWithadRelease().presentView;
        Bitmap currentFrameBitmap = gifPresentView.getCurrentFrameBitmap();
        // Example: with base name clip and current index 3, the stem becomes clip_3.
        String concat = FileUtil.INSTANCE.baseNameOf(gifFile.resolvePath(workDetailActivity)).concat("_" + gifPresentView.getCurrentIndex());
        int[] readPixels = app.solbevel.Logger.toPixelArray(currentFrameBitmap);
        int length = readPixels.length;

        // A frame with any zero pixel is saved as PNG, otherwise as JPEG
        boolean isTransparent = false;
        for (int pixelIndex = 0; ; pixelIndex++) {
            if (pixelIndex >= length) {
                break;
            }
            if (readPixels[pixelIndex] == 0) {
                isTransparent = true;
                break;
            }
        }

        String format = isTransparent ? "png" : "jpg";

        // Continuing the example, a frame with a zero pixel is written as clip_3.png.
        File file = new File(AppUtils.getAppFilesDir(workDetailActivity), StringFormat.join(concat, ".", format));
        app.solbevel.Logger logger = Logger.logger;
        AppUtils.logInfo("WorkDetailPage", StringFormat.concat("temp save frame into ", file));
        // The folder is made by the picker's copies; a GIF opened from My works made none.
        file.getParentFile().mkdirs();
        // Starts at 1, so a PNG failure caused by lack of space keeps code 1. An ErrnoException on
        // the exception or its direct cause gives 2, and any other failure gives 3.
        int saveResult = 1;
        if (isTransparent) {
            BufferedOutputStream outputStream = null;
            try {
                // Glide's shared array pool supplies the buffer for the output stream.
                ArrayPool arrayPool = Glide.get(AppContext.AppContextHolder.appContext).getArrayPool();
                outputStream = new BufferedOutputStream(new FileOutputStream(file), arrayPool);
                // PNG is lossless, so Android ignores the quality argument for this format.
                currentFrameBitmap.compress(Bitmap.CompressFormat.PNG, 90, outputStream);
                // The flush happens inside the try, so an error while pushing buffered bytes still
                // counts as a failed write and saveResult stays nonzero.
                outputStream.flush();
                saveResult = 0;
            } catch (Exception e) {
                Logger.logErrorArgs("FrameFileUtil", "save png image failed", e);
                if (!FileUtil.INSTANCE.isNoSpaceCause(e)) {
                    saveResult = (e instanceof ErrnoException) || (e.getCause() instanceof ErrnoException) ? 2 : 3;
                }
            } finally {
                // Runs on success and on failure, so the file stream is closed either way.
                Closeables.closeQuietly(outputStream);
            }
        } else {
            // The JPEG path takes its status from saveJpeg; the checks below treat only 0 as
            // success.
            saveResult = CertificateResolver.saveJpeg(currentFrameBitmap, file);
        }
        // Stays 0 only when the write and the media registration both succeed.
        int code = 0;
        if (saveResult == 0) {
            String name = file.getName();
            String mimeType = "image/".concat(format);
            // On API 29 and later the record goes to the external_primary volume, otherwise to
            // EXTERNAL_CONTENT_URI, with a MIME type such as image/png. If the finished record
            // does not have both a Uri and a file, the status becomes 100.
            if (!GifMediaUtil.finishSave(workDetailActivity, file, name,
                    GifMediaUtil.insertMediaRecord(workDetailActivity,
                    Build.VERSION.SDK_INT >= 29 ? MediaStore.Images.Media.getContentUri("external_primary")
                    : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, name, mimeType, null), new MediaLambda(0, format)).hasUriAndFile()) {
                code = 100;
            }
        } else {
            // Logs the write failure code under the page tag; the same code is then returned.
            androidx.media3.common.util.c_2.C("result:", saveResult, "WorkDetailPage");
            code = saveResult;
        }
        // Boxed so it can serve as the coroutine's Object result.
        return new Integer(code);
    }
}
