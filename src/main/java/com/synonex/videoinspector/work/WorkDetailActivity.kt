/*
 * Shows one picked file, read from the "pick_file" intent extra, in a GifPresentView with a seek
 * bar, and closes with a toast when the extra is missing. The status bar and navigation bar
 * placeholder views are sized to the real bar heights. skipLoadingDialog first sets a transparent
 * navigation bar with light icons, and onFirstFrameShown rebuilds the same setup with dark icons.
 */
package com.synonex.videoinspector.work

import android.os.Bundle
import androidx.core.content.IntentCompat
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.util.c_2
import app.artwork.BooleanCallbackImpl
import app.artwork.SwitchLambda
import com.bumptech.glide.d_2
import com.synonex.videoinspector.R
import com.synonex.videoinspector.base.BaseActivityKt
import com.synonex.videoinspector.databinding.ActivityWorkDetailBinding
import com.synonex.videoinspector.gif.PickFile
import com.synonex.videoinspector.gif.GifPresentView
import activityresult.AppContext
import app.binding.BindingFactory
import app.gif2.FirstFrameCallback
import kotlinx.coroutines.Dispatchers
import app.media.ScreenUtil
import app.work.WorkDetailClickHandler
import app.work.WorkDetailLazyAction
import app.systembar.DialogBuilder
import app.util2.AppUtils
import viewbinding.ViewBindingProperty

class WorkDetailActivity: BaseActivityKt(R.layout.activity_work_detail), FirstFrameCallback {
    companion object {}
    internal val binding: ActivityWorkDetailBinding by ViewBindingProperty(BindingFactory(18))
    private var immersive = true
    internal var isLoading = false
    @JvmField
    internal var isFinished = false
    @JvmField
    internal var pickFile: PickFile? = null
    @JvmField var startTime: Long = 0
    internal var isPlaying = false

    /**
     * A transparent first frame switches the bars to dark icons, since initSystemBar sets light
     * ones. The dark-icon flags are set before build().
     */
    override fun onFirstFrameShown() {
        val systemBarHelper = DialogBuilder(this)
        val params = systemBarHelper.options
        params.flagF = false
        params.gravity = 0
        systemBarHelper.transparentNavigationBar()
        systemBarHelper.options.flagD = true
        systemBarHelper.navigationBarDarkIcon(true)
        systemBarHelper.build()
    }

    /**
     * Unlike onFirstFrameShown, both dark-icon switches are off here; it returns true without
     * keeping the builder.
     */
    override fun skipLoadingDialog(): Boolean {
        val systemBarHelper = DialogBuilder(this)
        val params = systemBarHelper.options
        params.flagF = false
        params.gravity = 0
        systemBarHelper.transparentNavigationBar()
        systemBarHelper.options.flagD = false
        systemBarHelper.navigationBarDarkIcon(false)
        systemBarHelper.build()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // IntentCompat picks the typed or untyped extra lookup by API level, and a null intent
        // also yields null.
        val fileInfo = intent?.let { IntentCompat.getParcelableExtra(it, "pick_file", PickFile::class.java) }
        if (fileInfo == null){
            showToast(R.string.open_file_fail)
            finish()
            // finish() does not stop onCreate, so the return keeps the rest of the method from
            // using a missing file.
            return
        }
        pickFile = fileInfo
        val imageFile = fileInfo.tempFile
        AppUtils.logInfo("WorkDetailPage", "imageFile = $imageFile")

        val imageView = binding.presentView
        // Both listeners are attached before loadFile, so they are in place when loading starts.
        // The 125 dp margin is converted with truncation, for example 343 px at density 2.75.
        imageView.setFirstFrameTransparencyCallback(this)
        imageView.gifView.setPlayEventListener(BooleanCallbackImpl(this, 2))
        imageView.setSurfaceBackgroundColor(getColor(R.color.gif_png_preview_background))
        // The seek bar inside playControls drives playback; the 125 dp go to the view's bottom
        // margin argument.
        GifPresentView.loadFile(
            imageView, imageFile, lifecycle, binding.sealDragSeekBar,
            SwitchLambda(16, this, imageView), WorkDetailLazyAction(this, 2), null, null,
            (AppContext.instance.context.resources.displayMetrics.density * 125).toInt(), 0
        )
        // size the status bar and navigation bar placeholders
        val statusBarHeight = ScreenUtil.getStatusBarHeight()
        binding.statusBarSpace.run {
            // Assigning layoutParams back, instead of only changing it, makes the view request a
            // new layout with the new height.
            layoutParams = layoutParams.apply {
                height = statusBarHeight
            }
            AppUtils.logInfo("WorkDetailPage", "adjust status bar height:$statusBarHeight")
        }
        val navigationBarHeight = ScreenUtil.getNavigationBarHeight()
        binding.navigationBarSpace.run {
            layoutParams = layoutParams.apply {
                height = navigationBarHeight
            }
            AppUtils.logInfo("WorkDetailPage", "adjust navigation bar height:$navigationBarHeight")
        }

        val clickListener = WorkDetailClickHandler(this, 2)
        d_2.o(binding.actionBtn, clickListener)
        val tag = "WorkDetailActivity"
        c_2.A(
            tag,
            null,
            lifecycleScope,
            Dispatchers.IO,
            2
        )
    }
}
