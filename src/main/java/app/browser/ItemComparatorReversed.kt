/*
 * Orders scan items in reverse by swapping their files before CompareUtils.compare.
 */
package app.browser

import app.util.CompareUtils

object ItemComparatorReversed : Function2<ScanFileInfo, ScanFileInfo, Int> {
    override fun invoke(a: ScanFileInfo, b: ScanFileInfo) =
        CompareUtils.compare(b.file, a.file)
}
