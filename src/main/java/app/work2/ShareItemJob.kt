package app.work2

import app.media.FileUtil
import app.work.WorkFileInfo
import com.synonex.videoinspector.work.vh.MyWorkTitleViewHolder

class ShareItemJob(
    private val holder: MyWorkTitleViewHolder,
    private val item: WorkFileInfo
) {
    /**
     * Returns the result of shareFile as it is.
     */
    suspend fun run(): Any? =
        FileUtil.shareFile(holder.activity, item.uri)
}
