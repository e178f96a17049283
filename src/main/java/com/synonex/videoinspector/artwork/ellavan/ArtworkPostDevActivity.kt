/*
 * Hosts the post-development page. onCreate checks the export settings and redo list held in
 * ArtworkState, and on success wires four lazily created controllers to six view bindings: the
 * sample list, the tweak panels, the large-size tip bubble, and the make and overall make panels.
 * On any failed check it shows a toast and finishes instead. The controllers are given this
 * activity and reach back through its bindings and flags. The lifecycle callbacks forward to them:
 * pause and resume drive the current sample, activity results go to the purchase helper, and
 * onDestroy uses backPressed and exitCode to decide between adopting the chosen sample and the
 * cleanup branch.
 */
package com.synonex.videoinspector.artwork.ellavan

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import androidx.core.view.doOnLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import activityresult.AppContext
import app.artwork.ArtworkState
import app.artwork.ClickHandler
import app.artwork.CaseClickHandler
import app.upgrade.ViewBindingFactory
import com.synonex.videoinspector.R
import com.synonex.videoinspector.activity.MainActivity
import com.synonex.videoinspector.base.BaseActivityKt
import com.synonex.videoinspector.databinding.ActivityArtworkPostDevBinding
import com.synonex.videoinspector.databinding.PostDevLargeFinalSizeTipsBinding
import com.synonex.videoinspector.databinding.PostDevMakePanelBinding
import com.synonex.videoinspector.databinding.PostDevOverallMakePanelBinding
import com.synonex.videoinspector.databinding.PostDevSampleTweakPanelBinding
import com.synonex.videoinspector.databinding.PostDevSummaryPanelBinding
import app.media.Logger
import kotlinx.coroutines.Dispatchers
import viewbinding.ViewBindingProperty
import font.FontLoader
import app.ellavan.FrameCountClickAction
import app.ellavan.CrDiffAction
import app.ellavan.ClickAction
import app.ellavan.IgnoreViewClick
import app.ellavan.IgnoreViewTap
import app.ellavan.SpeedChangeObserver
import app.ellavan.OverallMakeController
import app.ellavan.PanelHideAction
import app.ellavan.PostDevClickListener
import app.ellavan.LargeSizeTipsHelper
import app.ellavan.SampleDimensionsController
import app.ellavan.PostDevPanel
import app.ellavan.SampleInfo
import app.ellavan.TweakClickAction
import app.unveil.ActivityCallbacks
import app.systembar.DialogBuilder
import app.media.ActivityStack
import app.media.ScreenUtil

class ArtworkPostDevActivity : BaseActivityKt(R.layout.activity_artwork_post_dev) {

    val binding: ActivityArtworkPostDevBinding by ViewBindingProperty(ViewBindingFactory(17))
    val summaryPanelBinding: PostDevSummaryPanelBinding by ViewBindingProperty(ViewBindingFactory(18))
    internal val sizeTipsBinding: PostDevLargeFinalSizeTipsBinding by ViewBindingProperty(ViewBindingFactory(19))
    internal val makePanelBinding: PostDevMakePanelBinding by ViewBindingProperty(ViewBindingFactory(20))
    internal val overallMakePanelBinding: PostDevOverallMakePanelBinding by ViewBindingProperty(ViewBindingFactory(21))
    val tweakPanelBinding: PostDevSampleTweakPanelBinding by ViewBindingProperty(ViewBindingFactory(22))

    /**
     * Created on first access. Besides the success path of onCreate, that access can be the one in
     * onPause or onDestroy, so a failed verification still creates this controller.
     */
    val samplePresentController: PostDevPanel by lazy {
        PostDevPanel(this)
    }

    // Java and the animators read the Lazy itself (sampleLargeController.getValue()).
    @JvmField
    val sampleLargeController: Lazy<LargeSizeTipsHelper> = lazy {
        LargeSizeTipsHelper(this)
    }

    val makeController: SampleDimensionsController by lazy {
        SampleDimensionsController(this)
    }

    val overallMakeController: OverallMakeController by lazy {
        OverallMakeController(this)
    }

    /**
     * Set only in onBackPressed. onDestroy treats false as an unexpected exit.
     */
    var backPressed = false

    var stateFlag = false

    /**
     * Read in onDestroy: after a back press, the value -19439 skips the cleanup toast branch.
     */
    var exitCode = 0

    /**
     * Set once the first-sample work of this page is done (the long-press tips handled, the large
     * size tips shown), so it is not done again.
     */
    @JvmField
    var isLoaded = false

    /**
     * Replaces loadingDialog with a DialogBuilder that is configured and initialised here, then
     * returns true.
     */
    override fun skipLoadingDialog(): Boolean {
        val options = DialogBuilder(this)
        options.options.flagD = false
        // A status bar colour of 0 leaves the status bar transparent.
        options.options.gravity = 0
        options.navigationBarDarkIcon(false)
        options.init()
        loadingDialog = options
        return true
    }

    /**
     * Touching overallMakeController creates it if it does not exist yet. The result is forwarded
     * only when a purchaseHelper exists and has a pending handler; otherwise it is dropped after
     * super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val helper = overallMakeController.purchaseHelper
        if (helper != null) {
            Logger.logInfo("EllaVanPage", "inform activity result")
            val resultHandler = helper.pending
            resultHandler?.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        // Lets onDestroy tell a back-press exit from any other way of leaving the page.
        backPressed = true
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Passing null instead of savedInstanceState means the base class restores no saved state.
        super.onCreate(null)

        // The checks run in order: input valid, export file at least 100 bytes, redo list not
        // empty, and width and height both positive. Each failure logs its reason and falls
        // through to the toast and finish at the end. A missing file has length 0, so it fails the
        // second check.
        if (ArtworkState.isInputValid()) {
            if (ArtworkState.exportSettings.file.length() < 100L) {
                Logger.logInfo("artDHolder", "verify failed due to estimating file")
            } else if (ArtworkState.redoList.isEmpty()) {
                Logger.logInfo("artDHolder", "verify failed due to enc frm list")
            } else {
                val estimated = ArtworkState.exportSettings
                if (estimated.width > 0 && estimated.height > 0) {
                    com.bumptech.glide.d_2.a = androidx.media3.common.s_2(21)

                    // Sample list
                    val presenter = samplePresentController
                    val presenterActivity = presenter.activity
                    val handler = Handler(Looper.getMainLooper())
                    // One task on a main-looper handler is shared by the click handler, the item
                    // animator and the scroll listener below, so all three act on the same
                    // playback work.
                    val playTask = CaseClickHandler(
                        presenter,
                        handler,
                        androidx.core.content.res.a_2(20, presenter, presenterActivity),
                        presenterActivity,
                        1,
                    )
                    val sampleRecycler = presenterActivity.binding.sampleRecycler
                    val clickCallback = ClickHandler(10, presenter, playTask)
                    val tweakController = presenter.animHelper
                    // The adapter shows presenter.tabs, the same list onDestroy and onResume later
                    // cast and search for the chosen sample.
                    val adapter =
                        SampleAdapter(presenter.activity, tweakController, presenter.tabs, clickCallback)
                    adapter.registerAdapterDataObserver(`SamplePresentController$initSampleRecv$2$1`(presenter))
                    sampleRecycler.adapter = adapter
                    presenterActivity.binding.sampleRecycler.layoutManager =
                        LinearLayoutManager(presenter.activity, LinearLayoutManager.HORIZONTAL, false)
                    presenterActivity.binding.sampleRecycler.itemAnimator =
                        `SamplePresentController$initSampleRecv$3`(presenterActivity, presenter, playTask)
                    presenterActivity.binding.sampleRecycler.addOnScrollListener(
                        `SamplePresentController$initSampleRecv$4`(presenterActivity, presenter, playTask)
                    )
                    com.bumptech.glide.d_2.o(presenterActivity.binding.primaryButton, PostDevClickListener(presenterActivity, 2))
                    com.bumptech.glide.d_2.o(presenterActivity.binding.secondaryButton, PostDevClickListener(presenterActivity, 3))
                    val typeface = FontLoader.numberTypeface()
                    // With no number typeface available, the six summary text views keep their
                    // layout font.
                    if (typeface != null) {
                        val summary = presenter.binding
                        summary.textView4.typeface = typeface
                        summary.textView3.typeface = typeface
                        summary.textView2.typeface = typeface
                        summary.textView6.typeface = typeface
                        summary.yyTextView1.typeface = typeface
                        summary.textView5.typeface = typeface
                    }

                    // Tweak panels
                    val tweakActivity = tweakController.activity
                    val scalePanel = tweakActivity.tweakPanelBinding.scalePanel
                    val optionPanel = tweakActivity.tweakPanelBinding.optionPanel
                    val tweakAnchor = tweakActivity.summaryPanelBinding.tweakAnchor
                    // Positioning needs the real size and position of both the anchor and the
                    // scale panel. doOnLayout runs at once if a view is already laid out, and
                    // otherwise after its next layout, so the body runs only when both are ready.
                    tweakAnchor.doOnLayout {
                        scalePanel.doOnLayout {
                            Logger.logInfo("SampleTweakCtrl", "on scale panel layout")
                            // Offset of the anchor relative to the panel's parent, climbing at most four levels
                            val parent = scalePanel.parent
                            var view: View = tweakAnchor
                            var offsetTop = 0.0f
                            var offsetLeft = 0.0f
                            // Sums top and left of the anchor and its ancestors. The parent's own
                            // offset is added before the loop stops at it, and the loop gives up
                            // after four views. For example, an anchor at top 40 inside the
                            // panel's parent at top 100 gives offsetTop 140.
                            for (i in 0 until 4) {
                                offsetTop += view.top.toFloat()
                                offsetLeft += view.left.toFloat()
                                if (view == parent) {
                                    break
                                }
                                view = view.parent as View
                            }
                            // 2 dp in pixels plus the anchor height below its top: with density 3,
                            // height 60 and offsetTop 140, panelTop is 6 + 60 + 140 = 206.
                            val panelTop = 2 * AppContext.instance.context.resources.displayMetrics.density +
                                tweakAnchor.height + offsetTop
                            Logger.logInfo("SampleTweakCtrl", "related left:$offsetLeft top:$panelTop")
                            // Right-aligns the scale panel with the anchor: an anchor 200 wide, a
                            // panel 500 wide and offsetLeft 600 give a translationX of 300. The
                            // option panel instead starts at offsetLeft, at the same top.
                            scalePanel.translationX = tweakAnchor.width - scalePanel.width + offsetLeft
                            scalePanel.translationY = panelTop
                            // These seek bar, button and speed handlers are set only once
                            // positioning has run; the entry and close buttons below are wired
                            // immediately.
                            tweakActivity.tweakPanelBinding.scaleSeekBar.setOnProgressChangedListener(
                                ActivityCallbacks(tweakController, tweakActivity, 2)
                            )
                            com.bumptech.glide.d_2.o(tweakActivity.tweakPanelBinding.scaleDownButton, TweakClickAction(tweakActivity, tweakController, 0))
                            com.bumptech.glide.d_2.o(tweakActivity.tweakPanelBinding.scaleResetButton, TweakClickAction(tweakActivity, tweakController, 1))
                            com.bumptech.glide.d_2.o(tweakActivity.tweakPanelBinding.scaleUpButton, TweakClickAction(tweakActivity, tweakController, 2))
                            optionPanel.translationX = offsetLeft
                            optionPanel.translationY = panelTop
                            tweakActivity.tweakPanelBinding.optionPicker.observeSpeed(tweakActivity, SpeedChangeObserver(tweakController))
                        }
                    }
                    tweakActivity.binding.overScrollLayout.setOnOverScrollListener(
                        androidx.core.view.inputmethod.a_2(9, tweakActivity)
                    )
                    com.bumptech.glide.d_2.o(tweakActivity.summaryPanelBinding.optionEntry, TweakClickAction(tweakController, tweakActivity, 3))
                    com.bumptech.glide.d_2.o(tweakActivity.tweakPanelBinding.optionCloseButton, PanelHideAction(tweakController, optionPanel, 0))
                    com.bumptech.glide.d_2.o(tweakActivity.summaryPanelBinding.scaleEntry, TweakClickAction(tweakController, tweakActivity, 4))
                    com.bumptech.glide.d_2.o(tweakActivity.tweakPanelBinding.scaleCloseButton, PanelHideAction(tweakController, scalePanel, 1))
                    com.bumptech.glide.d_2.o(scalePanel, IgnoreViewClick)
                    com.bumptech.glide.d_2.o(optionPanel, IgnoreViewTap)

                    // Large size tip bubble
                    val largeController = sampleLargeController.value
                    val tipBubble = largeController.binding.tipsLayout
                    val largeActivity = largeController.activity
                    tipBubble.doOnLayout {
                        val sizeAnchor = largeActivity.summaryPanelBinding.sizeAnchor
                        sizeAnchor.doOnLayout {
                            Logger.logInfo("SampleLargeCtrl", "on tip bubble layout")
                            // Offset of the anchor relative to the bubble's parent, climbing at most four levels
                            val parent = tipBubble.parent
                            var view: View = sizeAnchor
                            var offsetTop = 0.0f
                            var offsetLeft = 0.0f
                            for (i in 0 until 4) {
                                offsetTop += view.top.toFloat()
                                offsetLeft += view.left.toFloat()
                                if (view == parent) {
                                    break
                                }
                                view = view.parent as View
                            }
                            // Places the bubble 2 dp above the anchor and aligns its right edge
                            // with the anchor's right edge. For example, offsetTop 150, density 3
                            // and bubble height 80 give a top of 150 - 86 = 64.
                            val bubbleTop = offsetTop -
                                (2 * AppContext.instance.context.resources.displayMetrics.density + tipBubble.height)
                            val bubbleLeft = offsetLeft - (tipBubble.width - sizeAnchor.width)
                            Logger.logInfo("SampleLargeCtrl", "related left:$bubbleLeft top:$bubbleTop")
                            // Both offsets are clamped at 0, so the bubble is never moved above or
                            // left of its parent's origin. An offsetTop of 50 with the same
                            // numbers would give -36, which becomes 0.
                            tipBubble.translationX = Math.max(bubbleLeft, 0.0f)
                            tipBubble.translationY = Math.max(bubbleTop, 0.0f)
                        }
                    }

                    // Make panel
                    val make = makeController
                    val makeActivity = make.activity
                    make.showDimension(makeActivity)
                    com.bumptech.glide.d_2.o(makeActivity.makePanelBinding.dimensionButton, FrameCountClickAction(0, makeActivity, make))
                    FontLoader.applyNumberFont(makeActivity.makePanelBinding.dimensionText)
                    val frameCountText = makeActivity.makePanelBinding.frameCountText
                    val sample = ArtworkState.exportSettings
                    // The text and make.progress start from the same frameCount, so the display
                    // and the controller agree before any pick.
                    frameCountText.text = sample.frameCount.toString()
                    make.progress = sample.frameCount
                    com.bumptech.glide.d_2.o(makeActivity.makePanelBinding.frameCountButton, FrameCountClickAction(3, makeActivity, make))
                    FontLoader.applyNumberFont(frameCountText)
                    // The colour-difference value starts from the estimated sample's, as
                    // CrDiffAction applies a pick: stored on the controller and shown in colorText.
                    make.zoomScale = ArtworkState.exportSettings.dltE
                    makeActivity.makePanelBinding.colorText.text = make.zoomScale.toString()
                    com.bumptech.glide.d_2.o(makeActivity.makePanelBinding.colorButton, CrDiffAction(makeActivity, make, makeActivity.makePanelBinding.colorText))
                    FontLoader.applyNumberFont(makeActivity.makePanelBinding.colorText)
                    val navigationBarHeight = ScreenUtil.getNavigationBarHeight()
                    androidx.media3.common.util.c_2.C("navigation bar height:", navigationBarHeight, "EllaVanPage")
                    // The spacer is resized only for a positive height; otherwise it keeps its
                    // layout height.
                    if (navigationBarHeight > 0) {
                        makeActivity.makePanelBinding.navigationBarSpace.updateLayoutParams {
                            height = navigationBarHeight
                        }
                    }
                    com.bumptech.glide.d_2.o(makeActivity.makePanelBinding.makeButton, FrameCountClickAction(1, makeActivity, make))

                    // Overall make panel
                    val overall = overallMakeController
                    // Passes the controller's current loopCount back through its setter, so
                    // whatever that setter does runs once with the existing value.
                    overall.setLoopCount(overall.loopCount)
                    val overallBinding = overall.binding
                    val optionLayout = overallBinding.optionLayout
                    val overallActivity = overall.activity
                    com.bumptech.glide.d_2.o(optionLayout, ClickAction(overallActivity, overall, 0))
                    val confirmAction = ClickAction(overallActivity, overall, 1)
                    com.bumptech.glide.d_2.o(overallBinding.confirmButton, confirmAction)
                    overall.checkLoginAsync(overallActivity, true)

                    com.bumptech.glide.d_2.o(binding.backButton, PostDevClickListener(this, 0))

                    val statusBarHeight = ScreenUtil.getStatusBarHeight()
                    // Unlike the navigation bar spacer, this one is always set, even to 0.
                    binding.statusBarSpace.updateLayoutParams {
                        height = statusBarHeight
                    }
                    Logger.logInfo("EllaVanPage", "adjust status bar height:$statusBarHeight")
                    binding.backButton.visibility = View.VISIBLE
                    androidx.media3.common.util.c_2.A("ArtworkPostDevActivity", null, lifecycleScope, Dispatchers.IO, 2)
                    // Returning here skips the failure tail, so the code below runs only when one
                    // of the checks failed.
                    return
                }
                Logger.logInfo("artDHolder", "verify failed due to dimension")
            }
        }

        // The failure path: a toast and finish.
        showToast(R.string.frame_list_gen_failure)
        finish()
        ActivityStack.trackActivity(this)
    }

    /**
     * Runs on every exit, including after a failed verification in onCreate, where these lazy
     * accesses may create the controllers for the first time and backPressed is still false.
     */
    override fun onDestroy() {
        super.onDestroy()
        val presenter = samplePresentController
        val presenterActivity = presenter.activity
        val wasBackPressed = presenterActivity.backPressed
        @Suppress("UNCHECKED_CAST")
        val samples = presenter.tabs as ArrayList<SampleInfo>
        // On an exit without a back press, the first chosen sample replaces
        // ArtworkState.exportSettings, but only when its hashCode differs from the current one and
        // the user is premium. Equal hash codes count as the same sample, and no chosen sample
        // changes nothing.
        if (!wasBackPressed) {
            Logger.warn("SamplePresentCtrl", "exit unexpectedly")
            val selected = samples.firstOrNull { it.chosen }
            if (selected != null && selected.hashCode() != ArtworkState.exportSettings.hashCode()) {
                if (ArtworkState.isPremium()) {
                    Logger.logInfo("SamplePresentCtrl", "change estimated sample:$selected")
                    ArtworkState.exportSettings = selected
                } else {
                    Logger.logInfo("SamplePresentCtrl", "no purchase")
                }
            }
        } else if (presenterActivity.exitCode != -19439 && samples.isNotEmpty()) {
            presenterActivity.showToast("已清理全部样例文件")
            com.bumptech.glide.d_2.x(androidx.lifecycle.b(12, presenter))
        }
        // These three steps run in every branch.
        makeController.sampleJob?.release()
        overallMakeController.onDestroy()
        MainActivity.lastMainFuncTime = SystemClock.uptimeMillis()
    }

    override fun onPause() {
        super.onPause()
        // Paired with the resume in onResume. The device conflict dialog also calls the same pause
        // and resume pair.
        samplePresentController.pauseCurrentGif()
    }

    override fun onResume() {
        super.onResume()
        samplePresentController.resumeCurrentGif()
        val overall = overallMakeController
        val overallActivity = overall.activity
        // When a sample is chosen, the overall make panel is rebound to the first chosen one on
        // every resume; with none chosen, the panel keeps its previous content.
        val selected = (overallActivity.samplePresentController.tabs as ArrayList<SampleInfo>).firstOrNull { it.chosen }
        if (selected != null) {
            Logger.logInfo("EllaVanPage", "on resume selected:$selected")
            overall.bindPanel(overallActivity, selected)
        }
    }
}
