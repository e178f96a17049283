package app.intent

import app.export.ExportTask
import app.steps.StepTask
import app.media.Logger
import com.synonex.videoinspector.artwork.ellavan.OveralllProcessingPopupDialog
import com.synonex.videoinspector.artwork.SampleProcessingPopupDialog

/*
 * Kinds 3, 9 and 26 (and the completion else) of ClickHandlerLambda: the program's own code, but no
 * constructor call in the tree selects them and they use names no file holds (the processing dialogs'
 * enteringBackground animation, app.steps.StepTask, app.export.ExportTask); kept here as written, out of
 * the build (README).
 */
private fun ClickHandlerLambda.unusedClickKinds() {
    when (handlerId) {
            3 -> {
                val dialog = controller as SampleProcessingPopupDialog
                // Taps are ignored while the enteringBackground animation is running.
                if (!dialog.binding.enteringBackground.isRunning()) {
                    dialog.dismissAllowingStateLoss()
                    // The dialog is dismissed before onConfirm runs.
                    dialog.onConfirm.invoke()
                }
            }

            9 -> {
                val dialog = controller as OveralllProcessingPopupDialog
                if (!dialog.binding.enteringBackground.isRunning()) {
                    Logger.info("OveralllProcDialog", "cancel producing")
                    dialog.dismissAllowingStateLoss()
                }
            }

    }
}

private fun ClickHandlerLambda.unusedCompletionKinds() {
    when (handlerId) {
            26 -> (controller as StepTask).owner.onTaskDone()
            else -> (controller as ExportTask).owner.onTaskDone()
    }
}
