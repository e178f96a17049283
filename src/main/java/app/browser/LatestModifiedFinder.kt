package app.browser

object LatestModifiedFinder : Function1<ScanFileInfo, Long?> {
    override fun invoke(item: ScanFileInfo): Long? {
        // Null when files is empty. lastModified is 0 for files that do not exist.
        return item.files.maxByOrNull { it.lastModified() }?.lastModified()
    }
}
