package apputil

import activityresult.AppContext
import com.bumptech.glide.Glide

/**
 * Caches the photo-pick preview fills while it pages through full-size pictures, GIFs and videos.
 */
object CacheDirs {

    /**
     * Called when the preview screen is destroyed: drops the decoded images Glide keeps in memory
     * (memory cache and bitmap pool) for the pages just shown. The disk cache is kept, so a later
     * preview of the same item is read back from disk. Must run on the main thread.
     */
    @JvmStatic
    fun clear() {
        Glide.get(AppContext.instance.context).clearMemory()
    }
}
