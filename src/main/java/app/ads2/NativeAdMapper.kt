/*
 * Converts its argument in one of two ways, chosen by mode. Mode 0 reads a NativeUnifiedADData's
 * title, description, pattern type, picture size and app-ad flag into one log-style string. Any
 * other mode binds a fragment's root view to a NativeDrawAdBinding. The constructor is private, so
 * callers reach it through INSTANCE.
 */
package app.ads2

import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings

import com.synonex.videoinspector.ads.R
import com.synonex.videoinspector.ads.databinding.NativeDrawAdBinding
import com.qq.e.ads.nativ.NativeUnifiedADData

internal class NativeAdMapper private constructor(private val mode: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any {
        return when (mode) {
            0 -> {
                val d = p1 as NativeUnifiedADData
                val title = d.getTitle()
                val desc = d.getDesc()
                val adType = d.getAdPatternType()
                val picWidth = d.getPictureWidth()
                val picHeight = d.getPictureHeight()
                val isAppAd = d.isAppAd()
                "AdData{title=$title desc=$desc adType=$adType picSize=${picWidth}x${picHeight} isAppAd=$isAppAd}"
            }
            else -> {
                val f = p1 as Fragment
                val view = f.requireView()
                // The id of the view being looked up, reported if it is missing
                var id = R.id.native_ad_container
                // Views are looked up in a fixed order: container, close button, loading bar, tip
                // text. The first missing one stops the chain, and the binding is built only when
                // all four are found.
                val container = ViewBindings.findChildViewById<FrameLayout>(view, id)
                if (container != null) {
                    id = R.id.native_close_button
                    val closeButton = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
                    if (closeButton != null) {
                        id = R.id.native_loading_bar
                        val loadingBar = ViewBindings.findChildViewById<ProgressBar>(view, id)
                        if (loadingBar != null) {
                            id = R.id.native_tip_text
                            val tipText = ViewBindings.findChildViewById<TextView>(view, id)
                            if (tipText != null) {
                                // The root view itself is cast to RelativeLayout, so a root of any
                                // other type throws ClassCastException here.
                                return NativeDrawAdBinding(view as RelativeLayout, container, closeButton, loadingBar, tipText)
                            }
                        }
                    }
                }
                // This is reached only after a lookup returned null, and id still holds that
                // view's id. A missing loading bar, for example, reports the resource name of
                // native_loading_bar.
                throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
            }
        }
    }

    companion object {
        @JvmField val INSTANCE: NativeAdMapper = NativeAdMapper(0)
    }
}
