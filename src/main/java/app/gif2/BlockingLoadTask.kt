package app.gif2

import android.os.Build
import android.provider.MediaStore
import app.lambdas.CoroutineLauncher
import app.media.GifMediaUtil
import app.media.MediaLambda

/**
 * The blocking part of exporting the result GIF to the gallery (run on IO): the file is copied
 * into the media store the way a finished GIF is saved (GifMakeJob.makeMediaFile), and the path
 * of the gallery copy is returned, or null when nothing could be written.
 */
internal class BlockingLoadTask(private val holder: GifExportController) {

    fun run(): String? {
        val activity = holder.activity
        val source = holder.file.file ?: return null
        val name = source.name
        // API 29 and above store on the primary external volume, older versions use
        // EXTERNAL_CONTENT_URI.
        val collection = if (Build.VERSION.SDK_INT >= 29) {
            MediaStore.Images.Media.getContentUri("external_primary")
        } else {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }
        val record = GifMediaUtil.insertMediaRecord(activity, collection, name, "image/gif", null)
        val saved = GifMediaUtil.finishSave(activity, source, name, record, MediaLambda(0, "gif"))
        // A null uri means every route failed.
        val uri = saved.uri ?: return null
        return CoroutineLauncher.queryPath(activity, uri)
    }
}
