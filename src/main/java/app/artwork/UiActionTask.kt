/*
 * Runs one confirmed action chosen by actionId and casts target to the type that action needs, so
 * a mismatched target fails with ClassCastException. Actions 0, 1 and 7 finish the target
 * activity, 5 and 8 finish the controller's activity, 4 moves the WebView back, and 6 asks for
 * screen capture. Action 2 removes a sample row and hands the removed item on. Action 3 deletes a
 * product file behind a loading dialog, and any other value deletes a work image behind the same
 * dialog.
 */
package app.artwork

import android.media.projection.MediaProjectionManager
import android.os.SystemClock
import android.util.SparseArray
import android.webkit.WebView
import androidx.core.util.keyIterator
import androidx.lifecycle.lifecycleScope
import com.synonex.videoinspector.R
import com.synonex.videoinspector.artwork.ArtworkActivity
import com.synonex.videoinspector.artwork.fentador.FentaDorActivity
import com.synonex.videoinspector.artwork.ellavan.SampleAdapter
import com.synonex.videoinspector.artwork.ellavan.SampleViewHolder
import com.synonex.videoinspector.artwork.ellavan.product.ProductUnveilActivity
import com.synonex.videoinspector.video.VideoRangePickActivity
import com.synonex.videoinspector.work.MyWorkActivity
import com.synonex.videoinspector.work.vh.FloorWorkImageViewHolder
import app.util2.ObjectUtil
import app.util2.AppUtils
import app.media.GifMediaUtil
import app.ellavan.RemoveSampleSuspend
import app.dialog.TextLoadingDialogConfigurer
import app.gif2.GifExportController
import app.home.ScreenRecorder
import app.home.SwitchLambda
import app.result.ExportController
import app.unveil.DeleteProductFileAction
import app.prefs.AppSettings
import app.work2.ImageDeleteJob
import app.work2.FloorWorkErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

class UiActionTask(val actionId: Int, val target: Any) : ObjectUtil() {
    override fun onConfirm() {
        val action = actionId
        val receiver = target
        when (action) {
            0 -> (receiver as ArtworkActivity).finish()
            1 -> (receiver as FentaDorActivity).finish()
            2 -> {
                val holder = receiver as SampleViewHolder
                val adapter: SampleAdapter = holder.adapter
                val bindingAdapterPosition = holder.bindingAdapterPosition
                // -1 means the holder is no longer bound to a position, so there is nothing to
                // remove.
                if (bindingAdapterPosition == -1) {
                    return
                }
                val items = adapter.items
                AppUtils.logInfo("SampleAdapter", "listSize:${items.size} removing:$bindingAdapterPosition")

                // shift the keys behind the removed position back by one
                val size = Math.max(items.size - 1, 1)
                val array = SparseArray<SampleViewHolder>(size)
                val keys = adapter.boundHolders.keyIterator()
                while (keys.hasNext()) {
                    val nextInt = keys.nextInt()
                    if (nextInt > bindingAdapterPosition) {
                        array.put(nextInt - 1, adapter.boundHolders[nextInt])
                    }
                    else if (nextInt < bindingAdapterPosition) {
                        array.put(nextInt, adapter.boundHolders[nextInt])
                    }
                }
                // boundHolders is remapped before removeAt and notifyItemRemoved, so its keys already
                // match the shifted positions when rows rebind.
                adapter.boundHolders = array

                val removed = items.removeAt(bindingAdapterPosition)
                adapter.notifyItemRemoved(bindingAdapterPosition)

                // RemoveSampleSuspend gets the removed item on the IO dispatcher after the list
                // and adapter have been updated.
                holder.activity.lifecycleScope.launch(Dispatchers.IO, block = RemoveSampleSuspend(null, removed) as suspend CoroutineScope.() -> Unit)

                val sampleAdapter = holder.adapter
                // With firstBind set, the watermark toast appears at most once per adapter.
                if (sampleAdapter.firstBind) {
                    sampleAdapter.firstBind = false

                    GifMediaUtil.showToastThrottled(
                        AppSettings.instance.context.getString(R.string.sample_watermark_delete_notify), 0L, 0, 14)
                }
            }
            3 -> {
                // The start time is taken before the dialog shows and is passed to
                // DeleteProductFileAction.
                val start = SystemClock.uptimeMillis()
                val activity = receiver as ProductUnveilActivity
                activity.showDialog(
                    TextLoadingDialogConfigurer(activity.getString(R.string.product_image_operation_progress), true, null))
                // Runs in the activity's lifecycle scope, so it is cancelled if the activity is
                // destroyed first.
                activity.lifecycleScope.launch(Dispatchers.IO) { DeleteProductFileAction(start, activity)() }
            }
            4 -> {
                AppUtils.logInfo("FeedbackCtrl", "discard feedback")
                (receiver as WebView).goBack()
            }
            5 -> (receiver as GifExportController).activity.finish()
            6 -> {
                val holder = receiver as ScreenRecorder
                AppUtils.logInfo("ScreenRecordCtrl", "start screen record")
                val mgr = holder.activity.getSystemService(MediaProjectionManager::class.java)
                // The user's answer comes back through resultLauncher's result callback.
                holder.resultLauncher.launch(mgr!!.createScreenCaptureIntent())
            }
            7 -> (receiver as VideoRangePickActivity).finish()
            8 -> (receiver as ExportController).activity.finish()
            else -> {
                val holder = receiver as FloorWorkImageViewHolder
                val bindingAdapterPosition = holder.bindingAdapterPosition
                val activity: MyWorkActivity = holder.activity
                // Unlike action 2, a lost position is reported to the user with a toast.
                if (bindingAdapterPosition == -1) {
                    activity.showToast(R.string.operation_invalid_4_yield)
                    return
                }

                val start = SystemClock.uptimeMillis()
                // The same ObjectRef goes to ImageDeleteJob and to the SwitchLambda completion
                // handler and is their only shared state.
                val resultRef = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
                activity.showDialog(
                    TextLoadingDialogConfigurer(activity.getString(R.string.product_image_operation_progress), true, null))
                // Runs on the main dispatcher with FloorWorkErrorHandler; invokeOnCompletion runs
                // SwitchLambda whether the job finishes, fails or is cancelled.
                activity.lifecycleScope.launch(
                    Dispatchers.Main + FloorWorkErrorHandler(holder, 1),
                    block = { ImageDeleteJob(holder, bindingAdapterPosition, resultRef, start).run() }
                ).invokeOnCompletion(SwitchLambda(15, holder, resultRef))
                return
            }
        }
    }
}
