/*
 * Holds the state of one GIF build and cleans up after it. createOutputFile picks a target under
 * the app's external frmext folder and records it in outputFile, and a subclass's process writes
 * the GIF there. onFileGenerated then either publishes the result through makeMediaFile or deletes
 * it. destroy can run from another thread: it sets destroyed, terminates the encoder and deletes
 * any output not yet published. makeMediaFile and destroy lock on the job, so a file is either
 * published or deleted, never both.
 */
package app.gif3;

import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import app.common.StringFormat;
import app.gif.decoder.GifDecodeException;
import gif.encode.GifEncoder;
import app.media.GifMediaUtil;
import app.media.Logger;
import app.media.MediaLambda;
import app.util2.AppUtils;

import com.synonex.videoinspector.base.BaseActivityKt;
import com.synonex.videoinspector.gif.MakeFile;
import com.synonex.videoinspector.gif.PickFile;

import java.io.File;
import java.io.IOException;

/**
 * State for one GIF build. outputFile is the file in progress, and task (the encoder) is stopped if the job
 * is destroyed.
 */
public abstract class GifMakeJob {
    public final BaseActivityKt activity;

    public final PickFile pickFile;

    public final String tag;

    public boolean finished;
    /**
     * Volatile so a destroy on another thread is seen by onFileGenerated without locking.
     */
    public volatile boolean destroyed;
    /**
     * Non-null only between createOutputFile and publication; makeMediaFile clears it, so anything
     * still held here is an unpublished file that destroy deletes.
     */
    public File outputFile;
    /**
     * Encoder driving the current build; destroy terminates it if set, and clearTask drops it.
     */
    public GifEncoder task;

    /**
     * Subclasses write the GIF into file here; IO and decode failures propagate to the caller.
     */
    public abstract void process(File file, com.bumptech.glide.c_2 msg) throws IOException, GifDecodeException;

    public GifMakeJob(BaseActivityKt activity, PickFile file, String tag) {
        this.activity = activity;
        this.pickFile = file;
        this.tag = tag;
    }

    public boolean isFinished() {
        return this.finished;
    }

    // Output of 100 bytes or less is treated as a failed encode and removed
    public final void onFileGenerated(com.bumptech.glide.c_2 outputView, boolean success, File outputFile) {
        if (success && outputFile.length() > 100L) {
            MakeFile madeFile = this.makeMediaFile(outputFile);
            // The media record is created even after destroy; only the hand-off to outputView is
            // skipped.
            if (!this.destroyed) {
                outputView.J(madeFile);
            }
        } else {
            Logger.logError(this.tag, "delete file as failed");
            outputFile.delete();
        }

    }

    public void clearTask() {
        this.task = null;
    }

    /**
     * Inserts an image/gif MediaStore record named after the file, then passes file and record to
     * GifMediaUtil.finishSave and returns its result.
     */
    public MakeFile makeMediaFile(File makeFile) {
        String mimeType = "image/gif";
        String fileName = makeFile.getName();
        MediaLambda mediaFormat = new MediaLambda(0, "gif");
        Uri uri;
        // The external_primary volume name is used only from API 29 up; older versions use the
        // legacy external images uri.
        if (Build.VERSION.SDK_INT >= 29) {
            uri = MediaStore.Images.Media.getContentUri("external_primary");
        } else {
            uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        }

        MakeFile fileRef;
        // Shares the lock with destroy, so destroy either deletes the file before the record is
        // made or sees outputFile already null and leaves the published file alone.
        synchronized (this) {
            Uri mediaUri = GifMediaUtil.insertMediaRecord(this.activity, uri, fileName, mimeType, null);
            fileRef = GifMediaUtil.finishSave(this.activity, makeFile, fileName, mediaUri, mediaFormat);
            this.outputFile = null;
        }
        return fileRef;
    }

    /**
     * The flag is set first so a concurrent onFileGenerated stops delivering, then the encoder is
     * stopped, then unpublished output is removed.
     */
    public void destroy() {
        this.destroyed = true;

        try {
            GifEncoder task = this.task;
            if (task != null) {
                task.terminate();
            }
        } catch (Exception exc) {
            String tag = this.tag;
            Logger.logErrorArgs(tag, "destroy error", exc);
        }

        synchronized (this) {
            File file = this.outputFile;
            if (file != null) {
                file.delete();
            }
        }

    }

    /**
     * The name is the first 10 characters of the display path, then "_", the time name and ".gif";
     * for example, holiday_clip.mp4 gives holiday_cl_ followed by the time name and .gif, and
     * shorter paths are kept whole.
     */
    public final File createOutputFile() {
        PickFile mediaFile = this.pickFile;
        BaseActivityKt activity = this.activity;
        String originPath = mediaFile.getDisplayPath(activity);

        String fileNameRef = (originPath.length() > 10 ? originPath.substring(0, 10) : originPath)
                + "_" + app.media.AppUtils.timeFileName() + ".gif";

        File targetFile = new File(new File(activity.getExternalFilesDir(null), "frmext"), fileNameRef);
        // mkdir creates only the frmext level, and its result is ignored because it is false when
        // the folder already exists.
        targetFile.getParentFile().mkdir();

        String logMsg = StringFormat.j("save:", targetFile);
        String tag = this.tag;
        AppUtils.logInfo(tag, logMsg);
        // Recorded before encoding starts so that destroy can delete a half-written file.
        this.outputFile = targetFile;
        return targetFile;
    }
}
