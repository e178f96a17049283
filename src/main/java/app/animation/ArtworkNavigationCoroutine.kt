/*
 * Persists the picked frames on the IO dispatcher, then notifies the activity, recycles
 * BackPageRecycler, opens ArtworkActivity with the selected URI and finishes the current activity.
 */
package app.animation

import android.content.Intent
import app.page.BackPageRecycler
import com.synonex.videoinspector.artwork.ArtworkActivity
import com.synonex.videoinspector.video.VideoRangePickActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun navigateToArtwork(activity: VideoRangePickActivity) {
    // withContext suspends until the job returns, so onFramesPersisted and navigation run only
    // after persistence completes.
    withContext(Dispatchers.IO, PersistPickedFramesJob(activity, null) as suspend (CoroutineScope) -> Any?)
    activity.onFramesPersisted()
    BackPageRecycler.recycle()
    val intent = Intent(activity, ArtworkActivity::class.java).apply {
        putExtra("selected_uri", activity.selectedUri)
    }
    activity.startActivity(intent)
    activity.finish()
}
