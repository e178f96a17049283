/*
 * Returns the newest lastModified time among an item's files, or null when the list is empty.
 */
package app.browser

import java.io.File

object LatestModifiedFinder : Function1<ScanFileInfo, Long?> {
    override fun invoke(item: ScanFileInfo): Long? {
        @Suppress("UNCHECKED_CAST")
        return (item.files as List<File>).maxByOrNull { it.lastModified() }?.lastModified()
    }
}
