package image

import android.graphics.Bitmap
import app.media.Logger
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Writes extracted video frames to the frame folder as JPEG files.
 */
object ImagePersister {

    private const val TAG = "ImagePersister"

    /**
     * Saves [bitmap] as a JPEG at quality 90, replacing any file there; returns false when the
     * bitmap is recycled or the file cannot be written (a partly written file is deleted).
     */
    @JvmStatic
    fun save(bitmap: Bitmap, file: File): Boolean {
        if (bitmap.isRecycled) return false
        return try {
            file.parentFile?.mkdirs()
            FileOutputStream(file).use { out ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out) && run { out.flush(); true }
            }
        } catch (e: IOException) {
            Logger.logError(TAG, "save $file failed", e)
            file.delete()
            false
        }
    }
}
