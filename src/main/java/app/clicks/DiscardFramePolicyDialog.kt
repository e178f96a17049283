/*
 * Builds and drives a bottom panel that hands ArtworkState.undoList to a two-column grid adapter
 * over the artwork fragment. Construction binds the layout by hand, then setupContent sizes the
 * panel from the fragment's measured views and passes a shared height holder to
 * PullUpAnimationListener, which shifts the preview while the panel shows. A failure during setup
 * sets applyFailed, so a later show() does nothing. dismiss() animates the panel out, while
 * dismissSafely closes the window at once and may resume the preview; onApplyFinished reports the
 * new frame count in a toast it keeps for cancelling.
 */
package app.clicks

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import activityresult.AppContext
import app.artwork.ArtworkState
import app.artwork.ClickHandler
import app.solbevel.Logger as SolbeVelLogger
import app.intent.ClickHandlerLambda
import app.media.GifMediaUtil
import app.media.Logger
import app.systembar.DialogBuilder
import app.upgrade.TaggedAction
import app.util2.AppUtils
import com.synonex.videoinspector.R
import com.synonex.videoinspector.artwork.ArtworkMainFragment
import com.synonex.videoinspector.artwork.discardframe.DiscardFramePolicyAdapter
import com.synonex.videoinspector.common.databinding.HpLayoutProgressDialogBinding
import com.synonex.videoinspector.databinding.DiscardFramePolicyChoosePanelBinding
import com.synonex.videoinspector.utils.GridItemDecoration
import com.synonex.videoinspector.view.BottomShowRoundAngleLinearLayout
import kotlin.jvm.internal.Ref

class DiscardFramePolicyDialog(
    val fragment: ArtworkMainFragment,
    private val resetPlayerOnDismiss: Boolean
) : Dialog(fragment.requireActivity(), 2131886329) {
    /**
     * Assigned in init only after every required child view is found; otherwise construction
     * throws before it is set.
     */
    val binding: DiscardFramePolicyChoosePanelBinding
    /**
     * Set when setupContent throws during construction; show() checks it so a half-built, already
     * dismissed panel is never shown.
     */
    private var applyFailed: Boolean = false
    /**
     * Last toast from onApplyFinished, kept so the next result can cancel it; cleared by
     * dismissSafely.
     */
    private var toast: Toast? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.discard_frame_policy_choose_panel, null)
        // id always holds the last view id looked up, so when a lookup fails the exception below
        // names that missing view.
        var id = R.id.content_layout
        var panelBinding: DiscardFramePolicyChoosePanelBinding? = null
        val contentLayout = ViewBindings.findChildViewById<BottomShowRoundAngleLinearLayout>(view, id)
        if (contentLayout != null) {
            id = R.id.recycler_view
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id)
            if (recyclerView != null) {
                val root = view as FrameLayout
                id = R.id.sb_ow_dres
                // These three views are only checked for presence; the binding does not keep them.
                if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                    id = R.id.sb_ow_enable
                    if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                        id = R.id.sb_ow_queryonce
                        if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                            id = R.id.sb_ow_transbar
                            val progress = ViewBindings.findChildViewById<View>(view, id)
                            if (progress != null) {
                                // The progress child gets its own nested binding, reached later as
                                // binding.progress.
                                val progressBinding = HpLayoutProgressDialogBinding.bind(progress)
                                panelBinding = DiscardFramePolicyChoosePanelBinding(root, contentLayout, recyclerView, progressBinding)
                            }
                        }
                    }
                }
            }
        }
        if (panelBinding == null) {
            val resName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resName")
        }
        binding = panelBinding
        AppUtils.logInfo("DiscardFramePolicyChooser", "init dialog")
        setContentView(binding.root)
        // Window setup runs only when content setup succeeds; any exception, such as the
        // no-policies case, shows a failure toast and closes the dialog without animation.
        try {
            setupContent()
            window?.let { SolbeVelLogger.setupWindow(it) }
        } catch (e: Exception) {
            applyFailed = true
            Logger.logThrowable("DiscardFramePolicyChooser", e)
            GifMediaUtil.showToastThrottled(
                AppContext.AppContextHolder.context.getString(R.string.media_pack_failed),
                0L,
                0,
                14
            )
            dismissSafely()
        }
    }

    /**
     * Throws when undoList is empty, which init turns into the failure path. It reads binding
     * views and the fragment's measured heights, so it needs setContentView done and the fragment
     * laid out; unmeasured views give zero heights.
     */
    fun setupContent() {
        val undoList = ArtworkState.undoList
        if (undoList.isEmpty()) {
            throw IllegalStateException("no policies")
        }
        val dialogBinding = binding
        val recyclerView = dialogBinding.recyclerView
        val adapter = DiscardFramePolicyAdapter(
            undoList,
            TaggedAction(4, this),
            ClickHandler(4, this, recyclerView)
        )
        // Two columns with a gap of 2 dp converted to pixels, for example 6 px at density 3.
        val layoutManager = GridLayoutManager(fragment.requireActivity(), 2)
        recyclerView.layoutManager = layoutManager
        recyclerView.addItemDecoration(
            GridItemDecoration(2, (2 * AppContext.AppContextHolder.context.resources.displayMetrics.density).toInt())
        )
        recyclerView.adapter = adapter
        recyclerView.postDelayed(androidx.core.content.res.a_2(14, adapter, recyclerView), 200L)

        val iconView = fragment.binding.l
        val iconTranY = iconView.translationY
        // When isRotated90 is true for startFrame, the width of binding.k stands in for its
        // height.
        val swap = ArtworkState.isRotated90(ArtworkState.startFrame)
        val playView = fragment.binding.k
        val previewHeight = if (swap) playView.width else playView.height
        val videoTranY = playView.translationY
        AppUtils.logInfo("DiscardFramePolicyChooser", "player height:$previewHeight swap:$swap tranY:$videoTranY iconTranY:$iconTranY")
        val opHeight = fragment.binding.q.height
        val playAreaHeight = fragment.binding.m.height - previewHeight
        val half = playAreaHeight / 2
        AppUtils.logInfo("DiscardFramePolicyChooser", "playAreaRemainHeight:$playAreaHeight opContainerHeight:$opHeight")

        // The IntRef lets the listener read the same height value that the layout params receive.
        val heightRef = Ref.IntRef()
        // Panel height is three quarters of the free play area plus opHeight minus one, capped at
        // 234 dp. Example: m height 1000, preview 600, opHeight 100, density 3 gives min(300 + 100
        // - 1, 702) = 399.
        heightRef.element = minOf(
            ((playAreaHeight * 0.75).toInt() + opHeight) - 1,
            (234 * AppContext.AppContextHolder.context.resources.displayMetrics.density).toInt()
        )

        val contentLayout = dialogBinding.contentLayout
        val layoutParams = contentLayout.layoutParams
        if (layoutParams == null) {
            throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
        }
        layoutParams.height = heightRef.element
        contentLayout.layoutParams = layoutParams
        AppUtils.logInfo("DiscardFramePolicyChooser", "change content area height to:${heightRef.element}")

        // The listener gets the starting translations of both views so it can offset from them,
        // and half the free area as its threshold.
        contentLayout.setShowListener(PullUpAnimationListener(heightRef, opHeight, half, videoTranY, playView, iconTranY, iconView, this, contentLayout))

        dialogBinding.progress.textView.text = "正在应用策略"
        val backgroundView = dialogBinding.root
        // The root gets a click action bound to this dialog; the content layout gets
        // NoOpViewAction, whose invoke does nothing.
        com.bumptech.glide.d_2.o(backgroundView, ClickHandlerLambda(5, this))
        com.bumptech.glide.d_2.o(contentLayout, NoOpViewAction.instance)
    }

    /**
     * Closes the window directly, skipping the animated dismiss below. An IllegalArgumentException
     * from super.dismiss, as when the window is no longer attached, is logged instead of thrown,
     * and the resume call still runs after it.
     */
    fun dismissSafely() {
        toast = null
        try {
            super.dismiss()
        } catch (e: IllegalArgumentException) {
            Logger.logThrowable("DiscardFramePolicyChooser", e)
        }
        if (resetPlayerOnDismiss) {
            fragment.binding.k.resumePausedPreview()
        }
    }

    /**
     * Animates the content layout out first; closing is left to the TaskRunner callback with code
     * 0.
     */
    override fun dismiss() {
        binding.contentLayout.animateHide(TaskRunner(this, 0))
    }

    /**
     * super.show() comes first so the window exists before the panel is shown without animation
     * and the bar styling is applied.
     */
    override fun show() {
        if (applyFailed) return
        super.show()
        binding.contentLayout.showImmediately()

        val builder = DialogBuilder.create(fragment.requireActivity(), this, "DiscardFramePolicyChooser")
        // Transparent status bar with light icons, coloured navigation bar.
        val barConfig = builder.options
        barConfig.gravity = 0
        barConfig.flagD = false
        builder.navigationBarColor(R.color.gifevene_1)
        builder.init()
        AppUtils.logInfo("DiscardFramePolicyChooser", "show dialog")
    }

    companion object {
        /**
         * True until the chooser is first opened in this process; only that first opening pauses
         * the preview behind it.
         */
        @JvmField
        var isShowAsFirstUsing = true

        /**
         * Hides the progress layout, picks frames again with pickFrames(false) and cancels the
         * previous toast so messages do not stack. It then shows the picked count: a restored
         * message when pickMode is 0, otherwise a reduced message asking to check playback.
         */
        @JvmStatic
        fun onApplyFinished(chooser: DiscardFramePolicyDialog) {
            AppUtils.logInfo("DiscardFramePolicyChooser", "after apply invoked")
            com.bumptech.glide.d_2.A(chooser.binding.progress.rootLayout)
            val pickedFrames = ArtworkState.pickFrames(false)
            chooser.toast?.cancel()

            val message = if (ArtworkState.pickMode == 0) {
                val rank = pickedFrames.size
                "帧数已恢复为" + rank + "帧～"
            } else {
                val rank = pickedFrames.size
                "帧数已减少为" + rank + "帧，请确认播放效果～"
            }
            chooser.toast = GifMediaUtil.showToastThrottled(message, 0L, 0, 14)
        }
    }
}
