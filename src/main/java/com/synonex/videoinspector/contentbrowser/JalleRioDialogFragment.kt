/*
 * Previews a picked GIF in a dialog. gifView loads pickFile.tempFile bound to this fragment's
 * lifecycle. It uses the host activity passed to the constructor as its coroutine context override
 * and takes a surface color from that activity's resources. onBindingReady then gets the content
 * layout, and btnAction's d_2.o block dismisses the dialog.
 */
package com.synonex.videoinspector.contentbrowser

import android.os.Bundle
import android.view.View
import com.bumptech.glide.d_2
import com.synonex.videoinspector.R
import com.synonex.videoinspector.base.BaseActivityKt
import com.synonex.videoinspector.databinding.JalleRioDialogLayoutBinding
import com.synonex.videoinspector.gif.GifPresentView
import com.synonex.videoinspector.gif.PickFile
import viewbinding.ViewBindingDelegates

/**
 * GIF预览弹窗Fragment，提供全屏蒙版效果的GIF预览。
 *
 * @param activity 宿主 Activity 实例
 * @param config 待预览的文件配置[PickFile]
 * @see BasePreviewDialogFragment
 */
class JalleRioDialogFragment(
    private val activity: BaseActivityKt,
    config: PickFile
) : BasePreviewDialogFragment(config, R.layout.gif_preview_dialog_layout) {

    private val binding by ViewBindingDelegates.viewBinding(this) { fragment: JalleRioDialogFragment ->
        JalleRioDialogLayoutBinding.bind(fragment.requireView())
    }

    companion object {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.gifView.apply {
            // Uses the constructor's activity, not requireActivity(), so the dialog depends on
            // that instance being the one it is shown over.
            gifView.coroutineContextOverride = activity
            setSurfaceBackgroundColor(activity.getColor(2131099947))
            GifPresentView.loadFile(this, pickFile.tempFile, this@JalleRioDialogFragment.lifecycle, null, null, null, null, null, null, 252)
        }
        onBindingReady(binding.contentLayout)
        d_2.o(binding.btnAction) {
            dismiss()
        }
    }
}
