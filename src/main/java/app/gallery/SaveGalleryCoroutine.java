/*
 * Runs as a coroutine body that copies a file into the device video collection, using the activity
 * as context for the media calls. It returns a string resource id that tells whether the save
 * worked.
 */
package app.gallery;

import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import app.media.GallerySaveVideo;
import app.media.GifMediaUtil;
import app.util2.ResultKt;

import com.synonex.videoinspector.R;
import com.synonex.videoinspector.photopick.ui.VideoTrim2GifActivity;

import kotlin.jvm.functions.Function2;

import java.io.File;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class SaveGalleryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final VideoTrim2GifActivity activity;

    public final File file;

    public SaveGalleryCoroutine(VideoTrim2GifActivity videoTrim2GifActivity, File file, Continuation continuation) {
        super(2, continuation);
        this.activity = videoTrim2GifActivity;
        this.file = file;
    }

    /**
     * Each start builds a fresh instance with the same activity and file, because a coroutine
     * lambda keeps its per-run state in its own object.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveGalleryCoroutine(activity, file, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveGalleryCoroutine) (Continuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        File file = this.file;
        final String name = file.getName();
        Uri contentUri;
        // API 29 and later address the primary external volume by name, while older releases use
        // the legacy external collection constant.
        if (Build.VERSION.SDK_INT >= 29) {
            contentUri = MediaStore.Video.Media.getContentUri("external_primary");
        } else {
            contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        }
        // The record is always typed video/mp4 and named after the file, whatever the file's
        // extension.
        Uri uri = GifMediaUtil.insertMediaRecord(this.activity, contentUri, name, "video/mp4", null);
        boolean success = GifMediaUtil.finishSave(this.activity, file, name, uri, GallerySaveVideo.INSTANCE).hasUriAndFile();
        // The outcome is returned as a boxed resource id, save_sucess when hasUriAndFile is true
        // and save_fail otherwise.
        return new Integer(success ? R.string.save_sucess : R.string.save_fail);
    }
}
