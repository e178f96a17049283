package app.jallerio

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that generates the thumbnails for the generator's own activity.
 */
fun thumbLoadBlock(generator: ThumbGenerator, iconHeight: Int): suspend CoroutineScope.() -> Unit = {
    generator.loadThumbs(generator.activity, iconHeight)
}
