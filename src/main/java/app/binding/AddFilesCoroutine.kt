/*
 * Shows a loading dialog, loads a batch of picked URIs off the main thread through
 * BatchPickLoader, holds the dialog for at least 300 ms, then reports the outcome with toasts and
 * a selection update. The loader must return a Triple of counts in the order added, wrong media
 * type, over the limit. The code after withContext resumes in the caller's dispatcher.
 */
package app.binding

import android.net.Uri
import android.os.SystemClock
import app.dialog.TextLoadingDialogConfigurer
import app.media.GifMediaUtil
import app.ellavan.DialogCancelListener
import app.util2.AppUtils
import com.synonex.videoinspector.R
import com.synonex.videoinspector.photopick.ui.YImageMainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import selector.SelectorSpec

class AddFilesCoroutine (
    private val capturedClass: YImageMainActivity,
    private val uri: MutableList<Uri>
) {

    suspend fun run(scope: CoroutineScope) {

        capturedClass.showDialog(TextLoadingDialogConfigurer(capturedClass.getString(R.string.prog_re_acquire), true, DialogCancelListener(scope, 9)))
        val startTime = SystemClock.uptimeMillis()
        val (newAddedCount, invalidMediaTypeCount, excessCount) =
            withContext(Dispatchers.IO, (BatchPickLoader(capturedClass, uri, null) as suspend (CoroutineScope) -> Any?)) as Triple<Int, Int, Int>

        // Wait out the rest of 300 ms counted from the start of loading
        val remainTime = 300 - (SystemClock.uptimeMillis() - startTime)
        AppUtils.log("YImageMainPage", "remainTime:${remainTime}")

        // A load of 120 ms gives remainTime 180; one of 450 ms gives -150, and delay returns at
        // once for a value that is not positive.
        delay(remainTime)
        val gifMediaUtil = GifMediaUtil.instance
        // The three checks are independent, so one batch can raise both toasts and the limit
        // message.
        if (invalidMediaTypeCount > 0 ) {
            GifMediaUtil.showToastOn(gifMediaUtil, "${invalidMediaTypeCount} 个文件不是" + SelectorSpec.getLimitSuffix(), 0L, 0, 14)
        }
        if (excessCount > 0 ) {
            SelectorSpec.showMaxSelectMessage(capturedClass)
        }
        if (newAddedCount > 0) {
            GifMediaUtil.showToastOn(gifMediaUtil, "已添加 ${newAddedCount} 个" + SelectorSpec.getLimitSuffix(), 0L, 0, 14)
            // The selection change (the count labels follow it) fires only when something new was added. setValue needs the main
            // thread, so run must resume there.
            capturedClass.viewModel.selectedItemCountLiveData.setValue(true)
        }

    }
}
