package com.synonex.videoinspector.work.view

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import actions.BoundClickAction
import com.bumptech.glide.d_2
import com.synonex.videoinspector.R
import com.synonex.videoinspector.databinding.FragmentGifFileInfoDialogBinding
import com.synonex.videoinspector.dialog.popup.BasePopupComponent
import com.synonex.videoinspector.gif.PickFile
import com.synonex.videoinspector.work.WorkDetailActivity
import viewbinding.viewBinding

/**
 * A popup showing where a picked GIF file is stored, tied to the WorkDetailActivity that opened
 * it. Creating the view sets activity.isFinished to true. Destroying the dialog sets it back to
 * false and resumes the activity's gif view, so the two steps form a pair. The path is resolved
 * from pickFile with the activity. The path button hands the unaltered path to BoundClickAction
 * 17, and the dismiss button closes the popup.
 */
class GifFileInfoPopupDialog(
    @JvmField val activity: WorkDetailActivity,
    private val pickFile: PickFile
) : BasePopupComponent(R.layout.fragment_gif_file_info_dialog) {
    private val binding by viewBinding(FragmentGifFileInfoDialogBinding::bind)

    /**
     * No title and a transparent window background leave the layout to draw the popup, with the
     * DialogBottomAnim window animation.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).apply {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.let {
            it.setWindowAnimations(R.style.DialogBottomAnim)
            it.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        activity.binding.presentView.gifView.resumePlay()
        activity.isFinished = false
    }

    override fun onStart() {
        super.onStart()
        // Width is set in onStart, once the dialog window exists, to 80% of the system display
        // width; for example, 1080 px gives 864 px.
        dialog?.window?.setLayout((Resources.getSystem().displayMetrics.widthPixels * 0.8).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val gifFile = pickFile.resolvePath(activity)
        // Only the displayed text swaps the /storage/emulated/0 prefix for a label; gifFile itself
        // is passed on unchanged.
        binding.filePathText.text = gifFile.replace("/storage/emulated/0", "内部存储")
        d_2.o(binding.pathActionButton, BoundClickAction(17, this, gifFile))
        // dismissAllowingStateLoss lets the popup close even after the state has been saved.
        d_2.o(binding.dismissButton) { dismissAllowingStateLoss() }
        activity.isFinished = true
    }
}
