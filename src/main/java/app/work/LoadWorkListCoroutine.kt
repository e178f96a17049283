/*
 * Waits for the view model's raw image list, sorts each entry into one of two lists by its file
 * path, and publishes both through the model's LiveData. It polls rather than waiting on a signal,
 * so it should run in a cancellable scope; after one publish it clears the source list and
 * returns.
 */
package app.work

import activityresult.AppContext
import app.media.Logger
import com.synonex.videoinspector.work.WorkViewModel
import kotlinx.coroutines.delay
import app.lambdas.CoroutineLauncher

class LoadWorkListCoroutine(private val model: WorkViewModel) {
    suspend fun run() {
        while (true) {
            val all = model.images
            // A null list is checked again after 100 ms; the loop exits only once a list appears.
            if (all == null) delay(100)
            else {
                val mine = ArrayList<WorkFileInfo>()
                val floor = ArrayList<WorkFileInfo>()
                all.forEach {
                    // An empty filePath falls back to querying the path from the uri; entries
                    // whose path is still null or empty are logged and dropped.
                    val path = it.filePath.ifEmpty { CoroutineLauncher.queryPath(AppContext.instance.appContext, it.uri) }
                    if (!path.isNullOrEmpty()) {
                        if (path.contains("/GIF巧手/", ignoreCase = true)) {
                            mine.add(WorkFileInfo(it.uri, it.id, it.size, path, 11))
                        } else {
                            floor.add(WorkFileInfo(it.uri, it.id, it.size, path, 21))
                        }
                    } else {
                        Logger.w("WorkViewModel", "ignored $it")
                    }
                }
                Logger.v("WorkViewModel", "my work:${mine.size} floor work:${floor.size}")
                model.titleLiveData.postValue(mine)
                model.imagesLiveData.postValue(true)
                model.refreshLiveData.postValue(floor)
                model.emptyLiveData.postValue(true)
                // Cleared after posting so a later run waits for a new list instead of reusing
                // this one.
                model.images = null
                return
            }
        }
    }
}
