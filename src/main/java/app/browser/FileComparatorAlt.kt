/*
 * Compares two files through CompareUtils.compare in the given argument order.
 */
package app.browser

import app.util.CompareUtils
import java.io.File

object FileComparatorAlt : Function2<File, File, Int> {
    override fun invoke(a: File, b: File) =
        CompareUtils.compare(a, b)
}
