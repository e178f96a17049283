package app.util

import java.io.File

/**
 * File order of the content browser by name: the directory listing and the "by name" sort.
 */
object CompareUtils {

    /**
     * Compares the names ignoring case, so "b.gif" sorts before "C.gif"; names equal but for case
     * fall back to the exact comparison, so the order is stable.
     */
    @JvmStatic
    fun compare(a: File, b: File): Int {
        val byName = a.name.compareTo(b.name, ignoreCase = true)
        return if (byName != 0) byName else a.name.compareTo(b.name)
    }
}
