/*
 * Writes the formatted file length into the holder, then reads the GIF descriptor; the holder is
 * filled even when reading fails.
 */
package app.gif2

import kotlin.jvm.internal.Ref
import java.io.File
import app.util2.FormatUtil
import app.util2.ReportUtil
import gif.parse.GifDescriptor

suspend fun readFileSize(sizeHolder: Ref.ObjectRef<String>, file: File): GifDescriptor {
    sizeHolder.element = FormatUtil.formatSize(2, file.length())
    return ReportUtil.readGifDescriptor(file).getOrThrow()
}
