/*
 * Suspends in the call with 300L, then shows a loading dialog, built from a string resource with
 * true and null, on the dialog's host activity, which must be a BaseActivityKt.
 */
package app.ellavan

import com.synonex.videoinspector.artwork.ellavan.OverallNoSamplePopupDialog
import app.dialog.TextLoadingDialogConfigurer
import com.synonex.videoinspector.base.BaseActivityKt

suspend fun DelayedToastCoroutine(dialog: OverallNoSamplePopupDialog) {
    com.bumptech.glide.d_2.t(300L)

    (dialog.hostActivity as BaseActivityKt).showDialog(
        TextLoadingDialogConfigurer(
            dialog.getString(2131820617),
            true,
            null
        )
    )
}
