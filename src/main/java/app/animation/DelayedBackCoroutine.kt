/*
 * Waits six seconds, logs that the delay ended, then recycles BackPageRecycler.
 */
package app.animation

import app.page.BackPageRecycler
import app.util2.AppUtils
import kotlinx.coroutines.delay

suspend fun delayedBack() {
    delay(6000)
    AppUtils.logInfo("RecyBackPage", "delay time's up")
    BackPageRecycler.recycle()
}
