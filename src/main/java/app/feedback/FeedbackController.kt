/*
 * Turns media picked on the feedback page into image file URIs for a WebView file chooser
 * callback, and loads the feedback page with the user's profile posted as a form. Picks that
 * cannot be resolved or are not images are dropped. Images up to 4 MiB pass through; larger ones
 * are decoded subsampled, rescaled and re-saved as JPEGs until they fit. The active flag is
 * checked between steps, and toasts and loading updates are posted to the activity's main-thread
 * lifecycle scope.
 */
package app.feedback

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.lifecycle.lifecycleScope
import account.LoginInfo
import app.imaging.SampleSizeCalculator
import app.media.Logger
import app.media.UriFileStore
import app.context.AppContextHolder
import app.dialog.TextLoadingDialogConfigurer
import image.ImagePersister
import app.config.ExecutorConfig
import app.membership.MemberLoginDialog
import app.home.ActiveReporter
import app.util2.AppUtils
import app.util2.ResultKt
import com.synonex.videoinspector.feedback.FeedbackActivity
import com.synonex.videoinspector.photopick.internal.collector.PickedMedia
import com.schokoladenbrown.Smooth
import java.io.File
import java.net.URLEncoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FeedbackController(@JvmField val activity: FeedbackActivity) {
    /**
     * Read before each posted UI update and at several points in processPickedMedia; while false,
     * processing ends with a null result and posted UI work does nothing.
     */
    @JvmField
    var active = false
    /**
     * Next number for a compressed output name; it only grows, and names whose file already has
     * content are skipped.
     */
    var fileCounter = 0
    @JvmField var fileCallback: ValueCallback<Array<Uri>>? = null
    var pendingRequest: MemberLoginDialog? = null
    val mainHandler = Handler(Looper.getMainLooper())

    companion object {
        // Answers the callback with null when the controller is inactive, the scope check fails or
        // no picks are usable, otherwise with the gathered URIs, which may be empty if every large
        // image failed.
        @JvmStatic
        fun processPickedMedia(
            controller: FeedbackController,
            callback: ValueCallback<Array<Uri>>,
            list: ArrayList<PickedMedia>,
            loading: TextLoadingDialogConfigurer,
            scope: CoroutineScope
        ) {
            // Unresolved picks are dropped, and the second part of each pair decides through
            // isImage whether its first part is kept as a File.
            val validFileList = list.map {
                UriFileStore.resolveFile(controller.activity, it.uri, it.path)
            }.filterNotNull().filter {
                ExecutorConfig.isImage(it.second)
            }.map { it.first as File }

            // Example: 5 picks of which 2 are videos give 3 valid files and an invalidCount of 2.
            val invalidCount = list.size - validFileList.size

            if (invalidCount > 0) {
                Logger.logger
                AppUtils.logInfo("FeedbackCtrl", "discard invalid format count:$invalidCount")
                controller.activity.lifecycleScope.launch(Dispatchers.Main) {
                    if (com.bumptech.glide.c_2.y(this) && controller.active) {
                        controller.activity.showToast("部分非图片类型不支持\n已为您过滤${invalidCount}个文件")
                    }
                }
            }

            // The filtered-count toast is launched before this check, so it is queued even when
            // this returns; its block tests active itself.
            if (!controller.active || !com.bumptech.glide.c_2.y(scope)) {
                return callback.onReceiveValue(null)
            }

            // With nothing usable, the loading dialog is hidden and the chooser gets null rather
            // than an empty array.
            if (validFileList.isEmpty()) {
                controller.activity.lifecycleScope.launch(Dispatchers.Main) {
                    if (com.bumptech.glide.c_2.y(this) && controller.active) {
                        controller.activity.hideLoading()
                    }
                }
                return callback.onReceiveValue(null)
            }

            // Counts large images that could not be saved or made small enough.
            var ignoreCount = 0

            val fileArray = arrayListOf<Uri>()

            for (file in validFileList) {
                // Rechecked per file, so a long batch stops once the controller goes inactive,
                // dropping URIs already gathered.
                if (!controller.active || !com.bumptech.glide.c_2.y(scope)) {
                    return callback.onReceiveValue(null)
                }

                val origin = file.length().toFloat()
                // Files up to 4 MiB are attached as they are
                if (origin <= 4194304f) {
                    fileArray.add(Uri.fromFile(file))
                    controller.activity.lifecycleScope.launch(Dispatchers.Main) {
                        if (com.bumptech.glide.c_2.y(this) && controller.active) {
                            ProgressShowContinuation(null, controller, loading, fileArray).invoke(this, null)
                        }
                    }
                    continue
                }
                controller.activity.lifecycleScope.launch(Dispatchers.Main) {
                    if (com.bumptech.glide.c_2.y(this) && controller.active) {
                        CompressProgressContinuation(null, controller, loading, fileArray).invoke(this, null)
                    }
                }

                val originPath = file.absolutePath
                Logger.logger
                AppUtils.logInfo("FeedbackCtrl", "${fileArray.size}.start compress:$originPath")

                // Compressed copies go to a feedback folder under the app's external files
                // directory; mkdir simply returns false if it already exists.
                val context = AppContextHolder.instance.appContext
                val target = File(context.getExternalFilesDir(null), "feedback")
                target.mkdir()

                var f: File

                // Example: with fileCounter at 3 and a non-empty 3.jpg, 4.jpg is used and
                // fileCounter ends at 5.
                do {
                    f = File(target, "${controller.fileCounter++}.jpg")
                } while (f.length() > 0L)

                val pair = com.bumptech.glide.c_2.r(file)

                val originWidth = pair.first as Int
                val originHeight = pair.second as Int

                // Starting scale is the size ratio to the limit, floored at 0.5; this file is over
                // the limit, so it stays below 1. Example: 6 MiB starts at 0.667, 8 MiB or more at
                // 0.5.
                var factor = Math.max(4194304f / origin, 0.5f)

                val targetWidth = (originWidth * factor).toInt()
                val targetHeight = (originHeight * factor).toInt()

                // Passed as inSampleSize, so BitmapFactory decodes a subsampled bitmap instead of
                // the full image.
                val j = SampleSizeCalculator.calculate(
                    originWidth,
                    originHeight,
                    targetWidth,
                    targetHeight
                )

                val option = BitmapFactory.Options()

                option.inSampleSize = j

                AppUtils.logInfo("FeedbackCtrl",
                    "percent:$factor inSampleSize:$j origin dimension:${originWidth}x$originHeight")

                // This result, not the raw decode, is the base bitmap that every later rescale
                // reads from.
                val inversed =
                    com.bumptech.glide.c_2.h(originPath, BitmapFactory.decodeFile(originPath, option))

                AppUtils.logInfo("FeedbackCtrl",
                    "target dimension:${targetWidth}x$targetHeight decoded:${inversed.width}x${inversed.height}")

                var previous = inversed
                // Shrink step by step until the saved file fits the size limit
                while (true) {
                    val succeed = ImagePersister.save(previous, f)
                    if (!succeed) {
                        ignoreCount += 1
                        break
                    }

                    val length = f.length()

                    val success = length <= 4194304f

                    if (!success) {
                        if (!controller.active || !com.bumptech.glide.c_2.y(scope)) return callback.onReceiveValue(null)

                        (f.delete())
                        // Each retry drops the scale by 0.2. Example: from 0.5 the tries go to
                        // 0.3, then about 0.1, then below zero, where the file is given up.
                        factor -= 0.2f
                        AppUtils.logInfo("FeedbackCtrl", "next percent:$factor")

                        if (factor <= 0.0f) {
                            ignoreCount += 1
                            break
                        }

                        // Sizes come from the original dimensions, and each rescale starts from
                        // the base bitmap, not the last smaller copy.
                        val w = (originWidth * factor).toInt()
                        val h = (originHeight * factor).toInt()

                        // An empty bitmap at the new size takes the base bitmap's config and is
                        // passed with the base to Smooth; the result is saved on the next pass.
                        val to = Bitmap.createBitmap(w, h, inversed.config!!)

                        previous = Smooth.a(inversed, to)

                        AppUtils.logInfo("FeedbackCtrl",
                            "compressed dimension:${previous.width}x${previous.height}")
                    } else {
                        AppUtils.logInfo("FeedbackCtrl",
                            "save into:$f ${ResultKt.formatSize(1, length)}")

                        // The URI points at the compressed copy, not the original file.
                        fileArray.add(Uri.fromFile(f))
                        break
                    }
                }
            }

            Logger.logger
            AppUtils.logInfo("FeedbackCtrl", "serve image amount:${fileArray.size}")

            // The callback is answered before the result toasts, which are only queued to the main
            // thread.
            callback.onReceiveValue(fileArray.toTypedArray())

            controller.activity.lifecycleScope.launch(Dispatchers.Main) {
                if (com.bumptech.glide.c_2.y(this) && controller.active) {
                    controller.activity.hideLoading()
                    // Empty only when every usable image was a large one that failed.
                    if (fileArray.isEmpty()) {
                        controller.activity.showToast("处理失败，建议自行微调一下图片再试")
                    } else {
                        if (ignoreCount > 0) {
                            Logger.logger
                            AppUtils.logInfo("FeedbackCtrl", "save failed count:$ignoreCount")
                            controller.activity.showToast("${ignoreCount}个文件压缩失败")
                        }
                        controller.activity.showToast(
                            "成功添加${fileArray.size}张图片，如图片未附加成功，可尝试自行微调一下图片再试")
                    }
                }
            }
        }

        // Sends the user's profile as a URL-encoded POST body, so the page receives form fields
        // rather than query parameters.
        @JvmStatic
        fun postFeedbackForm(view: WebView, loginInfo: LoginInfo) {
            val kind = "https:"
            // A null or empty avatar becomes an empty field; otherwise http: is replaced with
            // https: before encoding.
            val alias =
                loginInfo.avatar?.takeUnless { it.isEmpty() }?.replace("http:", kind)?.let {
                    URLEncoder.encode(
                        it,
                        "UTF-8"
                    )
                } ?: ""

            val nickName = loginInfo.nickName?.let {
                URLEncoder.encode(it, "UTF-8")
            } ?: ""

            val s = URLEncoder.encode(loginInfo.identifyId, "UTF-8")
            val localInfo = URLEncoder.encode(
                ActiveReporter.reportData.toJson(),
                "UTF-8"
            )

            // Each value is already URL-encoded, so an & or = inside one cannot split the fields.
            val post = "nickname=$nickName&avatar=$alias&openid=$s&clientInfo=$localInfo"

            Logger.logger
            AppUtils.logInfo("FeedbackCtrl", "load via post:$post")

            view.postUrl(
                "https://support.qq.com/product/YOUR_PRODUCT_ID",
                post.toByteArray(Charsets.UTF_8)
            )
        }
    }
}
