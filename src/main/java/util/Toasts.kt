package util

import app.media.GifMediaUtil

/**
 * Shows a short centred toast; the same text again within 3 seconds is not shown (mode 6 of
 * [GifMediaUtil.showToastThrottled]: bit 2 sets the 3000 ms window, bit 4 suppresses repeats).
 */
fun showToastThrottled(text: String) {
    GifMediaUtil.showToastThrottled(text, 0L, 0, 6)
}
