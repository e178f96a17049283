/*
 * Orders scan items by comparing their files with CompareUtils.compare.
 */
package app.browser

import app.util.CompareUtils

object ItemComparator : Function2<ScanFileInfo, ScanFileInfo, Int> {
    override fun invoke(a: ScanFileInfo, b: ScanFileInfo) =
        CompareUtils.compare(a.file, b.file)
}
