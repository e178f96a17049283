/*
 * Shows an image under a dimming mask with a clear crop rectangle, and lets the user drag the
 * image behind that rectangle. Every transform is rebuilt in one order: optional horizontal flip,
 * uniform scale, translation, then rotation about the view center. The fields scale, translateX,
 * translateY, lastRotate and shouldFlipX hold the state of that transform, and currentMatrix holds
 * its result. Setting a new image calls resetImage, which fits the image to clipRect, centers it
 * and sets the zoom limits. animateToFit tweens scale and offset, and onTouch moves the offset by
 * drags that are clamped to the crop rectangle.
 */
package com.synonex.videoinspector.quateto.tweak

import app.gif2.GestureHandler
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.util.SizeF
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import app.clip.ClipScaleListener
import com.synonex.videoinspector.R
import app.layout.RangeLayoutCalc
import activityresult.AppContext
import app.util2.AppUtils
import kotlin.math.sqrt

@SuppressLint("ClickableViewAccessibility")
class ClipImageView(context: Context, attributeSet: AttributeSet) :
    AppCompatImageView(context, attributeSet), View.OnTouchListener {

    /** 当前生效的缩放比例 */
    @JvmField var scale = 0f
    /** 当前的旋转角度 */
    var lastRotate = INITIAL_FLAG.toFloat()
    /**
     * Offsets are applied before rotation, so they are measured in the unrotated frame of the
     * scaled image.
     */
    @JvmField var translateX = INITIAL_FLAG.toFloat()
    @JvmField var translateY = INITIAL_FLAG.toFloat()
    /** 预览区的水平翻转状态 */
    var shouldFlipX = false
    /** 动画进行中不处理拖拽手势 */
    @JvmField var animating = false
    /** 最近一次拖拽锚点 */
    var lastTouchX = 0f
    var lastTouchY = 0f
    /** 当前手势是否已进入拖拽状态 */
    var dragging = false
    /** 最近一次观测到的手指数量 */
    var lastPointerCount = 0
    /**
     * Crop rectangle in view coordinates; resetImage, animateToFit, the drag clamp and onDraw all
     * read its size and edges.
     */
    @JvmField val clipRect = RectF()
    /**
     * Reused for all four corner marks; onDraw resets it after each one.
     */
    val cornerPath = Path()
    /** 拖拽时图片与裁剪框之间至少保留的重叠距离 */
    val edgeThreshold = 16 * AppContext.instance.context.resources.displayMetrics.density
    var baseScale = 1.0f
    @JvmField var currentMatrix = Matrix()
    /** 最大缩放比例 */
    @JvmField var maxScale = 4.0f
    /** 最小缩放比例 */
    @JvmField var minScale = 1.0f

    /**
     * Mirrors about the drawable's own center before any scaling, so the flip does not move the
     * image.
     */
    fun applyFlip(targetMatrix: Matrix, originDrawable: Drawable) {
        if (this.shouldFlipX) {
            targetMatrix.postScale(
                -1.0f, 1.0f, originDrawable.intrinsicWidth / 2.0f,
                originDrawable.intrinsicHeight / 2.0f
            )
        }
    }

    val gestureDetector = GestureDetector(context, GestureHandler(1, this))
    val scaleDetector = ScaleGestureDetector(context, ClipScaleListener(this))
    /**
     * Color of the mask drawn outside the crop rectangle.
     */
    val overlayColor = context.getColor(R.color.picsgif_clip_mask)

    init {
        scaleType = ImageView.ScaleType.MATRIX
        setOnTouchListener(this)
    }

    /** 以动画方式让图片按裁剪框的高（fitHeight 为 true 时）或宽铺满 */
    fun animateToFit(fitHeight: Boolean) {
        val originDrawable = drawable ?: return
        // A 90° or 270° turn swaps the on-screen width and height, so the sizes are swapped first
        // and the fit is worked out in screen orientation.
        var imageWidth = originDrawable.intrinsicWidth.toFloat()
        var imageHeight = originDrawable.intrinsicHeight.toFloat()
        val isRotated90or270 = lastRotate == 90f || lastRotate == 270f

        if (isRotated90or270) {
            val temp = imageWidth
            imageWidth = imageHeight
            imageHeight = temp
        }

        val clipWidth = clipRect.width()
        val clipHeight = clipRect.height()

        var targetDisplayWidth: Float
        var targetDisplayHeight: Float
        if (fitHeight) {
            targetDisplayHeight = clipHeight
            // The other side keeps the aspect ratio. For a 400x300 image and a 300x300 crop,
            // fitting height gives 400x300 and fitting width gives 300x225.
            targetDisplayWidth = clipHeight / imageHeight * imageWidth
        } else {
            targetDisplayWidth = clipWidth
            targetDisplayHeight = clipWidth / imageWidth * imageHeight
        }

        val startScale = scale
        // Both branches give the same ratio because the aspect is kept; 300x225 from a 400x300
        // image gives 225/300 = 0.75.
        var endScale = if (targetDisplayWidth >= targetDisplayHeight) {
            targetDisplayHeight / imageHeight
        } else {
            targetDisplayWidth / imageWidth
        }
        // After this swap, targetDisplayHeight always holds the scaled width in the unrotated
        // frame and targetDisplayWidth the scaled height. That is what the pre-rotation offsets
        // below must center.
        if (!isRotated90or270) {
            val temp = targetDisplayWidth
            targetDisplayWidth = targetDisplayHeight
            targetDisplayHeight = temp
        }

        val msg = "req:" + targetDisplayHeight + "x" + targetDisplayWidth
        AppUtils.logDebug("ClipImageView", msg)

        val vw = width
        val vh = height
        val startX = translateX
        // Centers the scaled, unrotated image in the view; a 400 px wide image in a 1000 px view
        // gives endX = 300.
        var endX = (vw - targetDisplayHeight) / 2.0f
        val startY = translateY
        var endY = (vh - targetDisplayWidth) / 2.0f

        val dbgMsg = "rotate:$lastRotate scale from:$startScale to:$endScale transX from:$startX to $endX transY from:$startY to $endY"
        AppUtils.logDebug("ClipImageView", dbgMsg)

        // 按动画中的缩放与平移值刷新矩阵
        val applyAnimatedMatrix = {
            val matrix = Matrix()
            applyFlip(matrix, originDrawable)
            matrix.postScale(endScale, endScale)
            matrix.postTranslate(endX, endY)
            applyRotation(lastRotate, matrix)
            currentMatrix = matrix
            setImageMatrix(matrix)
        }

        // The three animators share endScale, endX and endY. Each update overwrites its own value
        // and rebuilds the whole matrix from all three, so frames stay consistent while they run
        // together.
        val set = AnimatorSet()
        val scaleAnimator = ValueAnimator.ofFloat(startScale, endScale).apply {
            addUpdateListener {
                endScale = it.animatedValue as Float
                applyAnimatedMatrix()
            }
        }
        val transXAnimator = ValueAnimator.ofFloat(startX, endX).apply {
            addUpdateListener {
                endX = it.animatedValue as Float
                applyAnimatedMatrix()
            }
        }
        val transYAnimator = ValueAnimator.ofFloat(startY, endY).apply {
            addUpdateListener {
                endY = it.animatedValue as Float
                applyAnimatedMatrix()
            }
        }

        set.playTogether(scaleAnimator, transXAnimator, transYAnimator)
        set.addListener(object : AnimatorListenerAdapter() {
            // The fields are committed only at the end. Until then scale and the translations
            // still hold the start values, and the drag handler stays off while animating is true.
            override fun onAnimationEnd(animation: Animator) {
                scale = endScale
                translateX = endX
                translateY = endY
                animating = false
            }
        })
        set.interpolator = AccelerateDecelerateInterpolator()
        set.duration = 200L
        // Set before start so onTouch ignores drags from the first frame on.
        animating = true
        set.start()
    }

    /**
     * 根据当前的 scale、translateX、translateY 和已保存的 lastRotate 重新计算并注入 ImageView
     */
    fun updateMatrix(drawable: Drawable) {
        // Built in the same order as resetImage and animateToFit, so a drag after either one keeps
        // the same flip, scale and rotation.
        val matrix = Matrix()
        applyFlip(matrix, drawable)
        matrix.postScale(scale, scale)
        matrix.postTranslate(translateX, translateY)
        applyRotation(lastRotate, matrix)
        currentMatrix = matrix
        setImageMatrix(matrix)
    }

    fun applyRotation(angle: Float, targetMatrix: Matrix) {
        // Rotates about the view center after translation, so the image turns in place around the
        // middle of the view.
        targetMatrix.postRotate(angle, width / 2.0f, height / 2.0f)
    }

    /**
     * Each way of setting an image resets the transform, so a new image never inherits the old
     * zoom, offset, flip or rotation.
     */
    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        resetOnLayout()
    }

    override fun setImageResource(resId: Int) {
        super.setImageResource(resId)
        resetOnLayout()
    }

    override fun setImageURI(uri: Uri?) {
        super.setImageURI(uri)
        resetOnLayout()
    }

    fun resetOnLayout() {
        // Before the first layout the width is 0 and centering would be wrong, so the reset is
        // posted to run after layout.
        if (width == 0) {
            post { resetImage() }
        } else {
            resetImage()
        }
    }

    fun resetImage() {
        val drawable = drawable ?: return
        val imgWidth = drawable.intrinsicWidth.toFloat()
        val imgHeight = drawable.intrinsicHeight.toFloat()
        val vw = width
        val vh = height
        val cw = clipRect.width()
        val ch = clipRect.height()

        val dbg = "on reset image:${imgWidth}x${imgHeight} view:${vw}x${vh} clip:${cw}x${ch}"
        AppUtils.logDebug("ClipImageView", dbg)

        val targetScale: Float
        val sizeDat: SizeF

        // Only an image larger than the crop rectangle on some side is shrunk to fit; a smaller
        // one keeps scale 1. If fit returned 1000x500 for a 2000x1000 image, the scale would be
        // 500/1000 = 0.5.
        if (imgWidth > cw || imgHeight > ch) {
            sizeDat = RangeLayoutCalc.fit(imgWidth, imgHeight, cw, ch)
            AppUtils.logDebug("ClipImageView", "target dimension:$sizeDat")
            targetScale = if (sizeDat.width >= sizeDat.height) {
                sizeDat.height / imgHeight
            } else {
                sizeDat.width / imgWidth
            }
        } else {
            targetScale = 1.0f
            sizeDat = SizeF(imgWidth, imgHeight)
        }

        currentMatrix = Matrix()
        currentMatrix.postScale(targetScale, targetScale)
        scale = targetScale
        shouldFlipX = false

        // Centers the scaled image in the view, not in the crop rectangle; a 500 px high image in
        // a 1500 px view gives cy = 500.
        val cx = (vw - sizeDat.width) * 0.5f
        val cy = (vh - sizeDat.height) * 0.5f
        currentMatrix.postTranslate(cx, cy)

        translateX = cx
        translateY = cy
        // Resets to 0, so drags map one to one onto the offset again.
        lastRotate = INITIAL_FLAG.toFloat()
        setImageMatrix(currentMatrix)

        // The fitted scale is the floor for zooming.
        baseScale = targetScale
        minScale = targetScale
        // A small image may zoom until it covers the crop on its stronger side: 200x100 in a
        // 1000x1000 crop gives max(5, 10) = 10. A shrunk image may zoom to six times its fitted
        // scale but never less than 1: 0.5 gives 3.
        maxScale = if (targetScale >= 1.0f) {
            maxOf(cw / imgWidth, ch / imgHeight)
        } else {
            maxOf(6 * targetScale, 1.0f)
        }

        AppUtils.logDebug("ClipImageView", "init scale:$targetScale min:$minScale max:$maxScale center x:$cx y:$cy")
    }

    /**
     * Centers a drawable scaled by s in the view, adds that offset to the given matrix and stores
     * it as the current translation.
     */
    fun centerImage(matrix: Matrix, drawable: Drawable, s: Float) {
        val drawableWidth = drawable.intrinsicWidth * s
        val drawableHeight = drawable.intrinsicHeight * s

        val viewWidth = width.toFloat()
        val viewHeight = height.toFloat()

        val offsetX = (viewWidth - drawableWidth) * 0.5f
        val offsetY = (viewHeight - drawableHeight) * 0.5f

        matrix.postTranslate(offsetX, offsetY)

        translateX = offsetX
        translateY = offsetY
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val fullRect = RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        // The layer is needed so the DST_IN pass below clears only the mask and not the image
        // under it.
        val saveCount = canvas.saveLayer(fullRect, paint)

        // 绘制遮罩层
        paint.color = overlayColor
        canvas.drawRect(fullRect, paint)

        // 抠镂空出裁剪区域
        paint.color = Color.TRANSPARENT
        // DST_IN with a fully transparent source zeroes the layer's alpha inside the rectangle,
        // which cuts a clear window in the mask.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        val rectF = RectF(clipRect.left, clipRect.top, clipRect.right, clipRect.bottom)
        canvas.drawRect(rectF, paint)

        // Compositing the layer here puts the mask with its hole over the image; the border and
        // corners are then drawn on top, unmasked.
        canvas.restoreToCount(saveCount)

        // 绘制裁剪框边框
        val mainColor = context.getColor(R.color.white)
        val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        borderPaint.color = mainColor
        borderPaint.style = Paint.Style.STROKE
        borderPaint.strokeWidth = 2.5f
        canvas.drawRect(rectF, borderPaint)

        // 绘制四个角的装饰线
        val cornerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        cornerPaint.color = mainColor
        cornerPaint.style = Paint.Style.STROKE
        cornerPaint.strokeWidth = 7.0f

        // 20 dp corner arms, 60 px at density 3.
        val cornerLength = (20 * AppContext.instance.context.resources.displayMetrics.density).toInt()

        // 左上
        cornerPath.moveTo(clipRect.left, clipRect.top + cornerLength)
        cornerPath.lineTo(clipRect.left, clipRect.top)
        cornerPath.lineTo(clipRect.left + cornerLength, clipRect.top)
        canvas.drawPath(cornerPath, cornerPaint)
        cornerPath.reset()

        // 右上
        cornerPath.moveTo(clipRect.right - cornerLength, clipRect.top)
        cornerPath.lineTo(clipRect.right, clipRect.top)
        cornerPath.lineTo(clipRect.right, clipRect.top + cornerLength)
        canvas.drawPath(cornerPath, cornerPaint)
        cornerPath.reset()

        // 左下
        cornerPath.moveTo(clipRect.left, clipRect.bottom - cornerLength)
        cornerPath.lineTo(clipRect.left, clipRect.bottom)
        cornerPath.lineTo(clipRect.left + cornerLength, clipRect.bottom)
        canvas.drawPath(cornerPath, cornerPaint)
        cornerPath.reset()

        // 右下
        cornerPath.moveTo(clipRect.right - cornerLength, clipRect.bottom)
        cornerPath.lineTo(clipRect.right, clipRect.bottom)
        cornerPath.lineTo(clipRect.right, clipRect.bottom - cornerLength)
        canvas.drawPath(cornerPath, cornerPaint)
        cornerPath.reset()
    }

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        // A gesture that the GestureDetector consumes ends handling here, and neither the scale
        // detector nor the drag code sees that event.
        if (gestureDetector.onTouchEvent(event)) return true
        scaleDetector.onTouchEvent(event)
        // No drag during the fit animation or while a pinch is in progress.
        if (animating || scaleDetector.isInProgress) return true

        // 以所有手指的平均位置作为拖拽坐标，手指数量变化时重新记录锚点
        val pointerCount = event.pointerCount
        var sumX = 0f
        var sumY = 0f
        for (i in 0 until pointerCount) {
            sumX += event.getX(i)
            sumY += event.getY(i)
        }
        val avgX = sumX / pointerCount
        val avgY = sumY / pointerCount

        // When the finger count changes, the average jumps; re-anchoring here stops that jump from
        // becoming a drag.
        if (pointerCount != lastPointerCount) {
            dragging = false
            lastTouchX = avgX
            lastTouchY = avgY
        }
        lastPointerCount = pointerCount

        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                // Only one-finger moves drag the image.
                if (pointerCount > 1) return true
                val dx = avgX - lastTouchX
                val dy = avgY - lastTouchY

                val isMovingLeft = avgX < lastTouchX
                val isMovingRight = avgX > lastTouchX
                val isMovingDown = avgY > lastTouchY
                val isMovingUp = avgY < lastTouchY

                // A square root is never below 0, so dragging starts on the first move.
                if (!dragging && sqrt((dx * dx + dy * dy).toDouble()) >= 0.0) {
                    dragging = true
                }

                if (dragging) {
                    val drawable = getDrawable()
                    if (drawable != null) {
                        val mappedRect = RectF(0f, 0f, drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
                        // The mapped rectangle is the image's current on-screen bounds, including
                        // rotation.
                        currentMatrix.mapRect(mappedRect)

                        val imageDisplayWidth = mappedRect.width()
                        val imageDisplayHeight = mappedRect.height()
                        val clipRectWidth = clipRect.width()
                        val clipRectHeight = clipRect.height()

                        var adjDx = dx
                        var adjDy = dy

                        // An image no larger than the crop rectangle on an axis cannot move on
                        // that axis.
                        val isScaleXLimit = imageDisplayWidth <= clipRectWidth
                        val isScaleYLimit = imageDisplayHeight <= clipRectHeight

                        // X轴边界约束
                        if (isScaleXLimit) {
                            adjDx = 0f
                        } else {
                            // Movement toward an edge stops once the image would overlap the crop
                            // rectangle by less than edgeThreshold; movement the other way is
                            // still allowed.
                            if (isMovingLeft && mappedRect.right - edgeThreshold <= clipRect.left) adjDx = 0f
                            if (isMovingRight && mappedRect.left + edgeThreshold >= clipRect.right) adjDx = 0f
                        }

                        // Y轴边界约束
                        if (isScaleYLimit) {
                            adjDy = 0f
                        } else {
                            if (isMovingUp && mappedRect.bottom - edgeThreshold <= clipRect.top) adjDy = 0f
                            if (isMovingDown && mappedRect.top + edgeThreshold >= clipRect.bottom) adjDy = 0f
                        }

                        if (adjDx != 0f || adjDy != 0f) {
                            // Screen movement is turned back into the unrotated frame because
                            // translation is applied before rotation. At 90°, a drag right by 10
                            // lowers translateY by 10. Any other angle leaves the offset
                            // unchanged.
                            if (lastRotate == 0f) {
                                translateX += adjDx
                                translateY += adjDy
                            } else if (lastRotate == 90f) {
                                translateX += adjDy
                                translateY -= adjDx
                            } else if (lastRotate == 180f) {
                                translateX -= adjDx
                                translateY -= adjDy
                            } else if (lastRotate == 270f) {
                                translateX -= adjDy
                                translateY += adjDx
                            }
                            updateMatrix(drawable)
                        }
                    }
                }
                lastTouchX = avgX
                lastTouchY = avgY
            }

            // 1 is ACTION_UP. Clearing the count makes the next touch re-anchor.
            MotionEvent.ACTION_CANCEL, 1 -> {
                lastPointerCount = 0
            }
        }
        return true
    }

    companion object {
        /**
         * Start value for lastRotate and the translations, so an image begins unrotated.
         */
        const val INITIAL_FLAG = 0
    }
}
