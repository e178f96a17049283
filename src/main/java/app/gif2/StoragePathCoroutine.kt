/*
 * Resolves the MakeFile's path on the IO dispatcher and, if it is non-null, shows it in the result
 * page's second text view. A null path leaves the text unchanged.
 */
package app.gif2

import com.synonex.videoinspector.gif.GifResultActivity
import com.synonex.videoinspector.gif.MakeFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class StoragePathCoroutine(@JvmField val activity: GifResultActivity, @JvmField val file: MakeFile) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val p = withContext(Dispatchers.IO) { file.resolvePath(activity) }
        if (p != null) {
            // For /storage/emulated/0/DCIM/x.gif, the text shows the label followed by
            // 内部存储/DCIM/x.gif.
            activity.binding.secondText.text = "存储路径：" + p.replace("/storage/emulated/0", "内部存储")
        }
    }
}
