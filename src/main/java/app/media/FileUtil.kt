/*
 * Copies content-uri data into local files, deletes media uris, chooses a separate copy location
 * for each source path, and recognises out-of-space I/O errors. The delete helpers either return a
 * Boolean or throw, and the wrappers below log any failure and report false.
 */
package app.media

import android.app.PendingIntent
import android.app.RecoverableSecurityException
import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import app.util2.AppUtils
import com.synonex.videoinspector.base.BaseActivityKt
import com.synonex.videoinspector.work.MyWorkActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

object FileUtil {
    /**
     * Every failure comes back inside the Result: a null stream, an I/O error, or a copy of 10
     * bytes or fewer. For example, a 5-byte copy fails with "small bytes:5", and the written file
     * is not removed.
     */
    fun copyUriToFile(context: Context, uri: Uri, file: File): Result<Boolean> {
        return runCatching {
            val ins = context.contentResolver.openInputStream(uri)
                ?: error("no in stream")

            // Both streams are closed by use even if copyTo throws, and copyTo returns the number
            // of bytes copied as a Long.
            val out = ins.use { input -> file.outputStream().use { input.copyTo(it) } }
            Logger.logInfo("", "copy uri to file $file byteCount:$out")

            if (out > 10) true else error("small bytes:$out")
        }
    }


    /** Java-facing form of [copyUriToFile]: the failure's cause, or null when the copy succeeded. */
    @JvmStatic
    fun copyUriToFileError(context: Context, uri: Uri, file: File): Throwable? =
        copyUriToFile(context, uri, file).exceptionOrNull()

    @JvmStatic
    suspend fun deleteUri(ctx: BaseActivityKt, uri: Uri): Boolean {
        val cr = ctx.contentResolver
        // On R and later, contentResolver.delete is never tried directly; the whole delete runs in
        // DeleteMediaCoroutine on the main dispatcher.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return withContext(Dispatchers.Main) {
                DeleteMediaCoroutine(cr, uri, ctx).run() as Boolean
            }
        }
        try {
            // Deleting zero rows returns false rather than throwing.
            return cr.delete(uri, null, null) > 0
        } catch (e: SecurityException) {

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                throw RuntimeException("below android Q delete failed", e)
            }

            // A recoverable exception lets the user grant access to the uri
            if (e is RecoverableSecurityException) {
                // This branch is reached only on Q, because R and later returned earlier.
                return withContext(Dispatchers.Main) {
                    RecoverWriteCoroutine(e, ctx, uri, cr).run() as Boolean
                }
            } else {
                throw RuntimeException("no RecoverableSecurityException", e)
            }
        }
    }


    suspend fun deleteViaIntentSender(
        activity: MyWorkActivity,
        intent: PendingIntent
    ): Boolean {
        // The caller stays suspended until SimpleDeleteCallback resumes the continuation; a launch
        // failure or a failed resume is logged and turned into false.
        return (runCatching {
            suspendCoroutine { cont: Continuation<Boolean> ->
                AppUtils.launchActivityForResult(
                    activity, ActivityResultContracts.StartIntentSenderForResult(),
                    IntentSenderRequest.Builder(intent.intentSender).build(),
                    SimpleDeleteCallback(cont)
                )

            }
        }.onFailure {
            Logger.logError("FileUtil", "delete failed:$it")
        }.getOrDefault(false))
    }

    suspend fun deleteUriWithPrompt(activity: MyWorkActivity, uri: Uri): Boolean {
        return (
                runCatching {
                    // The RuntimeExceptions that deleteUri throws are caught here, logged with the
                    // uri and turned into false.
                    deleteUri(activity, uri)
                }.onFailure {
                    Logger.logError("FileUtil", "delete $uri failed:$it")
                }.getOrDefault(false))
    }


    /**
     * The copy of [path] in [dir]: named by its base name, inside a folder keyed by the full path,
     * so sources that share a base name get copies of their own.
     */
    @JvmStatic
    fun copyFileOf(dir: File, path: String?): File {
        // The hex hash of the path names the folder. A null path is hashed as the text "null".
        val itemDir = File(dir, Integer.toHexString(path.toString().hashCode()))
        itemDir.mkdirs()
        return File(itemDir, baseNameOf(path))
    }

    @JvmStatic
    fun baseNameOf(path: String?): String {
        if (path.isNullOrEmpty()) return System.currentTimeMillis().toString()
        val s = path.lastIndexOf(File.separatorChar)
        var e = path.lastIndexOf(".")
        if (e==-1) e=path.length

        // A dot before the last separator, as in "/a.b/clip" (s=4, e=2), gives the timestamp
        // fallback.
        if (s<-1||s>e||e>path.length) return System.currentTimeMillis().toString()
        // An empty base name, as in "/a/.mp4" (s=2, e=3), also falls back to the timestamp.
        if (s+1==e){
            return System.currentTimeMillis().toString()
        }else{
            return path.substring(s+1,e)
        }
    }


    /**
     * Matches either marker as a substring of the message; a null or empty message counts as
     * false.
     */
    fun isNoSpaceError(error:IOException):Boolean{
        val msg = error.message
        if (msg.isNullOrEmpty()) return  false
        if (msg.contains("No space left on device")) return true
        if (msg.contains("ENOSPC")) return true
        return false
    }

    @JvmStatic
    fun Throwable.isNoSpaceCause():Boolean{
        if(this is IOException) return FileUtil.isNoSpaceError(this)
        val e = this.cause
        if (e is IOException) return FileUtil.isNoSpaceError(e)
        return false
    }
}
