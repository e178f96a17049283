/*
 * Requests a draw ad through DrawAdLoadManager when the view is created and switches between the
 * loading, ad and fallback views. adRequested lets the request run once per view; onDestroyView
 * destroys the current ad, drops the manager's references to this fragment and its container, and
 * clears adRequested so a recreated view requests again. onResume and onPause are forwarded to
 * whichever ad the manager currently holds.
 */
package com.synonex.videoinspector.ads.draw

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import adcore.ViewCallback
import app.init.AdSdkInitializer
import activityresult.AppContext
import com.bumptech.glide.d_2
import com.synonex.videoinspector.ads.R
import com.synonex.videoinspector.ads.databinding.NativeDrawAdBinding
import app.ads2.DrawAdLoadManager
import app.media.Logger
import viewbinding.ViewBindingDelegates

open class BaseDrawAdFragment(val closeCallback: () -> Any?) : Fragment(R.layout.native_draw_ad), ViewCallback {
    @JvmField
    var logTag: String = ""
    // The fragment inflates R.layout.native_draw_ad itself, so the binding binds its view.
    private val binding by ViewBindingDelegates.viewBinding(this, NativeDrawAdBinding::bind)
    val adManager = DrawAdLoadManager(closeCallback)
    private var adRequested = false

    fun loadAd() {
        if (adRequested) return

        try {
            // This early return leaves adRequested false, so a later call tries again.
            if (AdSdkInitializer.skipInit) {
                showFallback()
                return
            }
            // Set before anything that can throw, so a failed attempt still blocks retries until
            // onDestroyView resets it.
            adRequested = true
            val activity = requireActivity()
            adManager.run{
                destroyed = false
                adShown = false
                load(activity)
                owner = this@BaseDrawAdFragment
                container = binding.adContainer
            }
            d_2.I(adManager.loaders)?.start()

            binding.loadingView.setVisibility(View.VISIBLE)
            d_2.A(binding.maskView)
            d_2.A(binding.noAdView)
        } catch (e: Exception) {
            Logger.error(logTag, "load ad failed", e)
            showFallback()
        }
    }

    override fun showFallback() {
        d_2.A(binding.loadingView)
        binding.noAdView.setVisibility(View.VISIBLE)
    }

    // Hides the loading and no-ad views, then shows the fallback after a short delay
    override fun showAdDelayed() {
        d_2.A(binding.loadingView)
        d_2.A(binding.noAdView)
        // The runnable is posted on maskView and nothing here cancels it, so showFallback runs
        // 1600 ms later.
        binding.maskView.postDelayed({ showFallback() }, 1600L)
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        loadAd()
    }

    override fun onResume() {
        super.onResume()
        adManager.currentAd?.onResume()
    }

    override fun onPause() {
        super.onPause()
        adManager.currentAd?.onPause()
        adManager.adShown = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adManager.destroyed = true
        val ad = adManager.currentAd
        if (ad != null) {
            adManager.currentAd = null
            ad.onDestroy()
        }
        adManager.owner = null
        adManager.container = null
        adRequested = false
    }
}
