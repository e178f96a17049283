/*
 * Recovers from a RecoverableSecurityException by launching the exception's user action, which
 * lets the user grant access to the item. The caller is suspended until DeleteResultCallback,
 * which holds resolver, uri, activity and the continuation, resumes it; run returns that value.
 */
package app.media

import android.app.RecoverableSecurityException
import android.content.ContentResolver
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import app.util2.AppUtils
import kotlin.coroutines.suspendCoroutine

class RecoverWriteCoroutine(
    private val exception: SecurityException,
    private val activity: AppCompatActivity,
    private val uri: Uri,
    private val resolver: ContentResolver
) {

    suspend fun run(): Any? {
        // A plain SecurityException that is not the recoverable subtype makes this cast throw
        // ClassCastException, so callers must pass only recoverable ones.
        val recoverableSecurityException = exception as RecoverableSecurityException
        val pendingIntent = recoverableSecurityException.userAction.actionIntent
        val intentSender = pendingIntent.intentSender

        return suspendCoroutine { cont ->
            AppUtils.launchActivityForResult(
                activity,
                ActivityResultContracts.StartIntentSenderForResult(),
                androidx.activity.result.IntentSenderRequest.Builder(intentSender).build(),
                DeleteResultCallback(resolver, uri, activity, cont)
            )
        }
    }
}
