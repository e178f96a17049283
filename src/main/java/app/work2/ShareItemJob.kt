package app.work2

import app.media.FileUtil
import app.work.WorkFileInfo
import kotlinx.coroutines.CoroutineScope
import com.synonex.videoinspector.work.vh.MyWorkTitleViewHolder

class ShareItemJob(
    private val holder: MyWorkTitleViewHolder,
    private val item: WorkFileInfo
) : suspend (CoroutineScope) -> Boolean {
    /** The block form MyWorkTitleViewHolder runs with withContext(Dispatchers.IO, ...). */
    override suspend fun invoke(scope: CoroutineScope): Boolean = run()

    /**
     * Deletes the item's uri and returns the result of deleteUri as it is (true once deleted).
     */
    suspend fun run(): Boolean =
        FileUtil.deleteUri(holder.activity, item.uri)
}
