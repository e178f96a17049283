/*
 * Waits delayMs, then logs and resets page.insertPosition to -1, meaning no insertion is pending.
 */
package app.pelsalor

import app.media.Logger
import kotlinx.coroutines.delay

class ResetInsertPositionAction(
    private val delayMs: Long,
    private val page: GifFramePageController,
) {
    suspend operator fun invoke() {
        delay(delayMs)
        Logger.d("GifFrmMgrPage", "reset insert position:${page.insertPosition}")
        page.insertPosition = -1
    }
}
