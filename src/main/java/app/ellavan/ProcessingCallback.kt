package app.ellavan

import androidx.lifecycle.lifecycleScope
import com.synonex.videoinspector.gif.MakeFile
import com.synonex.videoinspector.norlavo.GifProcessingPopupDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.notify.ProducingNotifier
import app.gif3.GifProducerBase
import app.gif3.GifSaveContinuation
import app.gif3.HideSpinnerSuspend
import app.gif3.ShowErrorSuspend
import app.gif3.ShowProgressSuspend
import kotlin.jvm.internal.Ref

class ProcessingCallback(
    val gen: Int,
    val dst: Any?,
    val fd: Any?,
    val frameCnt: Any?,
) : com.bumptech.glide.c_2() {
    override fun E() {
        if (gen == 1) {
            val base = dst as GifProducerBase
            // Clears the activity's producer and the job reference, only for gen 1.
            base.activity.producer = null
            base.job = null
        }
    }

    override fun F(th: Throwable) {
        if (gen == 1) {
            val dialog = fd as GifProcessingPopupDialog
            // finished is set before the error block is launched, so it is already true when the
            // block runs.
            dialog.finished = true
            val base = dst as GifProducerBase
            base.activity.lifecycleScope.launch(Dispatchers.Main, block = ShowErrorSuspend(null, th, dialog, base) as suspend CoroutineScope.() -> Unit)
        }
    }

    override fun G(total: Long) {
        if (gen == 0) {
            val out = fd as Ref.LongRef
            // Example: reports of 1200 and 800 leave element at 2000 and the count at 2, which the
            // estimator turns into an average of 1000 bytes per frame.
            out.element = total + out.element
            val cnt = frameCnt as Ref.IntRef
            cnt.element++
        }
    }

    override fun H(progress: Int, frameCount: Int) {
        // Any gen other than 0 takes the producer path and casts dst, fd and frameCnt to the gen 1
        // types.
        if (gen == 0) {
            (dst as com.bumptech.glide.c_2).H(progress, frameCount)
        } else {
            val dst2 = (dst as GifProducerBase).activity
            val fd2 = fd as GifProcessingPopupDialog
            val frameCnt2 = frameCnt as ProducingNotifier
            val scope = dst2.lifecycleScope
            val j = frameCnt2
            scope.launch(
                Dispatchers.Main,
                block = ShowProgressSuspend(null, fd2, progress, frameCount, j) as suspend CoroutineScope.() -> Unit
            )
        }
    }

    override fun I() {
        if (gen == 0) {
            (dst as com.bumptech.glide.c_2).I()
        } else {
            val dst2 = (dst as GifProducerBase).activity
            val fd2 = fd as GifProcessingPopupDialog
            val scope = dst2.lifecycleScope
            scope.launch(Dispatchers.Main, block = HideSpinnerSuspend(null, fd2) as suspend CoroutineScope.() -> Unit)
        }
    }

    override fun J(makeFile: MakeFile) {
        // With gen 0 the file is ignored here; GifEstimator calls J on its own outer callback
        // directly.
        if (gen == 1) {
            val base = dst as GifProducerBase
            val dst2 = base.activity
            val fd2 = fd as GifProcessingPopupDialog
            val frameCnt2 = frameCnt as ProducingNotifier
            val dstScope = dst2.lifecycleScope
            dstScope.launch(
                Dispatchers.Main,
                block = GifSaveContinuation(null, fd2, frameCnt2, base, makeFile) as suspend CoroutineScope.() -> Unit
            )
        }
    }
}
