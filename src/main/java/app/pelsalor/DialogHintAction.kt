/*
 * Shows an on-screen hint through the dialog's activity when showHint is set, then returns Unit.
 * This happens only for kind 0, the only kind the public constructor can create; any other kind
 * throws IllegalStateException.
 */
package app.pelsalor

import com.synonex.videoinspector.pelsalor.FrameTweakPopupDialog

class DialogHintAction private constructor(
    private val kind: Int,
    private val showHint: Boolean,
    private val dialog: Any,
) : () -> Any {

    constructor(dialog: FrameTweakPopupDialog, showHint: Boolean)
            : this(kind = 0, showHint = showHint, dialog = dialog)

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                if (showHint) {
                    (dialog as FrameTweakPopupDialog).manageActivity.showToast("当前帧将叠加显示在此前的画面上")
                }
                Unit
            }
            // Kind 1 (NodeResult of a held NodeHolder) is in DialogHintActionLibraryKinds.kt;
            // only kind 0 can be constructed here.
            else -> throw IllegalStateException("DialogHintAction kind $kind")
        }
    }
}
