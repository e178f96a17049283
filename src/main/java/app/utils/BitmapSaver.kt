package app.utils

import android.graphics.Bitmap
import app.media.Logger
import image.ImagePersister
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Writes composed frames of the frame management page to their cache files: PNG when the frame
 * keeps transparency, JPEG otherwise.
 */
object BitmapSaver {
    private const val TAG = "BitmapSaver"

    /** Saves [bitmap] as a PNG, replacing [file]; false when it cannot be written (the partial file is deleted). */
    @JvmStatic
    fun savePng(bitmap: Bitmap, file: File): Boolean {
        if (bitmap.isRecycled) return false
        return try {
            file.parentFile?.mkdirs()
            FileOutputStream(file).use { out ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out) && run { out.flush(); true }
            }
        } catch (e: IOException) {
            Logger.logError(TAG, "save $file failed", e)
            file.delete()
            false
        }
    }

    /** Saves [bitmap] as a JPEG (quality 90), replacing [file]. */
    @JvmStatic
    fun saveJpeg(bitmap: Bitmap, file: File): Boolean = ImagePersister.save(bitmap, file)
}
