/*
 * Serves as the coroutine body that GifExportController launches after a save to the gallery. It
 * gets the saved path from SaveGifToGalleryCoroutine on Dispatchers.IO. From that one nullable
 * result it then sets the page's texts, toast and back handling.
 */
package app.gif2

import android.os.SystemClock
import com.synonex.videoinspector.R
import com.synonex.videoinspector.gif.GifPhotoView
import com.synonex.videoinspector.gif.GifResultActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.text.StringSearchUtil

/**
 * 1. 在 IO 线程读取保存路径
 * 2. 延时至少 400 ms
 * 3. 失败时提示，成功时显示存储路径并禁用保存按钮
 */
internal class LoadSavePathCoroutine(
    private val startTime: Long,        // 输入，挂起前获取
    private val activity: GifResultActivity,   // 输入
    private val holder: GifExportController    // 输入
) : suspend (CoroutineScope) -> Unit {
    // GifExportController launches this as the coroutine body.
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // The save coroutine is cast to a receiver lambda so withContext can run it; a null path
        // is taken as a failed save.
        @Suppress("UNCHECKED_CAST")
        val savePath = withContext(Dispatchers.IO, SaveGifToGalleryCoroutine(holder, null) as suspend CoroutineScope.() -> String?)

        // The argument is 400 minus the time elapsed since startTime; e.g. a save that took 150 ms
        // gives 250.
        com.bumptech.glide.d_2.t(400 - (SystemClock.uptimeMillis() - startTime))

        if (savePath == null) {
            // On failure only the first text changes; the back callback stays enabled.
            activity.binding.firstCompatText.setText(R.string.save_to_gallery_failed)
        } else {
            val gifPhotoView: GifPhotoView = activity.binding.presentView.gifView
            activity.binding.presentView.addOnLayoutChangeListener(GifPhotoLayoutListener(gifPhotoView, 0))
            com.bumptech.glide.d_2.A(activity.binding.secondCompatText)
            com.bumptech.glide.d_2.A(activity.binding.firstCompatText)

            activity.showToast(R.string.save_to_gallery_complete)

            // Only the displayed text carries the label; savePath itself is left unchanged.
            val displayPath = StringSearchUtil.replaceAll(savePath, "/storage/emulated/0", "内部存储")
            activity.binding.secondText.text = "存储路径：$displayPath"
            // A disabled OnBackPressedCallback is skipped, so after a successful save, back
            // presses fall through to the next handler.
            holder.backPressedCallback.isEnabled = false
        }
    }
}
