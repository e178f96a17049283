/*
 * Called on the IO dispatcher by OpenGifCoroutine, which reads pathRef afterwards to build its
 * PickFile.
 */
package app.work

import android.net.Uri
import app.media.MediaKind
import app.media.UriFileStore
import com.synonex.videoinspector.work.MyWorkActivity
import java.io.File
import kotlin.jvm.internal.Ref
import app.lambdas.CoroutineLauncher

/**
 * 解析 Uri 的路径并写入 pathRef，返回解析出的文件及其类型
 */
class ResolveUriCoroutine(
    private val pathRef: Ref.ObjectRef<String?>,
    private val activity: MyWorkActivity,
    private val uri: Uri
) {
    suspend fun run(): Pair<File, MediaKind>? {
        // Set before resolving because resolveFile is given this same path, which may be null.
        pathRef.element = CoroutineLauncher.queryPath(activity, uri)
        @Suppress("UNCHECKED_CAST")
        return UriFileStore.resolveFile(activity, uri, pathRef.element) as Pair<File, MediaKind>?
    }
}
