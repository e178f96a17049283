/*
 * Wraps a GdtAdHolder in a RecyclerView ad row, giving it the activity, the ad frame, the height
 * and a callback that redraws this row. The ad is torn down in one of two ways: when the activity
 * is destroyed, through the observer added in init, or when reset is called, which also
 * unregisters that observer. onAttach and onDetach toggle the holder's resumed flag. onAttach
 * posts DelayedAction tasks on the holder's handler, and onDetach cancels any that are still
 * pending.
 */
package com.synonex.videoinspector.work.vh

import app.adview.DelayedAction
import app.adview.GdtAdHolder
import android.os.SystemClock
import androidx.activity.ComponentActivity
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.synonex.videoinspector.base.BaseActivityKt
import com.synonex.videoinspector.databinding.AdItemBinding
import kotlin.math.max
import app.util2.AppUtils

class GDTAdViewHolder(activity: BaseActivityKt, adHeight: Int, binding: AdItemBinding):BaseAdViewHolder(binding.adFrame){

    /**
     * The constructor's BaseActivityKt kept as a ComponentActivity, used only for its lifecycle.
     */
    val activity: ComponentActivity = activity

    /**
     * Runs the same teardown as reset, but leaves the observer registered because the lifecycle is
     * ending anyway.
     */
    private val lifecycleObserver:DefaultLifecycleObserver = object :DefaultLifecycleObserver{
        override fun onDestroy(owner: LifecycleOwner) {
            AppUtils.logInfo(holder.logTag, "destroy ad")
            holder.resumed = false
            holder.detached = false
            holder.destroy()
        }
    }

    /**
     * The callback redraws this row at its current adapter position and returns true. If the row
     * is not bound to an adapter, bindingAdapter is null and nothing is notified.
     */
    private val holder: GdtAdHolder = GdtAdHolder(activity, binding.adFrame, adHeight,holder@{
        bindingAdapter?.notifyItemChanged(bindingAdapterPosition)
        return@holder true
    })

    init {
        activity.lifecycle.addObserver(lifecycleObserver)
    }

    /**
     * Binding only tags log output with the row position. Ad loading is driven by onAttach.
     */
    override fun bind(position: Int) {
        holder.logTag = "GDTAdViewHolder${position}"
    }

    override fun reset() {
        activity.lifecycle.removeObserver(lifecycleObserver)
        AppUtils.logInfo(holder.logTag, "destroy ad")
        holder.resumed = false
        holder.detached = false
        holder.destroy()
    }

    /**
     * Checks cases in order, and the first match returns. Terminated does nothing. If detached and
     * showAd succeeds, the work is done. No ad yet posts a load once. A loaded ad older than
     * retryIntervalMs is reloaded after 400 ms. Otherwise a refresh is scheduled.
     */
    override fun onAttach() {
        if(holder.terminated){
            AppUtils.logInfo(holder.logTag, "resume but terminated")
            return
        }
        holder.apply{
            resumed = true
            try{
                AppUtils.logInfo(logTag, "resume ad isLoaded:${detached}")
                if (detached) {
                    if (showAd()) {
                        return
                    }
                }
                if (nativeAd == null) {
                    // delayed stops repeated attaches from stacking more load posts while one is
                    // pending.
                    if (delayed) {
                        AppUtils.logInfo(logTag, "ad is loading")
                        return
                    }
                    delayed = true
                    handler.postDelayed(DelayedAction(this, 1), 400)
                    // Reserves adHeight for the spacer so the row keeps its size while the ad
                    // loads.
                    adContainer.spacerView.updateLayoutParams { height = adHeight }
                    adContainer.spacerView.minimumHeight = adHeight
                    return
                }
                val now = SystemClock.uptimeMillis()
                if (now - lastLoadTime > retryIntervalMs) {
                    AppUtils.logInfo(logTag, "ad show overtime, refresh")
                    cancelDelay()
                    handler.postDelayed(DelayedAction(this, 1), 400)
                    return
                }
                // Waits out the rest of retryIntervalMs since the last deploy, but never less than
                // 1000 ms. Example: with retryIntervalMs 30000 and a deploy 29500 ms ago, 500 is
                // raised to 1000.
                val delay = max(1000L, retryIntervalMs - (SystemClock.uptimeMillis() - lastDeployTime))
                AppUtils.logInfo(logTag, "resume next refresh delay time:${delay}")
                handler.postDelayed(DelayedAction(this, 0), delay)
            } catch (e: Throwable) {
                AppUtils.logError(logTag, "resume ad error", e)

            }
        }
    }

    /**
     * Only pauses: pending delayed actions are cancelled but the ad object is kept, so a later
     * onAttach can show or refresh it.
     */
    override fun onDetach() {
        AppUtils.logInfo(holder.logTag, "pause ad")
        holder.resumed = false
        holder.cancelDelay()
    }

}
