/*
 * Function object that labels a picked media item with its toString() text.
 */
package app.beltalor

import com.synonex.videoinspector.photopick.internal.collector.PickedMedia

object PickedMediaLabel: (PickedMedia)->String {
    override fun invoke(media: PickedMedia): String {
        return media.toString()
    }
}
