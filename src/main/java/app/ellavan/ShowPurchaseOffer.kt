/*
 * Shows the single-purchase offer unless checkUsedPurchase, run on Dispatchers.IO, reports it as
 * used. Otherwise it makes singlePurchaseLayout visible and applies FontLoader to the label. The
 * layout is paired with a kind-8 ClickHandlerLambda bound to the button, and the button with
 * ClickAction code 2.
 */
package app.ellavan

import font.FontLoader
import app.intent.ClickHandlerLambda
import app.media.Logger
import com.synonex.videoinspector.artwork.ellavan.ArtworkPostDevActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.ellavan.OverallMakeController

suspend fun OverallMakeController.showPurchaseOffer(activity: ArtworkPostDevActivity) {
    val dispatchers = Dispatchers.IO
    val is_used = withContext(dispatchers) { checkUsedPurchase() }
    if (is_used) {
        Logger.info("EllaVanPage", "single purchase used")
        return
    }
    val binding = binding
    val purchase_layout = binding.singlePurchaseLayout
    val purchase_btn = binding.singlePurchaseButton
    com.bumptech.glide.d_2.o(purchase_layout, ClickHandlerLambda(8, purchase_btn))
    // 0 is View.VISIBLE.
    purchase_layout.setVisibility(0)
    FontLoader.applyTo(binding.singlePurchaseLabel)
    com.bumptech.glide.d_2.o(purchase_btn, ClickAction(activity, this, 2))
}
