@file:JvmName("LogFunctions")

package app.util2

/*
 * Kotlin call forms of the AppUtils log helpers, for Kotlin callers that import them as
 * top-level functions.
 */

/** Writes an info line under [tag]; same as AppUtils.logInfo. */
fun logInfo(tag: String, message: String) {
    AppUtils.logInfo(tag, message)
}

/** The elements as "[a, b, c]" for a log line; "null" for a missing collection. */
fun Collection<*>?.toLogString(): String = this?.joinToString(", ", "[", "]") ?: "null"
