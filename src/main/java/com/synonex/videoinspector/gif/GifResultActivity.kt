/*
 * Shows a finished GIF described by a MakeFile from the intent, with an optional seek bar, a feed
 * ad or a fixed-height placeholder, and save and back handling when the file is not a content URI.
 * onCreate checks the extra and finishes at once if it is unusable. Otherwise it starts playback
 * through GifPresentView.loadFile, launches StoragePathCoroutine, prepares lifecycleHelper and
 * hands each button its handler. lifecycleHelper receives every activity result and is released in
 * onDestroy. adHelper follows onPause, onResume and onDestroy, and stays null when ads are
 * skipped, so those calls then do nothing.
 */
package com.synonex.videoinspector.gif

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.IntentCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import activityresult.AppContext
import com.bumptech.glide.d_2
import com.synonex.videoinspector.R
import com.synonex.videoinspector.base.BaseActivityKt
import com.synonex.videoinspector.databinding.GifResultBinding
import com.synonex.videoinspector.view.SealDragSeekBar
import kotlinx.coroutines.Dispatchers
import app.gif2.FirstFrameCallback
import app.gif2.GifExportController
import app.gif2.GifPermissionClickHandler
import app.gif2.GifResultFeedAd
import app.gif2.ResultEventHandler
import app.gif2.StoragePathCoroutine
import app.init.AdSdkInitializer
import kotlinx.coroutines.launch
import state.ActivityHolderRef
import app.media.ActivityStack
import app.media.ScreenUtil
import app.ellavan.ActionLambda
import app.systembar.DialogBuilder
import app.upgrade.TaggedAction
import app.util2.AppUtils
import viewbinding.ViewBindingProperty

class GifResultActivity : BaseActivityKt(R.layout.gif_result), FirstFrameCallback {

    /**
     * Stays null when AdSdkInitializer.skipInit is true, and every lifecycle call on it is
     * null-safe.
     */
    private var adHelper: GifResultFeedAd? = null
    var makeFile: MakeFile? = null

    /**
     * Receives prepare() in onCreate, each onActivityResult, and release() in onDestroy.
     */
    private val lifecycleHelper: ActivityHolderRef = ActivityHolderRef(this)

    /**
     * Applies the status bar style with flagD false as a side effect and returns true on every
     * call.
     */
    override fun skipLoadingDialog(): Boolean {
        val builder = DialogBuilder(this)
        val params = builder.options
        // flagC is full screen, gravity the status bar colour, flagD dark status bar icons.
        params.flagC = false
        params.gravity = 0
        params.flagD = false
        builder.statusBarColor(2131099695)
        builder.commit()
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        lifecycleHelper.onResult(requestCode, resultCode, data)
    }

    /**
     * Uses the same style as skipLoadingDialog except that flagD is true, so the status bar
     * changes once the GIF's first frame has been drawn.
     */
    override fun onFirstFrameShown() {
        val builder = DialogBuilder(this)
        val params = builder.options
        params.flagC = false
        params.gravity = 0
        params.flagD = true
        builder.statusBarColor(2131099695)
        builder.commit()
    }

    /**
     * Binds the first child of the content view, so it can only be read once that child exists;
     * the !! throws if the content view is not found.
     */
    internal val binding: GifResultBinding by ViewBindingProperty { activity: GifResultActivity ->
        GifResultBinding.bind(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // IntentCompat gives the typed lookup on old and new API levels alike; a null intent
        // yields null.
        val makeFile = intent?.let { IntentCompat.getParcelableExtra(it, "make_file", MakeFile::class.java) }

        AppUtils.logInfo("GifResultPage", "handle $makeFile")
        // A missing extra, or one whose hasUriAndFile() is false, ends the page here, so no
        // player, ad, coroutine or helper is set up.
        if (makeFile == null || !makeFile.hasUriAndFile()) {
            showToast(R.string.c_gifmake_12)
            finish()
            ActivityStack.trackActivity(this)
            return
        }
        // The share and delete handlers read the page's file from here.
        this.makeFile = makeFile

        with(binding) {
            val targetGifView = presentView
            var seekbar: SealDragSeekBar? = seekBar
            targetGifView.setFirstFrameTransparencyCallback(this@GifResultActivity)
            // A missing extra counts as true, so the seek bar shows unless the caller passes false
            // explicitly.
            val showProg = intent?.getBooleanExtra("enable_progressbar", true) == true
            if (!showProg) {
                d_2.A(seekBar)
                // loadFile receives null, so playback runs without a seek bar.
                seekbar = null
            }
            targetGifView.setSurfaceBackgroundColor(getColor(R.color.colorPreviewBackground))
            GifPresentView.loadFile(
                targetGifView,
                makeFile.file,
                lifecycle,
                seekbar,
                ActionLambda(2, this@GifResultActivity, targetGifView, makeFile),
                TaggedAction(14, this@GifResultActivity),
                null, null, null, 224
            )

            val feedFrameLayout = seekBarFrame
            // 无需展示信息流广告时不加载广告
            if (AdSdkInitializer.skipInit) {
                secondView.updateLayoutParams {
                    // Converts 120 dp to pixels with the screen density: 120 × 3.0 = 360 px on a
                    // density-3 screen, and toInt drops any fraction.
                    height = (120 * AppContext.current.context.resources.displayMetrics.density).toInt()
                }
                feedFrameLayout.applyFixedSize()
                AppUtils.logInfo("GifResultPage", "no need feedad")
            } else {
                // adContainer is set right after construction, before any onResume can call
                // resumeAd.
                adHelper = GifResultFeedAd(this@GifResultActivity, feedFrameLayout).apply {
                    adContainer = adFrame
                }
            }
            // Runs on the main thread in lifecycleScope, so it is cancelled if the activity is
            // destroyed before it finishes.
            lifecycleScope.launch(Dispatchers.Main) { StoragePathCoroutine(this@GifResultActivity, makeFile)(this) }

            lifecycleHelper.prepare()

            // 返回键表现行为
            if (!makeFile.isContentUri()) {
                // Only files that are not content URIs get the export controller; its back
                // callback is bound to this activity as lifecycle owner and is removed when the
                // activity is destroyed.
                val galleryCtrl = GifExportController(this@GifResultActivity, makeFile)
                AppUtils.logInfo("GifExptGalyCtrl", "init")
                onBackPressedDispatcher.addCallback(this@GifResultActivity, galleryCtrl.backPressedCallback)

                firstCompatText.let {
                    // On Q and above the text keeps its layout value and the handler gets 0; below
                    // Q the text becomes gif_save_to_gallery and the handler gets 1.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        d_2.o(it, GifPermissionClickHandler(this@GifResultActivity, galleryCtrl, 0))
                    } else {
                        it.setText(R.string.gif_save_to_gallery)
                        d_2.o(it, GifPermissionClickHandler(this@GifResultActivity, galleryCtrl, 1))
                    }
                    it.visibility = View.VISIBLE
                }
                // secondCompatText is made visible only in this non-content-URI branch.
                secondCompatText.visibility = View.VISIBLE
            }
            d_2.o(imageView, ResultEventHandler(this@GifResultActivity, 1))

            val statusBarHeight = ScreenUtil.getStatusBarHeight()
            // 给状体添加高度
            firstView.updateLayoutParams {
                height = statusBarHeight
            }
            AppUtils.logInfo("GifResultPage", "adjust status bar height:$statusBarHeight")
        }
    }

    /**
     * super runs first, then the helper is released and any ad destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        lifecycleHelper.release()
        adHelper?.destroyAd()
    }

    /**
     * Marks both the helper and its feed manager as not resumed and cancels the helper's pending
     * delay; onResume calls resumeAd in turn.
     */
    override fun onPause() {
        super.onPause()
        adHelper?.let {
            it.resumed = false
            it.cancelDelay()
            it.feedManager.resumed = false
        }
    }

    override fun onResume() {
        super.onResume()
        adHelper?.resumeAd()
    }
}
