/*
 * Builds one progress-bar thumbnail per drawable in resourceIds and feeds them into a ThumbAdapter
 * one at a time. loadThumbs draws a two-colored rounded bar with the resource image centered over
 * it into a single reused bitmap. It saves that bitmap as a PNG in the app's external files folder
 * and stores the file name in AppSettings under a per-index key. Later runs reuse a stored file
 * whose size still matches instead of redrawing. Each finished ThumbInfo is appended to the
 * adapter's list on the main dispatcher.
 */
package app.jallerio

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

import com.synonex.videoinspector.gifprogress.GifProgressActivity
import com.synonex.videoinspector.gifprogress.ThumbAdapter
import com.schokoladenbrown.Smooth

import activityresult.AppContext
import app.media.Logger
import app.utils.BitmapSaver
import app.util2.AppUtils
import app.prefs.AppSettings

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import java.io.File

class ThumbGenerator(activity: GifProgressActivity, adapter: ThumbAdapter) {
    @JvmField val activity: GifProgressActivity = activity
    @JvmField val adapter: ThumbAdapter = adapter
    /**
     * Order matters: each entry's position forms the store key ThumbGetor_<index>, so moving an
     * entry makes it pick up another entry's cached file, which is kept if its size matches.
     */
    val resourceIds = arrayOf<Int>(2131231158, 2131231163, 2131231164, 2131231165, 2131231152, 2131231153, 2131231154,
        2131231155, 2131231157, 2131231159, 2131231150, 2131231151, 2131231161, 2131231156, 2131231160,
        2131231162)

    /**
     * Draws one progress thumbnail per resource, reusing cached files whose size still matches.
     */
    suspend fun loadThumbs(activity: GifProgressActivity, iconHeight: Int) {
        // preferredSize is the width of every thumbnail and iconHeight its height; a cached file
        // must match both.
        val preferredSize = activity.resources.getDimensionPixelSize(2131165392)
        val context = AppContext.context
        val horizontal = 6 * context.resources.displayMetrics.density
        // vertical is truncated to whole pixels and reserved above and below the image; e.g.
        // density 2 and iconHeight 100 give vertical 8 and tmpHeight 84.
        val vertical = (4 * context.resources.displayMetrics.density).toInt()
        val s = "preview bitmap:${preferredSize}x$iconHeight horizontal:$horizontal vertical:$vertical"
        val logger = Logger.logger
        AppUtils.logInfo("ThumbGetor", s)
        val dir = File(activity.getExternalFilesDir(null), "thumbs2")
        dir.mkdir()
        val s1 = "save folder:$dir"
        AppUtils.logInfo("ThumbGetor", s1)
        val tmpHeight = iconHeight - vertical * 2
        // One bitmap and canvas are shared by every resource and cleared before each new drawing.
        val thumbBitmap = Bitmap.createBitmap(preferredSize, iconHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(thumbBitmap)
        val paint = Paint()
        paint.isAntiAlias = true
        val rect = RectF()
        // At density 3 the bar is 24 px high with an 18 px corner radius.
        val barHeight = 8 * context.resources.displayMetrics.density
        val cornerRadius = 0.75f * barHeight
        val items = adapter.items as ArrayList<ThumbInfo>
        val store = AppSettings.store()
        var index = 0

        for (resId in resourceIds) {
            val thumbIndex = index++
            val thumbKey = "ThumbGetor_$thumbIndex"
            val cachedName = store.getString(thumbKey)
            // When no name is stored, a new one is formed from the current time in milliseconds
            // and stored only at the end of a rebuild.
            val fileName = if (cachedName.isNullOrEmpty()) "${System.currentTimeMillis()}.png" else cachedName
            val thumbFile = File(dir, fileName)
            var skipNewBuild = false
            var width = 0
            var height = 0
            // Files of 100 bytes or fewer, including a missing file whose length is 0, are rebuilt
            // without a size check.
            if (thumbFile.length() > 100) {
                val (cachedW, cachedH) = com.bumptech.glide.c_2.q(thumbFile)

                // q's pair is compared against preferredSize and iconHeight; any mismatch falls
                // through to a rebuild that overwrites the same file name.
                if (cachedW == preferredSize && cachedH == iconHeight) {
                    val s2 = "[$thumbIndex] accept cache file:$cachedName"
                    val cacheLogger = Logger.logger
                    AppUtils.logInfo("ThumbGetor", s2)
                    skipNewBuild = true

                    val options = BitmapFactory.Options()
                    // With inJustDecodeBounds only the resource's dimensions are read, so the
                    // cached path records the same unscaled size a rebuild records.
                    options.inJustDecodeBounds = true
                    BitmapFactory.decodeResource(activity.resources, resId, options)
                    width = options.outWidth
                    height = options.outHeight
                    AppUtils.logInfo("ThumbGetor", "thumb dimension:${width}x$height")
                } else {
                    skipNewBuild = false
                    Logger.warn(
                        "ThumbGetor",
                        "cache file dimension:${cachedW}x$cachedH not align"
                    )
                }
            }

            if (!skipNewBuild) {
                // Clearing to 0 makes the shared bitmap fully transparent, so nothing from the
                // previous thumbnail remains.
                thumbBitmap.eraseColor(0)
                paint.color = activity.baseColor
                // With preferredSize 200 and horizontal 12, the bar spans 12 to 188, the first
                // clip covers 12 to 100 and the second covers 100 to 188.
                rect.left = horizontal
                val widthF = preferredSize.toFloat()
                rect.right = widthF * 0.5f
                rect.top = (iconHeight - barHeight) * 0.5f
                rect.bottom = rect.top + barHeight
                // Left half of the bar in the played color, right half in the remaining color
                canvas.save()
                canvas.clipRect(rect)
                val leftPart = RectF(rect)
                leftPart.right = widthF - horizontal
                // The whole rounded bar is drawn under each half's clip, so the outer ends stay
                // rounded while the halves meet at a straight edge; restore drops each clip.
                canvas.drawRoundRect(leftPart, cornerRadius, cornerRadius, paint)
                canvas.restore()
                paint.color = activity.panelColor
                rect.left = rect.right
                rect.right = widthF - horizontal
                canvas.save()
                canvas.clipRect(rect)
                canvas.drawRoundRect(leftPart, cornerRadius, cornerRadius, paint)
                canvas.restore()
                val bitmap = BitmapFactory.decodeResource(activity.resources, resId)
                val decodedWidth = bitmap.width
                val decodedHeight = bitmap.height
                // Height is capped at tmpHeight and width keeps the aspect ratio, e.g. a 120x90
                // image with tmpHeight 84 is requested as 112x84.
                val reqHeight = minOf(decodedHeight, tmpHeight)
                val reqWidth = (reqHeight.toFloat() / decodedHeight * decodedWidth).toInt()
                val s3 = "decoded:${decodedWidth}x${decodedHeight} req:${reqWidth}x${reqHeight}"
                val decodeLogger = Logger.logger
                AppUtils.logInfo("ThumbGetor", s3)
                var finalBitmap = bitmap
                // Only when the size differs is a bitmap of the requested size, with the source's
                // config, passed to Smooth.a together with the source; its result is drawn.
                if (decodedWidth != reqWidth || decodedHeight != reqHeight) {
                    val scaledBitmap = Bitmap.createBitmap(
                        reqWidth,
                        reqHeight,
                        bitmap.config!!
                    )
                    finalBitmap = Smooth.a(bitmap, scaledBitmap)
                }
                // The image is centered on both axes, e.g. 112x84 in a 200x100 thumbnail lands at
                // left 44, top 8.
                val leftPos = widthF * 0.5f - reqWidth * 0.5f
                val topPos = (iconHeight - reqHeight) * 0.5f
                canvas.drawBitmap(finalBitmap, leftPos, topPos, paint)
                BitmapSaver.savePng(thumbBitmap, thumbFile)
                AppUtils.logInfo("ThumbGetor", "[$thumbIndex] save:$fileName")
                // The name is stored only after the PNG is written, so the key points at the file
                // just saved.
                store.putString(thumbKey, fileName)
                width = decodedWidth
                height = decodedHeight
            }

            val thumbReq = ThumbInfo(196954, resId, activity.resources, thumbFile, width, height)
            // The list and adapter change only on Dispatchers.Main, one insertion per resource, so
            // rows appear as each thumbnail completes.
            withContext(Dispatchers.Main) {
                items.add(thumbReq)
                adapter.notifyItemInserted(items.size - 1)
            }
        }
    }
}
