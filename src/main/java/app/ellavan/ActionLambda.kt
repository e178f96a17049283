/*
 * Dispatches one zero-argument callback to one of several screen-setup or reset routines, chosen
 * by kind, with target, arg1 and arg2 cast to whatever that routine expects. Callers use it as a
 * Function0: invoke runs execute for kinds 0 through 9 and returns Unit, and it throws
 * IllegalStateException for any other kind. Most branches finish wiring a GIF editing screen: they
 * fill labels, set up lists, sliders and click handlers, and register lifecycle-scoped work. Kind
 * 5 instead resets a re-art screen's rotation, loop and crop state, and the last branch runs a
 * continuation at most once per shared flag.
 */
package app.ellavan

import activityresult.AppContext
import app.adview.OnLayoutChangeTask
import app.artwork.CaseClickHandler
import app.artwork.ClickHandler
import app.artwork.ActionLambda as ViewClickAction
import collections.CollectionUtils
import kotlinx.coroutines.Dispatchers
import app.pelsalor.ActivityPickCallback
import app.pelsalor.AppendItem
import app.pelsalor.LayoutAdjustListener
import app.pelsalor.PanelTouchListener
import app.gif.repeat.Snippet
import app.gif.repeat.SnippetPageController
import app.gif3.GifReArtState
import app.beltalor.LayoutReadyListener
import app.jallerio.GifProgressActivityFunction
import app.jallerio.GifProgressClickListener
import app.jallerio.ProgressSliderListener
import app.jallerio.SliderDrawer
import app.jallerio.ThumbGenerator
import app.jallerio.ThumbInfo
import app.jallerio.thumbLoadBlock
import app.solbevel.ExtFrameInfo
import app.norlavo.convert.GifCodecSetup
import app.norlavo.convert.GifFrameRateLoader
import app.norlavo.convert.ProcessingCallbackRef
import app.home.SwitchLambda
import app.lambdas.CoroutineLauncher
import app.media.GifMediaUtil
import app.media.Logger
import app.upgrade.ErrorHandler
import app.util2.AppUtils
import app.util2.formatSize
import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.synonex.videoinspector.R
import com.synonex.videoinspector.artwork.ellavan.ArtworkPostDevActivity
import com.synonex.videoinspector.pelsalor.FrameAdapter
import com.synonex.videoinspector.pelsalor.`FramePresentController$initPresentRecv$1$1$2`
import com.synonex.videoinspector.pelsalor.`FramePresentController$initPresentRecv$1$1$1$1`
import com.synonex.videoinspector.pelsalor.GifPelsaLorActivity
import com.synonex.videoinspector.gif.GifPhotoView
import com.synonex.videoinspector.gif.GifPresentView
import com.synonex.videoinspector.gif.GifResultActivity
import com.synonex.videoinspector.gif.MakeFile
import com.synonex.videoinspector.gif.PickFile
import com.synonex.videoinspector.gifprogress.GifProgressActivity
import com.synonex.videoinspector.gifprogress.ThumbAdapter
import com.synonex.videoinspector.norlavo.GifToVideoActivity
import com.synonex.videoinspector.reart.GifReArtActivity
import com.synonex.videoinspector.snippet.GifSnippetActivity
import com.synonex.videoinspector.snippet.PreviewableRangeSeekBar
import com.synonex.videoinspector.snippet.repeat.GifSnippetRepeatActivity
import com.synonex.videoinspector.snippet.repeat.SnippetAdapter
import com.synonex.videoinspector.snippet.repeat.VerticalItemDecoration
import com.synonex.videoinspector.norsadex.GifPresentViewForSpeed
import com.synonex.videoinspector.norsadex.GifNorsaDexActivity
import com.synonex.videoinspector.utils.HorizontalItemDecoration
import com.synonex.videoinspector.view.GravitySnapHelper
import font.FontLoader
import gif.snippet.RangeStepClickListener
import gif.snippet.SeekBarListener
import java.io.File
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import app.layout.RangeLayoutCalc
import app.account.AccountManager
import permission.PermissionChecker
import norsadex.IntervalClickListener
import norsadex.SpeedTimeReference
import app.ellavan.SampleInfo

/**
 * Shared zero-argument callback; [kind] selects the action and [target], [arg1], [arg2] are its captured values.
 */
class ActionLambda(val kind: Int, val target: Any?, val arg1: Any?, val arg2: Any?) : Lambda<Any?>(0),
    Function0<Any?> {
    /**
     * Each branch casts its captured values to fixed types, so a mismatch between kind and the
     * objects passed in fails here with a ClassCastException rather than at construction. Kinds 3
     * and 8 may return early after finishing the activity.
     */
    fun execute() {
        when (kind) {
            0 -> {
                // Kind 0 binds the panel only when AccountManager reports a login. A null login
                // only logs an error and leaves the screen untouched. VIP accounts then submit at
                // once, passing true.
                val t = target as OverallMakeController
                val activity = arg1 as ArtworkPostDevActivity
                val result = arg2 as SampleInfo
                val loginInfo = AccountManager.loginInfo()
                if (loginInfo == null) {
                    Logger.logError("EllaVanPage", "login not really success")
                } else {
                    Logger.logger
                    AppUtils.logInfo("EllaVanPage", "login success")
                    t.bindPanel(activity, result)
                    if (loginInfo.isVip()) {
                        t.submit(activity, true)
                    }
                }
            }

            1 -> {
                // Kind 1 sets up the frame manager screen: the frame count label, a grid of frames
                // whose span count comes from the canvas shape, an optional side panel, the
                // confirm button and a lifecycle-scoped call.
                val activity = target as GifPelsaLorActivity
                val pickFile = arg1 as PickFile
                val controller = arg2 as ActivityPickCallback
                val gifView = activity.binding.jalleRio
                val countText = activity.binding.frameCountText
                countText.text = "共 ${gifView.frameCount} 帧"
                // The font is optional; when load returns null, both labels keep their default
                // typeface.
                val font = FontLoader.load()
                if (font != null) {
                    countText.typeface = font
                    activity.binding.frameLabelText.typeface = font
                }
                val c = activity.backController
                val host = c.activity
                val canvasWidth = host.canvasWidth
                val canvasHeight = host.canvasHeight
                val gap = canvasWidth - canvasHeight
                // Three columns when the canvas is wider than tall by more than 18% of its height.
                // For example, 120 wide and 100 tall gives a gap of 20, and 0.2 > 0.18, so
                // spanCount becomes 3. This must happen before the GridLayoutManager below
                // reads it as its span count.
                if (gap > 0 && gap.toFloat() / canvasHeight > 0.18f) {
                    c.spanCount = 3
                }
                // ratio is height over width, so a 120 by 100 canvas gives about 0.833. The
                // adapter receives this value and the log records it.
                val ratio = canvasHeight.toFloat() / canvasWidth
                val ratioLog = "frame ratio:$ratio"
                Logger.logger
                AppUtils.logInfo("GifFrmMgrPage", ratioLog)
                val gridView = host.binding.recyclerView
                // Capacity is frames.size + 3, which matches the three non-frame entries added
                // around the frames, so the list never has to grow.
                val entries = ArrayList<AppendItem>(host.frames.size + 3)
                // One shared ExtFrameInfo is the payload for every non-frame entry. Those entries
                // carry index -1, while real frames are numbered from 0.
                val sentinel = ExtFrameInfo(File(""), 100L, 1)
                entries.add(AppendItem(sentinel, -1, 111))
                entries.add(AppendItem(sentinel, -1, 555))
                // Real frames get consecutive indexes in host.frames order. For example, three
                // frames become 0, 1 and 2, placed between the two leading entries and the
                // trailing one.
                var idx = 0
                for (f in host.frames) {
                    entries.add(AppendItem(f, idx++, 333))
                }
                entries.add(AppendItem(sentinel, -1, 444))
                val adapter = FrameAdapter(host, entries, ratio)
                // renumberFrames runs before the adapter is attached, so the first bind already
                // sees its numbering.
                adapter.renumberFrames()
                gridView.adapter = adapter
                // The span count read here is the one possibly raised to 3 above. The lookup built
                // next decides, per position, how many of those spans an entry takes, using the
                // adapter and the controller.
                val grid = GridLayoutManager(host, c.spanCount)
                grid.spanSizeLookup = `FramePresentController$initPresentRecv$1$1$1$1`(adapter, c)
                gridView.layoutManager = grid
                gridView.addOnScrollListener(`FramePresentController$initPresentRecv$1$1$2`(c))
                (gridView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
                // The draggable side panel, its click handler, the back-press callback and the
                // layout listener are installed only for five or more frames. With fewer frames
                // the handle keeps its current visibility.
                if (host.frames.size >= 5) {
                    val panel = host.binding.secondFrame
                    val handle = host.binding.secondImage
                    handle.setOnTouchListener(PanelTouchListener(panel, host, handle, c))
                    com.bumptech.glide.d_2.o(handle, ClickHandler(17, host, c))
                    handle.visibility = View.VISIBLE
                    // Passing host as lifecycle owner ties the back callback to that activity's
                    // lifecycle, so it is removed when the activity is destroyed.
                    host.onBackPressedDispatcher.addCallback(host, c.backPressedCallback)
                    panel.addOnLayoutChangeListener(LayoutAdjustListener(0, c))
                }
                val tracker = activity.pendingState
                // tipId changes only when the tracker's activity is not in PNG mode.
                if (!tracker.activity.isPng) {
                    tracker.tipId = -16777216
                }
                val composeBtn = activity.binding.confirmButton
                // The confirm button gets ViewClickAction kind 6, which captures the activity, the
                // picked file and the preview view.
                com.bumptech.glide.d_2.o(composeBtn, ViewClickAction(6, activity, pickFile, gifView))
                val call = controller.activity
                val ctx = call as GifPelsaLorActivity
                // The controller's activity, cast back to GifPelsaLorActivity, supplies both the
                // tag (its simple class name) and the lifecycleScope.
                androidx.media3.common.util.c_2.A(
                    ctx.javaClass.simpleName,
                    null,
                    ctx.lifecycleScope,
                    Dispatchers.Main,
                    2
                )
            }

            2 -> {
                // Kind 2 fills the result screen's dimension, first-loop duration and file-size
                // labels from the preview and the output file, then stores the output file on the
                // activity.
                val activity = target as GifResultActivity
                val gifView = arg1 as GifPresentView
                activity.binding.dimensionText.text = "尺寸：${gifView.gifWidth}x${gifView.gifHeight}"
                activity.binding.durationText.text =
                    "时长：${com.bumptech.glide.c_2.p(gifView.firstLoopDuration)}"
                val outputFile = arg2 as MakeFile
                // A MakeFile with no file reports a size of 0 bytes instead of failing.
                activity.binding.fileSizeText.text =
                    "大小：${formatSize(2, outputFile.file?.length() ?: 0L)}"
                androidx.media3.common.util.c_2.A(
                    "GifResultActivity",
                    null,
                    activity.lifecycleScope,
                    Dispatchers.Main,
                    2
                )
                activity.makeFile = outputFile
            }

            3 -> {
                // Kind 3 prepares the progress-bar screen: the color panel, a thumbnail strip
                // loaded in a coroutine, four sliders sized from the GIF dimensions, the confirm
                // button and the resume hook.
                val activity = target as GifProgressActivity
                val pickFile = arg1 as PickFile
                val uploadHelper = arg2 as SliderDrawer
                val gifView = activity.binding.gifPresentView
                // With fewer than two frames the screen shows a toast and finishes before any view
                // is wired, so nothing below runs.
                if (gifView.frameCount < 2) {
                    activity.showToast("动图帧数太少无需加进度条")
                    activity.finish()
                    return
                }
                // The four colors are assigned before updateColorPanel, so the panel draws with
                // these values.
                activity.baseColor = activity.getColor(R.color.viewGray)
                activity.pickedColor = -5317
                activity.panelColor = activity.getColor(R.color.viewGrayLight)
                activity.fillColor = -1
                activity.updateColorPanel()
                val colorLayout = activity.binding.colorLayout
                com.bumptech.glide.d_2.o(
                    colorLayout,
                    ClickHandler(
                        22,
                        activity,
                        colorLayout
                    )
                )
                com.bumptech.glide.d_2.o(
                    activity.binding.secondText,
                    GifProgressClickListener(activity, 0)
                )

                val thumbList = activity.binding.recyclerView
                // Orientation 0 is horizontal, and the layout is not reversed.
                thumbList.layoutManager = LinearLayoutManager(activity, 0, false)
                // The strip starts with a single ThumbInfo entry. ThumbGenerator later works
                // against the same adapter.
                val thumbItems = ArrayList<ThumbInfo>()
                thumbItems.add(
                    ThumbInfo(
                        13223,
                        0,
                        activity.resources,
                        null,
                        0,
                        0
                    )
                )
                val snapHelper = GravitySnapHelper()
                snapHelper.attachToRecyclerView(thumbList)
                snapHelper.scrollSpeed = 50f
                (thumbList.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations =
                    false
                val thumbAdapter = ThumbAdapter(activity, thumbItems)
                thumbList.adapter = thumbAdapter
                // The 4 dp spacing is converted to pixels and truncated; at density 2.75 it
                // becomes 11 px.
                thumbList.addItemDecoration(
                    HorizontalItemDecoration(
                        (4 * AppContext.instance.context.resources.displayMetrics.density).toInt(),
                        thumbAdapter
                    )
                )

                val loader = ThumbGenerator(activity, thumbAdapter)
                // The strip height is read at this moment and handed to the loading block.
                // ErrorHandler(loader) is joined with the main dispatcher into that coroutine's
                // context.
                val stripHeight = activity.binding.recyclerView.height
                CoroutineLauncher.launch(
                    activity.lifecycleScope,
                    Dispatchers.Main.plus(ErrorHandler(loader)),
                    thumbLoadBlock(loader, stripHeight) as Function2<*, *, *>,
                    2
                )

                // All slider bounds scale with the GIF's pixel size. For a 300 x 200 GIF, stroke
                // width is 3 in 0..99.9, brush size is 2 in 0..98, zoom level is 2 in 1..16, and
                // opacity is 6 in 0..20.
                val imgW = gifView.gifWidth.toFloat()
                val imgH = gifView.gifHeight.toFloat()
                val dimLog = "init dimension:${imgW}x${imgH}"
                Logger.logger
                AppUtils.logInfo("GifProgressPage", dimLog)

                activity.strokeWidth = imgW * 0.01f
                val widthSeek = activity.binding.widthSeekBar
                widthSeek.initRange(0f, imgW * 0.333f, activity.strokeWidth)
                widthSeek.setOnProgressChangedListener(ProgressSliderListener(activity, 0))

                activity.brushSize = imgH * 0.01f
                val brush = activity.brushSize
                val brushSeek = activity.binding.brushSeekBar
                brushSeek.initRange(0f, imgH * 0.49f, activity.brushSize)
                brushSeek.setOnProgressChangedListener(ProgressSliderListener(activity, 1))

                // zoomLevel never falls below 1, which matches the slider's lower bound. A
                // 50-pixel-high GIF gives a brush of 0.5, so zoomLevel becomes 1 in a range of
                // 1..4.
                activity.zoomLevel = max(brush, 1f)
                val zoomSeek = activity.binding.zoomSeekBar
                zoomSeek.initRange(1f, max(imgH * 0.08f, 2f), activity.zoomLevel)
                zoomSeek.setOnProgressChangedListener(ProgressSliderListener(activity, 2))

                activity.opacity = imgH * 0.03f
                val opacitySeek = activity.binding.opacitySeekBar
                opacitySeek.initRange(0f, imgH * 0.1f, activity.opacity)
                opacitySeek.setOnProgressChangedListener(ProgressSliderListener(activity, 3))

                // The loading indicator is hidden once the sliders are ready, before the confirm
                // button and resume event are set.
                activity.hideLoading()
                androidx.media3.common.util.c_2.A(
                    "GifProgressActivity",
                    null,
                    activity.lifecycleScope,
                    Dispatchers.Main,
                    2
                )

                val confirmBtn = activity.binding.actionButton
                // CaseClickHandler case 4 captures the activity, the picked file, the SliderDrawer
                // and the preview view.
                com.bumptech.glide.d_2.o(
                    confirmBtn,
                    CaseClickHandler(
                        activity,
                        pickFile,
                        uploadHelper,
                        gifView,
                        4
                    )
                )

                // SpeedTimeReference names the activity's no-argument Boolean method
                // shouldBlockResumeForProducing by its JVM descriptor "()Z", which ties the view's
                // resume event to that method.
                gifView.setOnResumeEvent(
                    SpeedTimeReference(
                        0,
                        activity,
                        GifProgressActivity::class.java,
                        "shouldBlockResumeForProducing",
                        "shouldBlockResumeForProducing()Z",
                        0
                    )
                )
            }

            4 -> {
                // Kind 4 prepares GIF-to-video. It launches two main-dispatcher coroutines in the
                // activity's lifecycle scope, one with GifFrameRateLoader and one with
                // GifCodecSetup, then hides the loading indicator and sets the resume event.
                val activity = target as GifToVideoActivity
                val gifView = arg1 as GifPresentView
                val pickFile = arg2 as PickFile
                CoroutineLauncher.launch(
                    activity.lifecycleScope,
                    Dispatchers.Main,
                    GifFrameRateLoader(null, activity, gifView),
                    2
                )
                CoroutineLauncher.launch(
                    activity.lifecycleScope,
                    Dispatchers.Main,
                    GifCodecSetup(null, activity, pickFile, gifView),
                    2
                )
                activity.hideLoading()
                androidx.media3.common.util.c_2.A(
                    "GifToVideoActivity",
                    null,
                    activity.lifecycleScope,
                    Dispatchers.Main,
                    2
                )
                gifView.setOnResumeEvent(ProcessingCallbackRef(0, activity))
            }

            5 -> {
                // Kind 5 resets a re-art edit. The rotation and loop flags are read from
                // state.activity but written on arg1.
                val state = target as GifReArtState
                // hadRotation and hadLoop record what was undone; together they choose the toast
                // at the end.
                val hadRotation = state.activity.rotation > 0
                if (hadRotation) {
                    val act = arg1 as GifReArtActivity
                    act.rotation = 0
                    act.updateRotationText()
                }
                val hadLoop = state.activity.loopEnabled
                if (hadLoop) {
                    val act = arg1 as GifReArtActivity
                    act.loopEnabled = false
                    act.binding.textView4.setTextColor(
                        act.getColor(if (act.loopEnabled) 2131099730 else 2131099818)
                    )
                }
                val act = arg1 as GifReArtActivity
                val view = act.binding.gifPresentView
                // The transform reset is skipped when there is no drawable or no transform.
                view.artDrawable?.transform?.reset()
                // With crop on, the crop rectangle in image pixels is mapped into the thumbnail's
                // crop area using the scale factors fX and fY. Example: with an image 1000 wide, a
                // thumbnail area 200 wide starting at x 50, and a crop with left 250 and width
                // 400, fX is 0.2, the left edge is 250 × 0.2 + 50 = 100, and the right edge is 400
                // × 0.2 + 100 = 180.
                if (state.cropEnabled) {
                    val photoView = arg2 as GifPhotoView
                    val cr = state.cropRect
                    photoView.applyCropDimension(cr.width(), cr.height())
                    val overlay = act.binding.cropThumbnailView
                    val rW = state.imageWidth
                    val rH = state.imageHeight
                    val selRect = overlay.cropRect
                    val sW = selRect.width()
                    val sH = selRect.height()
                    val fX = sW / rW
                    val fY = sH / rH
                    val sL = cr.left * fX + selRect.left
                    val sT = cr.top * fY + selRect.top
                    val tL: RectF = overlay.selectionRect
                    tL.set(sL, sT, cr.width() * fX + sL, cr.height() * fY + sT)
                    // Snap edges that are within rounding error of the thumbnail bounds
                    if (abs(selRect.left - tL.left) < 0.01f) tL.left = selRect.left
                    // Each edge snaps on its own, so a crop that touches only one image edge still
                    // lines up exactly with that edge of the thumbnail area.
                    if (abs(selRect.top - tL.top) < 0.01f) tL.top = selRect.top
                    if (abs(selRect.right - tL.right) < 0.01f) tL.right = selRect.right
                    if (abs(selRect.bottom - tL.bottom) < 0.01f) tL.bottom = selRect.bottom
                    val dbg = "crop rect:$tL"
                    Logger.logger
                    AppUtils.logInfo("CropThumbnail", dbg)
                    overlay.invalidate()
                } else {
                    (arg2 as GifPhotoView).applyCropDimension(state.imageWidth, state.imageHeight)
                    val overlay = act.binding.cropThumbnailView
                    overlay.selectionRect.setEmpty()
                    overlay.invalidate()
                }
                // A toast appears only when fitToScreen was on and something was reset.
                // fitToScreen is then cleared, so a later reset with both flags already off shows
                // nothing.
                if (state.fitToScreen && (hadRotation || hadLoop)) {
                    when {
                        // The three messages say that both settings, only rotation, or only the
                        // swap setting were cancelled.
                        hadRotation && hadLoop -> act.showToast("已取消旋转和对换的设置")
                        hadRotation -> act.showToast("已取消旋转的设置")
                        else -> act.showToast("已取消对换的设置")
                    }
                    state.fitToScreen = false
                }
            }

            6 -> {
                // Kind 6 sets up the snippet screen: a range seek bar with frame previews, a
                // preview panel placed above the bar, four range step buttons and the confirm
                // button.
                val activity = target as GifSnippetActivity
                val pickFile = arg1 as PickFile
                val controller = arg2 as ActivityPickCallback
                val rangeBar: PreviewableRangeSeekBar = activity.binding.rangeSeekBar
                val startIdx = activity.binding.presentView.gifWidth
                val endIdx = activity.binding.presentView.gifHeight
                val frameList = activity.frames
                // RangeLayoutCalc.fit gets the GIF width and height (held in startIdx and endIdx)
                // plus the preview layout's size. showPreview then uses the result together with
                // the frame count.
                val geom =
                    RangeLayoutCalc.fit(
                        startIdx,
                        endIdx,
                        rangeBar.previewLayout.width,
                        rangeBar.previewLayout.height
                    )
                rangeBar.showPreview(geom, frameList.size)
                rangeBar.frameList = frameList
                rangeBar.onStopMoveListener = (
                    SeekBarListener(
                        activity,
                        rangeBar,
                        0
                    )
                )
                activity.updateSelectionLabel()
                val rangeSeek: View = activity.binding.rangeSeekBar
                // The panel is placed now only when both views have a valid layout. Otherwise
                // OnLayoutChangeTask kind 5 or kind 6 defers the work until the relevant view lays
                // out.
                if (ViewCompat.isLaidOut(rangeSeek) && !rangeSeek.isLayoutRequested) {
                    // The top is kept in an IntRef so that the deferred panel listener reads the
                    // same value computed here.
                    val topRef = Ref.IntRef()
                    topRef.element = rangeSeek.top
                    val rootView: View = activity.findViewById<View>(android.R.id.content)!!
                    // Accumulate ancestor offsets up to the content root
                    var traverser: ViewParent = rangeSeek.parent
                    // The loop adds each ancestor's top until it reaches the content view, which
                    // gives the bar's top relative to that view. This requires the bar to sit
                    // inside android.R.id.content, and each ancestor on the way is cast to
                    // ViewGroup.
                    while (traverser != rootView) {
                        topRef.element += (traverser as ViewGroup).top
                        traverser = traverser.parent
                    }
                    val panelH: View = activity.binding.previewPanel
                    if (ViewCompat.isLaidOut(panelH) && !panelH.isLayoutRequested) {
                        // The shift places the panel's bottom at the seek bar's top. Example: a
                        // bar top of 40 inside a parent at 600 gives 640, so a 200-pixel panel is
                        // translated by 440.
                        val shift = topRef.element - panelH.height
                        val posLog = "seekbar top:${topRef.element} adjust:$shift"
                        Logger.logger
                        AppUtils.logInfo("GifSnippetPage", posLog)
                        panelH.translationY = shift.toFloat()
                        panelH.visibility = View.VISIBLE
                    } else {
                        panelH.addOnLayoutChangeListener(
                            OnLayoutChangeTask(
                                6,
                                topRef,
                                panelH
                            )
                        )
                    }
                } else {
                    rangeSeek.addOnLayoutChangeListener(
                        OnLayoutChangeTask(
                            5,
                            rangeSeek,
                            activity
                        )
                    )
                }
                val rangeView = activity.binding.rangeSeekBar
                // All four step buttons use the RangeStepClickListener type, and the last
                // argument, 0 to 3, tells them apart.
                com.bumptech.glide.d_2.o(
                    activity.binding.startButton,
                    RangeStepClickListener(
                        rangeView,
                        activity,
                        0
                    )
                )
                com.bumptech.glide.d_2.o(
                    activity.binding.endButton,
                    RangeStepClickListener(
                        rangeView,
                        activity,
                        1
                    )
                )
                com.bumptech.glide.d_2.o(
                    activity.binding.separatorButton,
                    RangeStepClickListener(
                        rangeView,
                        activity,
                        2
                    )
                )
                com.bumptech.glide.d_2.o(
                    activity.binding.junctionButton,
                    RangeStepClickListener(
                        rangeView,
                        activity,
                        3
                    )
                )
                // Confirm uses SwitchLambda kind 10 with the activity and the picked file.
                com.bumptech.glide.d_2.o(activity.binding.confirmButton, SwitchLambda(10, activity, pickFile))
                val call = controller.activity
                val ctx = call as GifSnippetActivity
                androidx.media3.common.util.c_2.A(
                    ctx.javaClass.simpleName,
                    null,
                    ctx.lifecycleScope,
                    Dispatchers.Main,
                    2
                )
            }

            7 -> {
                // Kind 7 sets up the repeat-snippet screen: the produce button, the pending
                // snippet operations, a vertical list with spacing and a global layout listener.
                // It then clears the preview's resume event.
                val activity = target as GifSnippetRepeatActivity
                val pickFile = arg1 as PickFile
                val controller = arg2 as SnippetPageController
                val composeBtn = activity.binding.btnProduce
                com.bumptech.glide.d_2.o(composeBtn, SwitchLambda(11, activity, pickFile))
                val ctx = controller.activity
                androidx.media3.common.util.c_2.A(
                    ctx.javaClass.simpleName,
                    null,
                    ctx.lifecycleScope,
                    Dispatchers.Main,
                    2
                )

                activity.pendingOps.add(Snippet(111, 0, 2))
                activity.pendingOps.add(
                    Snippet(
                        0,
                        activity.lastFrame,
                        1
                    )
                )
                activity.pendingOps.add(Snippet(222, 0, 2))
                val snippetList = activity.binding.recyclerView
                val inner = controller.activity
                // Orientation 1 is vertical, and the layout is not reversed. The controller's
                // activity serves as context for both the layout manager and the adapter.
                snippetList.layoutManager = LinearLayoutManager(inner, 1, false)
                val snippetAdapter = SnippetAdapter(inner)
                // The 18 dp and 8 dp spacings are converted to pixels and truncated; at density 3
                // they become 54 and 24.
                snippetList.addItemDecoration(
                    VerticalItemDecoration(
                        (18 * AppContext.instance.context.resources.displayMetrics.density).toInt(),
                        (8 * AppContext.instance.context.resources.displayMetrics.density).toInt(),
                        snippetAdapter
                    )
                )
                snippetList.adapter = snippetAdapter
                // The LayoutReadyListener is added to the list's view tree, so it runs on global
                // layout, once the list has a size.
                snippetList.viewTreeObserver
                    .addOnGlobalLayoutListener(
                        LayoutReadyListener(
                            snippetList,
                            controller,
                            activity,
                            2
                        )
                    )
                // Passing null removes any resume event set on the inner GIF view.
                activity.binding.presentView.gifView.setOnResumeEvent(null)
            }

            8 -> {
                // Kind 8 sets up the uniform-speed screen from the GIF's frame delays, then wires
                // the step buttons, the speed slider and the save button.
                val gifView = target as GifPresentViewForSpeed
                val activity = arg1 as GifNorsaDexActivity
                // With fewer than two frames the screen shows a toast and finishes, skipping
                // everything below, including hideLoading.
                if (gifView.frameCount < 2) {
                    activity.showToast("动图帧数太少无需匀速")
                    activity.finish()
                    return
                }
                val file = arg2 as PickFile
                val gifView2 = activity.binding.preview
                val drawable = gifView2.gifView.getGifDrawable()
                val gifDesc = drawable?.gifDrawable
                // When the preview has no decoded GIF, only hideLoading, the scope call and the
                // resume event run, and no speed controls are wired.
                if (gifDesc != null) {
                    // baseDelay starts at Long.MAX_VALUE, so the first delay seen replaces it. If
                    // no frame has a graphic control block, it stays at that value and delaySet
                    // stays empty.
                    var baseDelay = 0x7FFFFFFFFFFFFFFFL
                    val delaySet = HashSet<Long>()
                    for (frame in gifDesc.frames) {
                        val ctrl = frame.graphicControl
                        if (ctrl != null) {
                            // Masking keeps the low 16 bits before the ×10 conversion, so t lies
                            // in 0..655350 ms; a raw value of 7 becomes 70.
                            val raw = ctrl.delayTime.toLong()
                            // Delay is stored in hundredths of a second
                            val t = (raw and 0xffffL) * 10
                            baseDelay = minOf(baseDelay, t)
                            // The set keeps each distinct delay once. Delays of 70, 70 and 100
                            // give a baseDelay of 70 and the set {70, 100}.
                            delaySet.add(t)
                        }
                    }
                    val delayLog =
                        "delay:$baseDelay distribute:${
                            CollectionUtils.join(
                                delaySet,
                                limit = 10
                            )
                        }"
                    Logger.logger
                    AppUtils.logInfo("GifSpBalancePage", delayLog)
                    activity.balanceSpeed = baseDelay
                    activity.lastChangeTime = baseDelay
                    // pendingUpdate is true only when every frame that has a graphic control
                    // shares one delay.
                    activity.pendingUpdate = delaySet.size == 1
                    // These two lines can only widen the slider limits to include baseDelay; they
                    // never narrow them.
                    activity.minSpeed = min(activity.minSpeed, baseDelay)
                    activity.maxSpeed = max(activity.maxSpeed, baseDelay)
                    activity.activeColor = activity.getColor(R.color.viewGray)
                    activity.inactiveColor = activity.getColor(R.color.viewGrayHighlight)
                    activity.updateSpeedViews()
                    // Each arrow button gets its own LongPressTouchListener, shared by its
                    // IntervalClickListener and set as its touch listener. Index 0 is the left
                    // button and 1 is the right.
                    val lpListener = LongPressTouchListener()
                    com.bumptech.glide.d_2.o(
                        activity.binding.left,
                        IntervalClickListener(activity, lpListener, 0)
                    )
                    activity.binding.left.setOnTouchListener(lpListener)
                    val lpListener2 = LongPressTouchListener()
                    com.bumptech.glide.d_2.o(
                        activity.binding.right,
                        IntervalClickListener(activity, lpListener2, 1)
                    )
                    activity.binding.right.setOnTouchListener(lpListener2)
                    FontLoader.applyTo(activity.binding.result)
                    // The slider spans minSpeed..maxSpeed and starts at lastChangeTime, which
                    // equals baseDelay here.
                    activity.binding.dimensionSeekBar.initRange(
                        activity.minSpeed.toFloat(),
                        activity.maxSpeed.toFloat(),
                        activity.lastChangeTime.toFloat()
                    )
                    activity.binding.dimensionSeekBar.setOnProgressChangedListener(ValueChangeListener(activity, 5))
                    val binding = gifView2.binding
                    com.bumptech.glide.d_2.A(binding.frameBackButton)
                    com.bumptech.glide.d_2.A(binding.frameForwardButton)
                    val confirmBtn = activity.binding.save
                    // Save uses SwitchLambda kind 12 with the activity and the picked file.
                    com.bumptech.glide.d_2.o(confirmBtn, SwitchLambda(12, activity, file))
                }
                activity.hideLoading()
                androidx.media3.common.util.c_2.A(
                    "GifNorsaDexActivity",
                    null,
                    activity.lifecycleScope,
                    Dispatchers.Main,
                    2
                )

                gifView.setOnResumeEvent(
                    SpeedTimeReference(
                        0,
                        activity,
                        GifNorsaDexActivity::class.java,
                        "shouldBlockResumeForProducing",
                        "shouldBlockResumeForProducing()Z",
                        0
                    )
                )
            }

            else -> {
                // Through invoke, only kind 9 reaches this branch. The BooleanRef guard makes the
                // body run once per shared ref, and it is set before the toast and the
                // continuation, so a re-entrant call does nothing.
                val reason = target as Ref.BooleanRef
                if (!reason.element) {
                    reason.element = true
                    // The throttled toast depends on what PermissionChecker.isGranted returns.
                    // arg2 is invoked on the first call whatever that check returns.
                    if ((arg1 as PermissionChecker).isGranted()) {
                        GifMediaUtil.showToastThrottled(
                            AppContext.instance.context.getString(R.string.permission_denied_toast),
                            0L,
                            0,
                            14
                        )
                    }
                    (arg2 as Function0<*>).invoke()
                }
            }
        }
    }

    /**
     * For any kind outside 0..9, invoke throws IllegalStateException without running execute;
     * otherwise it returns Unit once execute finishes.
     */
    override fun invoke(): Any? =
        when (kind) {
            in 0..9 -> {
                execute()
                Unit
            }

            else -> throw IllegalStateException("ActionLambda kind $kind is library code, see ActionLambdaLibraryKinds.kt")
        }
}
