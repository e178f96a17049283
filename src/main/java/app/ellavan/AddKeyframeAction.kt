/*
 * Callback taking a size and description that appends a type-2 DimensionItem to the editor's
 * dimensions, treating startValue as a width-to-height ratio to derive the other side. It then
 * passes the new width and height, with the object held in keyframeRef, to expandBounds.
 */
package app.ellavan

import app.artwork.dimension.DimensionItem
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

class AddKeyframeAction(
    private val fromCurve: Boolean,
    private val editor: SampleDimensionsController,
    private val keyframeRef: Ref.ObjectRef<DimensionItem>,
    private val startValue: Float,
    private val rangeEnd: Float,
    private val totalFrames: Float
) : (Int, String) -> Unit {
    override fun invoke(size: Int, description: String) {
        val p = size.toFloat()
        val item: DimensionItem
        if (fromCurve) {
            val list = editor.dimensions
            val value = startValue
            item = DimensionItem()
            item.type = 2
            item.description = description
            // Here size is the height: startValue 1.5 and size 720 give width 1080, and rangeEnd
            // 1440 gives percent 50.
            item.width = (value * p).roundToInt()
            item.height = size
            item.percent = (p / rangeEnd * 100).roundToInt()
            list.add(item)
        } else {
            val list2 = editor.dimensions
            item = DimensionItem()
            item.type = 2
            item.description = description
            item.width = size
            // Here size is the width: 1080 with startValue 1.5 gives height 720, and percent is
            // size as a share of totalFrames.
            item.height = (p / startValue).roundToInt()
            item.percent = (p / totalFrames * 100).roundToInt()
            list2.add(item)
        }
        SampleDimensionsController.expandBounds(
            keyframeRef.element,
            item.width,
            item.height
        )
    }
}
