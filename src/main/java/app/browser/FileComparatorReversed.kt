/*
 * Passes the files to CompareUtils.compare swapped, giving the opposite order.
 */
package app.browser

import app.util.CompareUtils
import java.io.File

object FileComparatorReversed : Function2<File, File, Int> {
    override fun invoke(a: File, b: File) =
        CompareUtils.compare(b, a)
}
