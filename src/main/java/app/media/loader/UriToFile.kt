package app.media.loader

import android.content.ContentResolver
import android.net.Uri
import java.io.File

/**
 * Turns a uri back into the local file it names, for callers that must re-expose the file
 * through the app's own content uri (e.g. to share it).
 */
object UriToFile {

    /**
     * The file of a file:// uri (or a bare path), when it exists and can be read; null for any
     * other uri, such as a content:// uri of another app.
     */
    @JvmStatic
    fun resolve(uri: Uri?): File? {
        if (uri == null) return null
        val scheme = uri.scheme
        if (scheme != null && scheme != ContentResolver.SCHEME_FILE) return null
        val path = uri.path ?: return null
        val file = File(path)
        return if (file.isFile && file.canRead()) file else null
    }
}
