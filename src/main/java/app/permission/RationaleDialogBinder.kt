/*
 * Wires a permission rationale dialog's two buttons to PositiveClickListener and
 * NegativeClickListener, records the dialog as owner's currentDialog, and registers a kind-2
 * InstallPermissionTask with dialog.d.
 */
package app.permission

import android.view.View
import com.synonex.videoinspector.permissionx.dialog.BasePermissionAcquireDialog

class RationaleDialogBinder(
    private val dialog: BasePermissionAcquireDialog,
    private val callback: PermissionChain,
    private val owner: ColorChooserDialog,
    private val permissions: List<String>,
    private val isCancelable: Boolean
) : (View, View) -> Unit {

    override operator fun invoke(positiveButton: View, negativeButton: View) {
        // Only the positive listener gets permissions and isCancelable; the negative one gets
        // owner, dialog and callback.
        positiveButton.setOnClickListener(PositiveClickListener(dialog, callback, owner, permissions, isCancelable))
        negativeButton.setOnClickListener(NegativeClickListener(owner, dialog, callback))

        // This is set before the task below is registered, so that the task has a reference to
        // clear.
        owner.currentDialog = dialog
        // Clears the current dialog reference once the dialog is done
        dialog.d(InstallPermissionTask(2, owner))
    }
}
