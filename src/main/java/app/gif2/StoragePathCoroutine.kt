package app.gif2

import com.synonex.videoinspector.gif.GifResultActivity
import com.synonex.videoinspector.gif.MakeFile
import tasks.Pools
import tasks.TaskScope
import tasks.Tasks

class StoragePathCoroutine(@JvmField val activity: GifResultActivity, @JvmField val file: MakeFile) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope) {
        // The path is computed on the background pool; the text is set back on the calling
        // context.
        val p = Tasks.runIn(Pools.background, ExportPathCoroutine(activity, file))
        // A null path leaves the text unchanged.
        if (p != null) {
            activity.binding().pathText.text = "存储路径：" + p.replace("/storage/emulated/0", "内部存储")
        }
    }
}
