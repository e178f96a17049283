package app.dispatch

import app.media.Logger

/**
 * Where background tasks send exceptions they catch instead of letting them end their thread:
 * the exception is written to the app log with its stack trace.
 */
object ErrorReporter {

    @JvmStatic
    fun report(error: Throwable) {
        Logger.logThrowable("ErrorReporter", "background task failed", error)
    }
}
