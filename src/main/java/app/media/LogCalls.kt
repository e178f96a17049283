@file:JvmName("LogCalls")

package app.media

/*
 * Short log calls for Kotlin code of the ad and layout helpers; both go through the app's log
 * entry point, so they obey the same level and logcat settings as Logger.
 */

/** Info line under [tag]. */
fun logger(tag: String, message: String) {
    Logger.logInfo(tag, message)
}

/** Error line under [tag]; the stack trace of [throwable] is written after the message. */
fun logError(tag: String, message: String, throwable: Throwable?) {
    Logger.error(tag, message, throwable)
}
