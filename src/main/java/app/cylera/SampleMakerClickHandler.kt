/*
 * Handles the sample-maker button in two modes, chosen by gotoapp. A nonzero value builds a new
 * sample: it refuses when four samples exist or when the current settings repeat an existing
 * sample, cancels any running producer, and launches a CompressMakeTask as the activity's new
 * producer. Zero makes the full file: it compresses at once when the shown sample matches the
 * current settings, and otherwise opens the no-align dialog or a confirmation dialog. Both modes
 * compare the controller's output size, color amount and quality with each sample's size,
 * colorAmount and deltaE.
 */
package app.cylera

import android.view.View
import app.dialog.MessageDialogConfigurer
import app.gif.GifDrawableWrapper
import app.util2.AppUtils
import com.synonex.videoinspector.compress.CyleRaActivity
import com.synonex.videoinspector.compress.SampleNoAlignPopupDialog
import com.synonex.videoinspector.gif.PickFile

class SampleMakerClickHandler(
    private val activity: CyleRaActivity,
    private val controller: SampleMaker,
    private val sampleHolder: GifDrawableWrapper,
    private val pickFileHolder: PickFile,
    private val gotoapp: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        if (gotoapp != 0) {
            if (activity.clickGuard.isDoubleClick()) return
            // The cap is inclusive: with four samples already listed, a fifth is refused with a
            // toast, so no more than four are created here.
            if (activity.sampleController.items.size >= 4) {
                activity.showToast("样例数已达上限，请先清理哦～")
                return
            }
            val sampleSource = sampleHolder.descriptor

            // Check for duplicate sample
            val existingItems = activity.sampleController.items
            var duplicateIndex = -1
            // A sample counts as a duplicate only when all three values match, and the loop stops
            // at the first match.
            for (i in existingItems.indices) {
                val item = existingItems[i]
                if (
                    controller.outputSize == item.size &&
                    controller.colorAmount == item.colorAmount &&
                    item.deltaE == controller.quality
                ) {
                    duplicateIndex = i
                    break
                }
            }
            if (duplicateIndex > 0) {
                val indexMsg = "duplicate sample index:$duplicateIndex"
                AppUtils.logInfo("SampleMakerCtrl", indexMsg)
                // The toast counts from one, so a match at index 2 is reported as sample 3.
                activity.showToast("第 ${duplicateIndex + 1} 样例与当前选定的配置重复，请查看")
                return
            }

            // Proceed to create a new sample
            val makerActivity = controller.activity
            // Triggers the switch button's own click handling, as if tapped, before the new task
            // is set up.
            makerActivity.binding.sampleBar.views.switchButton.performClick()

            AppUtils.logInfo("SampleMakerCtrl", "perform new sample")

            val producer = activity.producer
            // Cancelling the previous producer before replacing it leaves at most one task held in
            // activity.producer; the safe call skips this when none exists.
            producer?.cancelJob()

            val gifTask = CompressMakeTask(
                activity,
                sampleSource,
                pickFileHolder,
                controller.outputSize,
                controller.quality,
                controller.colorAmount,
                controller
            )

            // The loading state starts before the task is stored and launched; launchVipCheck
            // receives false.
            makerActivity.binding.sampleBar.startLoading()
            activity.producer = gifTask
            gifTask.launchVipCheck(false)

        } else {
            if (activity.clickGuard.isDoubleClick()) return
            val sampleSource = sampleHolder.descriptor
            val sampleCount = activity.sampleController.items.size
            val countText = "sample cnt:$sampleCount"

            AppUtils.logInfo("SampleMakerCtrl", countText)
            // With no samples there is nothing to compare against, so the click only logs the
            // count.
            if (sampleCount == 0) return

            val presenter = activity.sampleController
            val currentSample = presenter.items.getOrNull(presenter.currentIndex)

            if (currentSample != null) {
                val makerActivity = controller.activity
                // The alignment path runs only when more than one sample exists and the shown
                // sample comes from a different descriptor than this holder's; otherwise the user
                // is asked whether to use the current settings.
                if (sampleCount != 1 && currentSample.desc.descriptor != sampleSource) {
                    // Check alignment
                    if (currentSample.size == controller.outputSize &&
                        currentSample.colorAmount == controller.colorAmount &&
                        currentSample.deltaE == controller.quality
                    ) {
                        // Sample choice is aligned, compress directly with sample
                        AppUtils.logInfo("SampleMakerCtrl", "perform overall with sample align")
                        // The holder's own descriptor and the controller's settings are passed
                        // here, and these match the values the shown sample holds.
                        controller.startCompression(
                            activity,
                            sampleSource,
                            pickFileHolder,
                            controller.outputSize,
                            controller.quality,
                            controller.colorAmount
                        )
                        return
                    }
                    // Whether any sample matches the current config
                    val hasAlignedSample = activity.sampleController.items.any { item ->
                        item.size == controller.outputSize &&
                            item.colorAmount == controller.colorAmount &&
                            item.deltaE == controller.quality
                    }
                    val dialog = SampleNoAlignPopupDialog(makerActivity, sampleSource, pickFileHolder, hasAlignedSample)
                    dialog.show(dialog.cyleRaActivity.supportFragmentManager, "SampleNoAlignDialog")
                } else {
                    // No sample other than the source is chosen, offer to use the current config
                    makerActivity.showDialog(
                        MessageDialogConfigurer(
                            "无选定样例，是否直接使用当前配置制作完整文件？",
                            "制作",
                            0,
                            "取消",
                            true,
                            SampleCallback(activity, controller, sampleSource, pickFileHolder)
                        )
                    )
                    // Set after the dialog is requested, to record that a sample popup is open.
                    activity.samplePopupShowing = true
                }
            }
        }
    }
}
