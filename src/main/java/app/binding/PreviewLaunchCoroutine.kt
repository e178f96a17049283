/*
 * Shows a loading dialog, loads one picked URI off the main thread into a PickFile and its media
 * kind through PickFileLoader, keeps the dialog for at least 300 ms, then opens a preview dialog
 * suited to that kind or toasts that the file is not allowed. The loader must return a Pair of
 * PickFile and a nullable MediaKind. Everything after withContext runs back in the caller's
 * dispatcher, where the dialogs and toast are shown.
 */
package app.binding

import android.net.Uri
import android.os.SystemClock
import app.dialog.TextLoadingDialogConfigurer
import app.media.MediaKind
import app.ellavan.DialogCancelListener
import app.util2.AppUtils
import com.synonex.videoinspector.R
import com.synonex.videoinspector.contentbrowser.JalleRioDialogFragment
import com.synonex.videoinspector.contentbrowser.ImagePreviewDialogFragment
import com.synonex.videoinspector.contentbrowser.VideoPreviewDialogFragment
import com.synonex.videoinspector.gif.PickFile
import com.synonex.videoinspector.photopick.ui.YImageMainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import selector.SelectorSpec

class PreviewLaunchCoroutine(private val capturedClass: YImageMainActivity, private val uri1: Uri) {


    suspend fun run(scope: CoroutineScope) {

        capturedClass.showDialog(
            TextLoadingDialogConfigurer(
                capturedClass.getString(R.string.prog_re_acquire),
                true,
                DialogCancelListener(scope, 8)
            )
        )
        val startTime = SystemClock.uptimeMillis()
        val (pickFile, mediaType) = withContext(
            Dispatchers.IO,
            (PickFileLoader(capturedClass, uri1, null) as suspend (CoroutineScope) -> Any?)
        ) as Pair<PickFile, MediaKind?>

        // Wait out the rest of 300 ms counted from the start of loading
        val remainTime = 300 - (SystemClock.uptimeMillis() - startTime)
        AppUtils.log("YImageMainPage", "remainTime:${remainTime}")

        // A negative remainTime, from a load over 300 ms, makes delay return at once.
        delay(remainTime)
        // isImage is tested first, so any kind it accepts gets the image preview before the GIF
        // and VIDEO checks are reached; a kind that every test rejects reaches the toast.
        when {
            MediaKind.isImage(mediaType) -> {
                ImagePreviewDialogFragment.Companion.show(
                    this.capturedClass,
                    pickFile
                )
            }
            mediaType == MediaKind.GIF -> {
                // The tag lets the fragment manager find this dialog again.
                JalleRioDialogFragment(capturedClass, pickFile).show(
                    capturedClass.supportFragmentManager,
                    "JalleRioFragt"
                )
            }
            mediaType == MediaKind.VIDEO -> {
                VideoPreviewDialogFragment(pickFile).show(
                    this.capturedClass.supportFragmentManager,
                    "VideoPreviewFragt"
                )
            }
            else -> {

                capturedClass.showToast("选中的文件不是" + SelectorSpec.getLimitSuffix())
            }
        }
    }
}
