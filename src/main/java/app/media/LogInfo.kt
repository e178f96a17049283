package app.media

import app.util2.AppUtils

/**
 * Info-level line of the app log, for Kotlin callers that name the message (`msg = ...`).
 * Goes through AppUtils.logInfo like the rest of the app's logging.
 */
fun logInfo(tag: String, msg: String) {
    AppUtils.logInfo(tag, msg)
}
