package share

import app.qqshare.ShareHelper
import com.synonex.videoinspector.artwork.ellavan.product.ProductUnveilActivity

/**
 * Share state of the artwork result page (the counterpart of state.ActivityHolderRef on the GIF
 * result page and app.holder.ActivityHolderRef on the video result page): the page, and the share
 * helper of the system share started last, kept until its activity result arrives or the page
 * goes away.
 */
class ShareResultHolder(@JvmField val activity: ProductUnveilActivity) {

    /** The page, as the share handlers cast it. */
    @JvmField
    val host: Any = activity

    /** Helper of the share started last, or null when none is waiting for a result. */
    @JvmField
    var shareHelper: ShareHelper? = null
}
