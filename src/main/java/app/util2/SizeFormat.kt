package app.util2

/**
 * Byte counts as text for Kotlin callers, the same rule as [ResultKt.formatSize]: the largest
 * unit that keeps the number at 1 or more, e.g. 1536 with 2 decimals gives 1.50KB.
 */
fun formatSize(decimals: Int, bytes: Long): String = ResultKt.formatSize(decimals, bytes)

/** This byte count as text, e.g. `1536L.formatSize(2)` gives 1.50KB. */
fun Long.formatSize(decimals: Int): String = ResultKt.formatSize(decimals, this)
