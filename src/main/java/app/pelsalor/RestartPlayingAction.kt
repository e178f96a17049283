/*
 * Suspending wrapper that only calls page.restartPlaying().
 */
package app.pelsalor

// owner=GifFramePageController
class RestartPlayingAction(
    private val page: GifFramePageController,
) {
    suspend operator fun invoke() {
        page.restartPlaying()
    }
}
