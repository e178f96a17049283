/*
 * Displays the finished GIF from ArtworkState.makeFile, wires the save, share and page actions,
 * and loads file details in the background. onCreate first checks the artwork state and finishes
 * with a toast if the check fails. Otherwise it sets up the GIF view, launches the IO and
 * main-thread jobs, and attaches the share listeners through resultHolder. The shareHelper in
 * resultHolder is shared state: onActivityResult forwards one result to it, and onDestroy releases
 * any helper still held. The back callback, registered at construction, replaces back navigation
 * with a text dialog.
 */
package com.synonex.videoinspector.artwork.ellavan.product

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import app.artwork.ArtworkState
import com.synonex.videoinspector.R
import com.synonex.videoinspector.activity.MainActivity
import com.synonex.videoinspector.base.BaseActivityKt
import com.synonex.videoinspector.databinding.ActivityProductUnveilBinding
import com.synonex.videoinspector.gif.GifPresentView
import font.FontLoader
import app.gif2.FirstFrameCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.media.ActivityStack
import app.dialog.TextDialogConfigurer
import share.ShareResultHolder
import app.systembar.DialogBuilder
import app.unveil.LoadFileInfoJob
import app.unveil.LoadFileSizeJob
import app.unveil.ShareClickListener
import app.unveil.ShowStoragePathAction
import app.unveil.UnveilClickHandler
import app.unveil.UnveilPageAction
import app.unveil.UnveilSaveLauncher
import app.util2.AppUtils
import app.util2.AppUtilKt
import app.media.Logger
import app.util2.ObjectUtil
import viewbinding.ViewBindingProperty

class ProductUnveilActivity : BaseActivityKt(R.layout.activity_product_unveil), FirstFrameCallback {

    internal val binding by ViewBindingProperty(ActivityProductUnveilBinding::bind)
    /**
     * It is created with the activity so that the share listeners and onActivityResult reach the
     * same holder.
     */
    private val resultHolder = ShareResultHolder(this)
    /**
     * The callback is enabled from the start, so a system back press never finishes the activity
     * and only shows the text dialog.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            showDialog(
                TextDialogConfigurer(
                    "为准确响应您的意图，请通过操作底部的四个按钮来退出当前页面哦",
                    "好的",
                    true,
                    null
                )
            )
        }

    }

    init {
        // It is registered with the activity as the lifecycle owner, so the dispatcher drops it
        // when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    /**
     * Differs from skipLoadingDialog only in the dark status bar icons (flagD). Runs when the GIF's
     * first frame turns out to hold transparent pixels.
     */
    override fun onFirstFrameShown() {
        DialogBuilder(this).apply {
            options.flagC = false
            options.gravity = 0
            options.flagD = true
            navigationBarColor(0x7f060027)
            init()
            loadingDialog = this
        }
    }

    override fun skipLoadingDialog(): Boolean {
        // This builds the same dialog as onFirstFrameShown but with flagD false, stores it in
        // loadingDialog, and always returns true.
        DialogBuilder(this).apply {
            options.flagC = false
            options.gravity = 0
            options.flagD = false
            navigationBarColor(0x7f060027)
            init()
            loadingDialog = this
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        resultHolder.apply {
            val shareHelper = shareHelper
            // The field is cleared before destroy, so a later result finds no helper and is
            // ignored; each helper receives at most one result.
            if (shareHelper != null) {
                Logger.logInfo("ProductUnveilPage", "inform activity result")
                shareHelper.onActivityResult(requestCode, resultCode, data)
                this.shareHelper = null
                shareHelper.destroy()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val inputValid = ArtworkState.isInputValid()
        // The activity finishes when the input is invalid or the output lacks a uri and file. The
        // log only fires when the input was valid, so it points to the file check as the cause.
        if (!inputValid || !ArtworkState.makeFile.hasUriAndFile()) {
            if (inputValid) {
                Logger.logInfo("artDHolder", "verify failed due to producing file")
            }
            showToast(R.string.album_overall_make_tile_indicate)
            finish()
            // Tracking still happens on this early path, and the return skips all view setup
            // below.
            ActivityStack.trackActivity(this)
            return
        }
        val saveLauncher = UnveilSaveLauncher(this)

        if (ArtworkState.makeFile.isContentUri()) {
            com.bumptech.glide.d_2.A(binding.f)
        } else {
            // For a file that is not a content uri, saveAuto is tried first, and
            // toLocalStorageStep2 runs only when saveAuto returns false.
            com.bumptech.glide.d_2.o(binding.f) {
                if (!saveLauncher.saveAuto()) saveLauncher.toLocalStorageStep2()
            }
        }
        // Present result file
        val gifFile = ArtworkState.makeFile.file
        val gifView = binding.n.apply {
            setFirstFrameTransparencyCallback(this@ProductUnveilActivity)
            setSurfaceBackgroundColor(getColor(R.color.black))
        }
        // Mask 224 leaves the player config, slider drawer and bottom margin at their defaults.
        GifPresentView.loadFile(
            gifView,
            gifFile,
            lifecycle,
            binding.m,
            UnveilPageAction(this, 0),
            UnveilPageAction(this, 1),
            null, null, null, 224
        )
        // Lazy tasks
        // The file-info and file-size jobs run independently on IO with no ordering between them.
        lifecycleScope.launch(Dispatchers.IO, block = LoadFileInfoJob(this@ProductUnveilActivity, null) as suspend CoroutineScope.() -> Unit)
        lifecycleScope.launch(Dispatchers.IO, block = LoadFileSizeJob(this@ProductUnveilActivity, null) as suspend CoroutineScope.() -> Unit)
        val storagePathView = binding.u
        // The storage-path action receives the view and runs on the main dispatcher. All three
        // jobs belong to lifecycleScope and are cancelled with it.
        lifecycleScope.launch(Dispatchers.Main) {
            ShowStoragePathAction(this@ProductUnveilActivity, storagePathView)()
        }
        // loadTypeface may return null, and then the four text views keep their default font.
        FontLoader.loadTypeface()?.let {
            storagePathView.typeface = it
            binding.s.typeface = it
            binding.r.typeface = it
            binding.q.typeface = it
        }
        resultHolder.apply {
            with(activity.binding) {
                // Indices 0 to 3 are spread over k, h, i and j. Each listener gets this holder, so
                // the helper it creates can receive onActivityResult.
                com.bumptech.glide.d_2.o(k, ShareClickListener(activity, this@apply, 0))
                com.bumptech.glide.d_2.o(h, ShareClickListener(activity, this@apply, 1))
                com.bumptech.glide.d_2.o(i, ShareClickListener(activity, this@apply, 2))
            }
            // On this one channel, g and p are passed to d_2.A and g gets no UnveilClickHandler.
            // On any other channel, g gets the handler and p is left as is.
            if (ObjectUtil.isEqual(AppUtilKt.getChannel(), "honor")) {
                com.bumptech.glide.d_2.A(activity.binding.g)
                com.bumptech.glide.d_2.A(activity.binding.p)
            } else {
                com.bumptech.glide.d_2.o(activity.binding.g, UnveilClickHandler(activity, 1))
            }

            com.bumptech.glide.d_2.o(activity.binding.j, ShareClickListener(activity, this@apply, 3))
            FontLoader.applyTypeface(activity.binding.t)
        }
        androidx.media3.common.util.c_2.A("ProductUnveilActivity", null, lifecycleScope, Dispatchers.IO, 2)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Uses uptimeMillis, which is not wall-clock time and stops during deep sleep. Anything
        // compared with lastMainFuncTime must use the same clock.
        MainActivity.lastMainFuncTime = SystemClock.uptimeMillis()
        // This releases a helper still waiting for a result, in the same null-then-destroy order
        // used by onActivityResult.
        resultHolder.apply {
            shareHelper?.let {
                shareHelper = null
                it.destroy()
            }
        }
    }
}
