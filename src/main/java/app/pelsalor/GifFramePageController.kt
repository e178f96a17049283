/*
 * Runs the frame-list page of the GIF editor. It opens a picker for images to insert and runs
 * FrameInsertAction on the IO dispatcher to collect accepted items. It splices those items into
 * the adapter, rebuilds the activity's visible frame list, and restarts playback. Composition
 * picks a target size by frame type, decodes with a sample size, resizes if needed, and centers
 * the result on a pooled canvas bitmap. saveComposedFrame writes that bitmap as PNG or JPEG and
 * returns it to Glide's pool. refreshFrameList must run after the adapter's items change, so that
 * activity.frames, the preloader and the seek bar agree.
 */
package app.pelsalor

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.os.SystemClock
import android.util.Size
import app.solbevel.ExtFrameInfo
import androidx.lifecycle.lifecycleScope
import app.callbacks.ProgressCallback
import app.media.Logger
import picker.PickerBuilder
import picker.PickerLauncher
import selector.SelectorSpec
import app.dialog.LoadingDialogConfigurer
import app.image.Sampler
import app.size.calculateCanvasSize
import util.showToastThrottled
import app.utils.BitmapSaver
import photoselection.SelectionManager
import com.bumptech.glide.Glide
import com.synonex.videoinspector.R
import com.synonex.videoinspector.pelsalor.FrameAdapter
import com.synonex.videoinspector.pelsalor.GifPelsaLorActivity
import com.schokoladenbrown.Smooth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref
import kotlin.math.max

class GifFramePageController(val activity: GifPelsaLorActivity) {

    var tipId = 0

    var tweakMode = 111

    var isInserting = false

    var isBusy = false

    /**
     * While set, the next composing failure is reported (PickFileProcessTask clears it first), so
     * only one failure is reported.
     */
    var isRestarting = true

    var frameIntervalMs = 300L

    /**
     * -1 means no insertion is pending. performInsert sets it, and ResetInsertPositionAction sets
     * it back to -1 after a delay.
     */
    var insertPosition: Int = -1

    /** 生成帧图片文件名的序号, 每保存一张就递增 */
    private val fileSequence = AtomicInteger()

    companion object {

        // ResetInsertPositionAction logs under the same literal tag.
        private const val TAG = "GifFrmMgrPage"

        // FrameInsertAction runs off the main thread, filling accepted and counting skipped items
        // in ignored. After withContext returns, the code is back on the caller's context, where
        // it touches the adapter and views. Toasts then report the inserted and skipped counts.
        suspend fun insertFrames(
            page: GifFramePageController,
            activity: GifPelsaLorActivity,
            frames: List<AppendItem>,
            insertingPosition: Int,
        ) {
            val progress = LoadingDialogConfigurer(
                page.activity.getString(R.string.insert_into_playing),
                ProgressCallback(3)
            )
            page.activity.showDialog(progress)
            progress.maxProgress = frames.size.toLong()

            // IntRef is a mutable box, so FrameInsertAction can hand the skipped count back to
            // this function.
            val ignored = Ref.IntRef()
            val startTime = SystemClock.uptimeMillis()
            val accepted = ArrayList<AppendItem>(frames.size)
            val adapter = activity.binding.recyclerView.adapter as FrameAdapter
            // items is the adapter's own list, so the addAll below changes what the adapter shows.
            val items = adapter.frames
            withContext(Dispatchers.IO) {
                FrameInsertAction(
                    frames,
                    page,
                    ignored,
                    accepted,
                    activity,
                    progress,
                    items,
                    insertingPosition
                )()
            }

            val count = accepted.size
            Logger.d(
                TAG,
                "accepted size:${count} insertingPosition:${insertingPosition} time used:${SystemClock.uptimeMillis() - startTime}"
            )
            if (count > 0) {
                // The list is changed before notifying so the adapter's range matches. For
                // example, insertingPosition 2 with 3 accepted items notifies positions 2 to 4.
                items.addAll(insertingPosition, accepted)
                adapter.notifyItemRangeInserted(insertingPosition, count)
                // The list is rebuilt before playback restarts, so playing starts on the new
                // frames.
                page.refreshFrameList(adapter)
                page.restartPlaying()
                activity.framesChanged = true
                showToastThrottled("已插入${count}张图片")
            }

            val skipped = ignored.element
            if (skipped > 0) {
                showToastThrottled("已跳过${skipped}张无效图片")
                Logger.d(TAG, "ignore:${ignored.element}")
            }
        }

        // Finds the frame by equality, then searches backward from it. If the frame is absent, the
        // index is -1 and the search returns null at once.
        @JvmStatic
        fun findLastFrameIndexFile(frames: List<AppendItem>, frame: AppendFrame): File? {
            val last = frames.indexOfFirst { f -> f == frame }.also { idx ->
                Logger.d(TAG, "lastFrameIndex:${idx}")
            }
            return findLastFrameFile(last, frames)
        }

        // Checks only indices below last, never last itself, and returns the nearest visible
        // type-333 item's file. For example, last 3 checks 2, 1 and 0; last 0 or less returns
        // null.
        @JvmStatic
        fun findLastFrameFile(last: Int, frames: List<AppendItem>): File? {
            var i = last
            while (--i >= 0) {
                val frame = frames[i]
                if (frame.type == 333 && frame.visible) {
                    Logger.d(TAG, "accepted lastFrame index:${i}")
                    return frame.source.f
                }
            }
            return null
        }
    }

    /**
     * Numbers the visible append frames 0, 1, 2 and so on in list order, skipping hidden and other
     * items. Their sources become the activity's frame list.
     */
    fun refreshFrameList(frm: FrameAdapter) {

        val data = ArrayList<ExtFrameInfo>(frm.frames.size)
        var listed = -1
        frm.frames.forEach {
            if (it.visible && it.isAppendFrame()) {
                it.position = ++listed
                data.add(it.source)
            }
        }

        Logger.d(TAG, "new frame list size:${data.size} before:${activity.frames.size}")

        // This must come before the preloader update, which reads frames back through its own
        // activity reference.
        activity.frames = data

        activity.binding.jalleRio.gif?.let { plyr ->
            plyr.preloader.let {
                it.frames = it.activity.frames
                it.cacheWindow = com.bumptech.glide.c_2.u(it.frames)
            }
        }

        // 同步最后一帧
        activity.lastFrame = com.bumptech.glide.c_2.u(data)

        activity.binding.run {
            // The seek bar range follows the visible count; for example, 5 listed frames give max
            // 5.
            seekBar.max = data.size
            frm.renumberFrames()
            frm.expandedState.postValue(null)
            firstText.text = "共 ${jalleRio.getFrameCount()} 帧"
            secondText.text = buildString {
                // added counts every AppendFrame, hidden ones included, while deleted counts
                // hidden items of any kind.
                val added = frm.frames.count { it is AppendFrame }
                val deleted = frm.frames.count { !it.visible }
                append("添加 ")
                append(added)
                append(" 帧\n")
                append("剔除 ")
                append(deleted)
                append(" 帧")
            }
        }
    }

    /**
     * insertPosition is stored before the picker opens. The picker takes 1 to 200 items, uses
     * request code 333 and has GifPelsaLorActivity as caller.
     */
    fun performInsert(insertAt: Int) {
        // The picker result comes back after this call returns, so the target index has to be kept
        // in the field.
        insertPosition = insertAt
        Logger.d(TAG, "perform insert position:${insertAt}")

        // Clearing the shared selection keeps earlier picks out of this insertion.
        SelectionManager.selectedMedia.clear()
        val builder = PickerLauncher(PickerBuilder(activity))
        builder.setMode(1)
        // The pick settings are the static fields of SelectorSpec.
        SelectorSpec.pickType = 333
        SelectorSpec.resultActivity = GifPelsaLorActivity::class.java
        SelectorSpec.minSelect = max(1, 1)
        builder.setMaxCount(200)
        builder.start()
    }

    suspend fun restartPlaying() {
        Logger.d(TAG, "restart playing")
        val frmLayout = activity.binding.jalleRio
        val gifView = frmLayout.gifView
        // The current play job is joined before the drawable is reset and rewound.
        gifView.joinPlayJob()
        frmLayout.gifDrawable?.run {
            resetFrameRate()
            rewind()
        }
        // Both indexes go to -1 so neither keeps a position from the old list.
        frmLayout.gif?.currentIndex = -1
        activity.currentFrame = -1
        gifView.startPlaying()
    }

    /**
     *  把源图缩放后居中绘制到画布尺寸的新位图上
     *
     * @param frameType 111 按画布计算尺寸, 333 等比缩放, 其它直接铺满画布
     * @param paintColor 画布背景色; 为 0 时使用透明画布并先绘制 [lastFile]
     * @param lastFile 透明画布时叠加在底层的上一帧文件
     */
    fun composeFrameBitmap(
        src: File,
        srcWidth: Int,
        srcHeight: Int,
        paintColor: Int,
        frameType: Int,
        lastFile: File?,
    ): Bitmap {

        val canvasWidth = activity.canvasWidth
        val canvasHeight = activity.canvasHeight
        val targetSize = when (frameType) {
            111 -> srcWidth.calculateCanvasSize(srcHeight, canvasWidth, canvasHeight)
            333 -> {
                // require throws IllegalArgumentException on any non-positive size, because the
                // ratio and the loops below depend on positive values.
                require(srcWidth > 0 && srcHeight > 0 && canvasWidth > 0 && canvasHeight > 0) {
                    "fundamental:${srcWidth}x${srcHeight} canvas:${canvasWidth}x${canvasHeight}"
                }
                if (srcWidth == canvasWidth && srcHeight == canvasHeight) {
                    Size(srcWidth, srcHeight)
                } else {
                    // ratio is height per width; for example, 400x300 gives 0.75.
                    val ratio = srcHeight.toFloat() / srcWidth.toFloat()
                    if (srcWidth <= canvasWidth && srcHeight <= canvasHeight) {
                        // try scale up
                        var w = srcWidth
                        var h = srcHeight
                        // Width grows by one pixel until either side reaches the canvas. For
                        // example, 400x300 on a 1000x600 canvas stops at 800x600.
                        while (canvasWidth > w && canvasHeight > h) {
                            w += 1
                            h = (w * ratio).toInt()
                        }
                        // With a ratio above 1, the truncated height can jump past the canvas;
                        // this steps it back down and recomputes the width.
                        while (h > canvasHeight) {
                            h--
                            w = (h / ratio).toInt()
                        }
                        Size(w, h)
                    } else {
                        var w = srcWidth
                        var h = srcHeight
                        // Width shrinks by one pixel until both sides fit. For example, 2000x1000
                        // on a 1000x800 canvas, with ratio 0.5, stops at 1000x500.
                        while (w > canvasWidth || h > canvasHeight) {
                            w -= 1
                            h = (w * ratio).toInt()
                        }
                        // For very wide sources, the truncated height can reach 0, so width is
                        // grown back until both sides are at least 1.
                        while (w < 1 || h < 1) {
                            w += 1
                            h = (w * ratio).toInt()
                        }
                        // 与画布相差不足 3 像素时直接取画布尺寸
                        w = when {
                            // Each axis snaps on its own; for example, width 998 on a 1000-wide
                            // canvas becomes 1000 while the height keeps its value.
                            canvasWidth - w < 3 -> canvasWidth
                            else -> w
                        }
                        h = when {
                            canvasHeight - h < 3 -> canvasHeight
                            else -> h
                        }
                        Size(w, h)
                    }
                }
            }
            else -> Size(canvasWidth, canvasHeight)
        }

        // inSampleSize makes BitmapFactory decode a reduced bitmap, so large sources take less
        // memory before the exact resize below.
        val sampleSize = Sampler.computeSampleSize(srcWidth, srcHeight, targetSize.width, targetSize.height)
        Logger.d(
            TAG,
            "origin:${srcWidth}x${srcHeight} require:${targetSize} sampleSize:${sampleSize}"
        )
        val options = BitmapFactory.Options()
        options.inSampleSize = sampleSize
        val absolutePath = src.absolutePath
        var bitmap = com.bumptech.glide.c_2.h(absolutePath, BitmapFactory.decodeFile(absolutePath, options))
        Logger.d(TAG, "decoded:${bitmap.width}x${bitmap.height}")
        // 解码结果与目标尺寸不一致时再缩放
        if (bitmap.width != targetSize.width || bitmap.height != targetSize.height) {
            bitmap = Smooth.a(
                bitmap,
                Bitmap.createBitmap(targetSize.width, targetSize.height, bitmap.config!!)
            )
        }

        val pool = Glide.get(activity).bitmapPool
        val transparent = paintColor == 0
        // Transparent frames need ARGB_8888 for alpha and a cleared bitmap. Opaque ones use the
        // decoded bitmap's config and are filled with paintColor, so a dirty bitmap is enough.
        // saveComposedFrame puts the result back into the pool.
        val canvasBitmap = if (transparent) {
            pool.get(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888)
        } else {
            pool.getDirty(canvasWidth, canvasHeight, bitmap.config!!)
        }

        val canvas = Canvas(canvasBitmap)
        if (transparent) {
            // The previous frame is drawn at 0,0 at its own decoded size, beneath the new image;
            // with no lastFile the canvas stays cleared.
            if (lastFile != null) {
                canvas.drawBitmap(BitmapFactory.decodeFile(lastFile.absolutePath), 0F, 0F, null)
            }
        } else {
            canvas.drawColor(paintColor)
        }

        // Integer subtraction, then float halving: a 1000-wide canvas with a 799-wide bitmap gives
        // left 100.5.
        val left = (canvasWidth - bitmap.width) / 2F
        val top = (canvasHeight - bitmap.height) / 2F
        Logger.d(TAG, "center left:${left} top:${top}")
        canvas.drawBitmap(bitmap, left, top, null)
        // release reference
        canvas.setBitmap(null)
        return canvasBitmap
    }

    /**
     * 合成一帧并保存到输出目录
     *
     * 透明背景保存为 png, 否则保存为 jpg
     *
     * @return 缓存文件
     */
    fun saveComposedFrame(
        src: File,
        srcWidth: Int,
        srcHeight: Int,
        paintColor: Int,
        frameType: Int,
        lastFile: File?,
    ): File {
        // paintColor 0 chooses both the transparent canvas and PNG, so alpha survives; any other
        // color gives JPEG.
        val isPng = paintColor == 0
        val ext = if (isPng) "png" else "jpg"
        // Time plus the incrementing sequence keeps names distinct when several frames are saved
        // in the same millisecond, for example ..._1.jpg and ..._2.jpg.
        val newFile = File(
            activity.outputDir,
            "${System.currentTimeMillis()}_" + "${fileSequence.incrementAndGet()}.$ext"
        )

        val bitmap = composeFrameBitmap(
            src = src,
            srcWidth = srcWidth,
            srcHeight = srcHeight,
            paintColor = paintColor,
            frameType = frameType,
            lastFile = lastFile,
        )
        val saved = if (isPng) {
            BitmapSaver.savePng(bitmap, newFile)
        } else {
            BitmapSaver.saveJpeg(bitmap, newFile)
        }
        // The bitmap is returned to the pool before check, so a failed save still releases it;
        // check then throws IllegalStateException.
        Glide.get(activity).bitmapPool.put(bitmap)
        check(saved) { "save frame failed" }
        return newFile
    }

    fun launchRestartPlaying() {
        // lifecycleScope cancels the restart if the activity's lifecycle is destroyed first.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            RestartPlayingAction(this@GifFramePageController)()
        }
    }
}
