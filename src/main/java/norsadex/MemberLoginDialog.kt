/*
 * Exposes `showVipDialog` as a no-argument function that returns that call's result.
 */
package norsadex

import com.synonex.videoinspector.norsadex.GifNorsaDexActivity

class VipDialogTrigger(private val activity: GifNorsaDexActivity) : () -> Any? {
    override fun invoke(): Any? = activity.showVipDialog()
}
