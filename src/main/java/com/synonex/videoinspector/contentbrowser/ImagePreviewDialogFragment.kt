/*
 * Previews a picked image in a dialog. Inside a lifecycleScope coroutine, pickFile.tempFile is
 * decoded on the IO dispatcher and set into ivImage on the main thread. onBindingReady gets the
 * content layout only after that.
 */
package com.synonex.videoinspector.contentbrowser

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.synonex.videoinspector.R
import com.synonex.videoinspector.databinding.ImagePreviewDialogLayoutBinding
import com.synonex.videoinspector.gif.PickFile
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import viewbinding.ViewBindingDelegates

/**
 * 图片预览弹窗Fragment，提供全屏蒙版效果的图片预览。
 *
 * @param config 待预览的文件配置[PickFile]
 * @see BasePreviewDialogFragment
 */
class ImagePreviewDialogFragment(
    config: PickFile
) : BasePreviewDialogFragment(config, R.layout.image_preview_dialog_layout) {

    val binding by ViewBindingDelegates.viewBinding(this) { fragment: ImagePreviewDialogFragment ->
        ImagePreviewDialogLayoutBinding.bind(fragment.requireView())
    }

    companion object {
        /** Opens the preview of [pickFile] over [activity], under the tag "ImagePreviewFragt". */
        @JvmStatic
        fun show(activity: FragmentActivity, pickFile: PickFile) {
            ImagePreviewDialogFragment(pickFile).show(activity.supportFragmentManager, "ImagePreviewFragt")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any exception thrown in the launched block dismisses the dialog with
        // dismissAllowingStateLoss, which works even after the state has been saved.
        val exceptionHandler = CoroutineExceptionHandler { _, _ ->
            dismissAllowingStateLoss()
        }
        lifecycleScope.launch(Dispatchers.Main + exceptionHandler) {
            // 加载原图
            val bitmap = withContext(Dispatchers.IO) {
                // decodeFile returns null for a missing or undecodable file rather than throwing,
                // so the image view then gets a null bitmap.
                BitmapFactory.decodeFile(pickFile.tempFile.absolutePath)
            }
            binding.ivImage.setImageBitmap(bitmap)
            onBindingReady(binding.contentLayout)
        }
    }
}
