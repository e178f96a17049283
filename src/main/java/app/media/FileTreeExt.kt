package app.media

import java.io.File

/**
 * Size and removal of a whole folder tree, as used for the file-picker cache in the app files dir.
 */

/** Total length in bytes of all regular files under this folder (0 when it does not exist). */
fun File.folderSize(): Long {
    if (!exists()) return 0L
    if (isFile) return length()
    return walkTopDown().filter { it.isFile }.sumOf { it.length() }
}

/**
 * Deletes this folder with everything under it. Files that cannot be removed are left; the
 * rest is still deleted.
 */
fun File.deleteDir(): Boolean = deleteRecursively()
