/*
 * Asks the user, through the system delete-confirmation screen, to delete the media item at uri,
 * and suspends the caller until an answer comes back. run builds a MediaStore delete request from
 * com.bumptech.glide.c_2.D(uri), launches its intent sender through
 * AppUtils.launchActivityForResult, and returns whatever SimpleDeleteCallback resumes the
 * continuation with.
 */
package app.media

import android.content.ContentResolver
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import app.util2.AppUtils
import kotlin.coroutines.suspendCoroutine

class DeleteMediaCoroutine(
    private val resolver: ContentResolver,
    private val uri: Uri,
    private val activity: AppCompatActivity
) {

    suspend fun run(): Any? {
        val uriSet = com.bumptech.glide.c_2.D(uri)
        @Suppress("UNCHECKED_CAST")
        val pendingIntent = MediaStore.createDeleteRequest(resolver, uriSet as Collection<Uri>)
        // The coroutine stays suspended until SimpleDeleteCallback, which holds cont, resumes it
        // with the activity result.
        return suspendCoroutine { cont ->
            val activityResultContract = ActivityResultContracts.StartIntentSenderForResult()
            val request = androidx.activity.result.IntentSenderRequest.Builder(pendingIntent.intentSender).build()

            AppUtils.launchActivityForResult(
                activity,
                activityResultContract,
                request,
                SimpleDeleteCallback(cont)
            )
        }
    }
}
