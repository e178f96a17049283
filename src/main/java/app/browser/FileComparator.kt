/*
 * Compares two files by passing them unchanged to CompareUtils.compare.
 */
package app.browser

import app.util.CompareUtils
import java.io.File

object FileComparator : Function2<File, File, Int> {
    override fun invoke(a: File, b: File) =
        CompareUtils.compare(a, b)
}
