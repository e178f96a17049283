/*
 * Runs the upload of crash logs still waiting to be sent.
 */
package app.crash

class PendingCrashSubmitter {
    suspend fun submit() {
        CrashLogUploader.uploadPendingLog()
    }
}
