/*
 * Loading dialog. Its root layout gets a background color from resources and an empty d_2.o block.
 */
package com.synonex.videoinspector.contentbrowser

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.d_2
import com.synonex.videoinspector.common.databinding.LoadingLayoutBinding
import com.synonex.videoinspector.view.BaseDialogFragment
import viewbinding.ViewBindingDelegates

/**
 * 加载中弹窗Fragment，提供全屏蒙版效果的加载状态显示。
 *
 * 该弹窗支持：
 * - 拦截背景点击事件
 *
 * @see BaseDialogFragment
 */
class LoadingDialogFragment : BaseDialogFragment(2131493047) {

    private val binding by ViewBindingDelegates.viewBinding(this) { fragment: LoadingDialogFragment ->
        LoadingLayoutBinding(fragment.requireView() as ConstraintLayout)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rootLayout.apply {
            setBackgroundColor(context.getColor(2131099916))
            d_2.o(this) { /* ignore click */ }
        }
    }
}
