package app.pipeline

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.Size
import app.dialog.LoadingDialogConfigurer
import app.media.Logger
import app.quateto.pick.PictureInfo
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.synonex.videoinspector.quateto.QuateToActivity
import frames.VideoInfo
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The frame pipeline of the photos-to-GIF page: every picked picture is redrawn onto one canvas
 * size (the output size kept in the page's counters), scaled to fit and centred on the page's
 * background colour, and the result becomes the picture's processed frame (PictureInfo.frame),
 * which the preview and the encoder use in place of the source file.
 */
object MessagePool {

    /**
     * Sets the output frame size for the chosen aspect [size] (a reduced ratio such as 16x9): the
     * width of the smallest picture of that aspect ([width] x [height]), with the height following
     * the aspect. So 16x9 with a smallest picture of 1280x720 gives 1280x720.
     */
    @JvmStatic
    fun initPool(counters: VideoInfo, size: Size, width: Int, height: Int) {
        // A ratio without pictures still holds its MAX_VALUE start, so the aspect size is used.
        val frameWidth = if (width in 1 until Int.MAX_VALUE) width else size.width
        val frameHeight = Math.round(frameWidth.toFloat() * size.height / size.width)
        counters.setFrameWidth(frameWidth)
        counters.setFrameHeight(frameHeight)
        Logger.logInfo("PicturesAttrCtrl", "frame size:${frameWidth}x$frameHeight aspect:$size min:${width}x$height")
    }

    /**
     * Redraws every picture of [pictures] (PictureInfo) in turn on the calling thread. Progress
     * goes to [dialog] on the main thread through [scope].
     */
    @JvmStatic
    fun runPipeline(scope: CoroutineScope, activity: QuateToActivity, dialog: LoadingDialogConfigurer, pictures: ArrayList<*>) {
        var done = 0L
        for (item in ArrayList(pictures)) {
            renderPicture(activity, item as PictureInfo, activity.foregroundColor)
            done++
            val count = done
            scope.launch(Dispatchers.Main) { dialog.updateProgress(count) }
        }
        Logger.logInfo("PicturesAttrCtrl", "pipeline done:$done")
    }

    /**
     * Draws [info]'s source picture on the page's canvas filled with [color] (0 leaves it
     * transparent) and stores it as the picture's processed frame. Blocking: call it off the main
     * thread.
     */
    @JvmStatic
    fun renderPicture(activity: QuateToActivity, info: PictureInfo, color: Int): File {
        val source = BitmapFactory.decodeFile(info.fundamental.absolutePath)
            ?: throw IllegalArgumentException("decode picture failed:" + info.fundamental)
        // The output size once an aspect was applied, else the preview size, else the picture's own.
        val counters = activity.counters
        val preview = activity.previewSize
        val width = when {
            counters.frameWidth > 0 -> counters.frameWidth
            preview.width > 0 -> preview.width
            else -> source.width
        }
        val height = when {
            counters.frameHeight > 0 -> counters.frameHeight
            preview.height > 0 -> preview.height
            else -> source.height
        }
        val frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        drawCentred(frame, source, color)
        source.recycle()
        val dir = File(activity.cacheDir, "picframes")
        dir.mkdirs()
        // One file per source picture, so a new size or colour overwrites the earlier frame.
        val file = File(dir, "frm_" + info.fundamental.absolutePath.hashCode() + ".png")
        FileOutputStream(file).use { frame.compress(Bitmap.CompressFormat.PNG, 100, it) }
        frame.recycle()
        info.frame = file
        // The preview's cached copy was drawn from the old frame.
        info.cachedFile = null
        return file
    }

    /**
     * Writes a copy of [info]'s current picture (its processed frame, else the source) to [file]:
     * scaled to fit and centred on a [width] x [height] canvas filled with [color] (0 leaves it
     * transparent), as PNG when [png] is set, else JPEG. A size of 0 or less keeps the picture's
     * own size. The canvas bitmap is taken from and given back to [pool]. Blocking.
     */
    @JvmStatic
    fun saveFrame(info: PictureInfo, file: File, color: Int, png: Boolean, width: Int, height: Int, pool: BitmapPool) {
        val picture = info.resolveFile()
        val source = BitmapFactory.decodeFile(picture.absolutePath)
            ?: throw IllegalArgumentException("decode picture failed:$picture")
        val outWidth = if (width > 0) width else source.width
        val outHeight = if (height > 0) height else source.height
        // Glide's pool clears a reused bitmap to transparent before handing it out.
        val frame = pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888)
        try {
            drawCentred(frame, source, color)
            val format = if (png) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
            FileOutputStream(file).use { frame.compress(format, 100, it) }
        } finally {
            source.recycle()
            pool.put(frame)
        }
    }

    /** Fills [frame] with [color] (0 leaves it as it is) and draws [source] scaled to fit, centred. */
    private fun drawCentred(frame: Bitmap, source: Bitmap, color: Int) {
        val canvas = Canvas(frame)
        if (color != 0) {
            canvas.drawColor(color)
        }
        val scale = minOf(frame.width / source.width.toFloat(), frame.height / source.height.toFloat())
        val drawnWidth = source.width * scale
        val drawnHeight = source.height * scale
        val left = (frame.width - drawnWidth) / 2f
        val top = (frame.height - drawnHeight) / 2f
        canvas.drawBitmap(source, null, RectF(left, top, left + drawnWidth, top + drawnHeight), Paint(Paint.FILTER_BITMAP_FLAG))
    }
}
