package app.imaging;

import android.graphics.Bitmap;
import android.system.ErrnoException;

import app.media.Closeables;
import app.media.FileUtil;
import app.media.Logger;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * Writes a frame bitmap as a JPEG file and reports the outcome as the code the frame-save
 * screens use: 0 saved, 1 out of disk space, 2 a system I/O error (ErrnoException, directly or as
 * the cause), 3 any other failure.
 */
public final class CertificateResolver {

    private CertificateResolver() {
    }

    public static int saveJpeg(Bitmap bitmap, File file) {
        BufferedOutputStream outputStream = null;
        try {
            outputStream = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
            outputStream.flush();
            return 0;
        } catch (Exception e) {
            Logger.logErrorArgs("FrameFileUtil", "save jpeg image failed", e);
            if (FileUtil.INSTANCE.isNoSpaceCause(e)) {
                return 1;
            }
            return (e instanceof ErrnoException) || (e.getCause() instanceof ErrnoException) ? 2 : 3;
        } finally {
            // Also runs on failure; the stream is still null if opening the file threw.
            Closeables.closeQuietly(outputStream);
        }
    }
}
