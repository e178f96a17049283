package lib.ads.core.custom.nativead.express

import android.view.ViewGroup

/**
 * Base of the per-provider renderers of native express ads: each provider's subclass (e.g.
 * NativeExpressViewCsj) renders the ad object its SDK returned into the given container.
 */
abstract class BaseNativeExpressView {

    /**
     * Shows [adObject], the express ad object of provider [adProviderType], inside [container].
     * An object that is not of the subclass's provider type is ignored.
     */
    abstract fun showNativeExpress(adProviderType: String, adObject: Any, container: ViewGroup)
}
