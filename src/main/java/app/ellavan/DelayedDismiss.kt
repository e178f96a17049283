/*
 * Extension on OverallMakeController that, after a delay step, calls checkLoginAsync with the
 * activity and false.
 */
package app.ellavan

import com.synonex.videoinspector.artwork.ellavan.ArtworkPostDevActivity
import kotlin.random.Random
import kotlin.random.nextLong
import app.ellavan.OverallMakeController

suspend fun OverallMakeController.delayedDismiss(
    activity: ArtworkPostDevActivity,
) {
    // Waits a random 2 to 6 seconds first.
    com.bumptech.glide.d_2.t(Random.Default.nextLong(LongRange(2000L, 6000L)))
    checkLoginAsync(activity, false)
}
