/*
 * Sets up the crop screen for a video's frames. onViewCreated applies the ArtworkState aspect mode
 * to the crop view and dimension picker, and copies a saved crop rect into the shared SnapEdge
 * positions. Once playerContainer has a real size, animatePlayerIn fits the frame into it and
 * gives playView, the default cover and cropView that same size. It then zooms and fades the
 * player in. The player pauses and resumes with the fragment, and back closes the host activity.
 */
package com.synonex.videoinspector.artwork

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.RectF
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.doOnNextLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import activityresult.AppContext
import app.util2.AppUtils
import app.artwork.ArtworkAnimatorAdapter
import app.artwork.ArtworkState
import app.aspect.AspectRatio
import app.backpress.BackPressHandler
import com.synonex.videoinspector.R
import com.synonex.videoinspector.databinding.ArtWorkCropBinding
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import config.ExecutorConfig
import app.snap.SnapEdge
import viewbinding.viewBinding

class ArtworkCropFragment : Fragment(R.layout.art_work_crop), BackPressHandler {

    /**
     * Built from requireView, so it is only usable while the fragment's view exists.
     */
    val binding: ArtWorkCropBinding by viewBinding { ArtWorkCropBinding.bind(it.requireView()) }

    /**
     * Lazy cast: the host activity must be a CropActivity or first access throws.
     */
    val cropActivity: CropActivity by lazy { requireActivity() as CropActivity }

    override fun onResume() {
        super.onResume()
        binding.playView.resumeOnlyIfPending()
    }

    override fun onPause() {
        super.onPause()
        binding.playView.pauseForSurfaceLoss()
    }

    override fun onBackPressed(): Boolean {
        // Returning true reports the back press as handled after finishing the activity.
        this.cropActivity.finish()
        return true
    }

    /**
     * Reads playerRoot's width and height, so it must run after layout, which onViewCreated
     * ensures.
     */
    internal suspend fun animatePlayerIn(playerRoot: FrameLayout) {
        val maxWidth = playerRoot.width
        val maxHeight = playerRoot.height
        AppUtils.logInfo(
            "ArtworkCropFragment",
            "player max dimension:" + maxWidth + "x" + maxHeight
        )
        // 30 dp becomes pixels. At density 3 this is 90 px, so a 1080x1500 container gives a
        // 990x1410 box to fit the frame into.
        val marginPx = (30 * AppContext.AppContextHolder.context.resources.displayMetrics.density).toInt()
        val adjustedWidth = maxWidth - marginPx
        val adjustedHeight = maxHeight - marginPx
        // This one fitted size is applied to playView, defaultCover and cropView so the crop
        // overlay lines up with the picture.
        val targetSize = ExecutorConfig.fitSize(
            ArtworkState.videoInfo.frameWidth, ArtworkState.videoInfo.frameHeight,
            adjustedWidth,
            adjustedHeight
        )
        AppUtils.logInfo("ArtworkCropFragment", "player dimension adjust to:$targetSize")
        binding.playView.let { frameView ->
            val frameViewLayoutParams = frameView.layoutParams.also {
                it.width = targetSize.width
                it.height = targetSize.height
            }
            frameView.layoutParams = frameViewLayoutParams
            frameView.bindFrames(ArtworkState.videoInfo, ArtworkState.pickFrames(true) as ArrayList<frames.FrameInfo>, null)
            // Integer division: 180999 ms gives 180, which is not over 180, so speed is 0.93.
            // 181000 ms gives 181, so speed is 0.7.
            val playSpeed = if (ArtworkState.videoInfo.durationMs / 1000 > 180) 0.7f else 0.93f
            frameView.updatePlaySpeed(playSpeed)
            // 选择帧数为空，更新下默认封面
            if (ArtworkState.videoInfo.frameCount == 0) {
                val frameDefCover = binding.defaultCover
                val coverLayoutParams = frameDefCover.layoutParams.also {
                    it.width = targetSize.width
                    it.height = targetSize.height
                }
                frameDefCover.layoutParams = coverLayoutParams
                frameDefCover.visibility = View.VISIBLE
                frameView.setOpaque(false)
            }
        }

        binding.cropView.run {
            val avLayoutParams = this.layoutParams.also {
                it.width = targetSize.width
                it.height = targetSize.height
            }
            this.layoutParams = avLayoutParams
        }

        // Scale 2→1 on both axes and alpha 0→1 run together for 600 ms. ArtworkAnimatorAdapter
        // receives playerRoot and this fragment for the animation's events.
        val corp2Player: AnimatorSet = AnimatorSet()
        val animatorX = ObjectAnimator.ofFloat(playerRoot, "scaleX", 2f, 1f)
        val animatorY = ObjectAnimator.ofFloat(playerRoot, "scaleY", 2f, 1f)
        val animatorAlpha = ObjectAnimator.ofFloat(playerRoot, "alpha", 0f, 1f)

        corp2Player.interpolator = AccelerateDecelerateInterpolator()
        corp2Player.addListener(ArtworkAnimatorAdapter(0, playerRoot, this))
        corp2Player.playTogether(animatorX, animatorY, animatorAlpha)
        corp2Player.duration = 600
        corp2Player.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val cropRating = ArtworkState.aspectMode
        binding.cropView.let { cropView ->
            // use Aspect mode get default aspect rating.
            val lockedAspect = cropRating != AspectRatio.ASPECT_FREE
            cropView.setAspectRatio(cropRating.widthRatio, cropRating.heightRatio, lockedAspect)
        }
        binding.cropDimensionView.populateAspectRatios(
            cropRating, ArtworkState.ready, ArtworkState.videoInfo.frameWidth,
            ArtworkState.videoInfo.frameHeight
        )
        // When state is ready, the saved rect is written into the SnapEdge values, which are
        // shared. hasSavedRect tells the overlay to use them.
        if (ArtworkState.ready) {
            val cropRect: RectF = ArtworkState.cropRect
            SnapEdge.LEFT.position = cropRect.left
            SnapEdge.RIGHT.position = cropRect.right
            SnapEdge.TOP.position = cropRect.top
            SnapEdge.BOTTOM.position = cropRect.bottom

            binding.cropView.cropOverlay.hasSavedRect = true
        }

        binding.playerContainer.let {
            // If the container is already laid out with no layout pending, its size is final now.
            // Otherwise wait for the next layout so width and height are not zero.
            if (ViewCompat.isLaidOut(it) && !it.isLayoutRequested) {
                // Runs in the activity's lifecycleScope, so it is cancelled when the activity is
                // destroyed, not when only this fragment's view is.
                cropActivity.lifecycleScope.launch(Dispatchers.Main) {
                    delay(10L)
                    animatePlayerIn(it)
                }
            } else {
                it.doOnNextLayout { _ ->
                    cropActivity.lifecycleScope.launch(Dispatchers.Main) {
                        delay(10L)
                        animatePlayerIn(it)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Runs [animatePlayerIn] under a hand-written continuation (ArtworkCropCoroutine). Returns
         * COROUTINE_SUSPENDED while the animation waits, otherwise Unit.
         */
        @JvmStatic
        fun animatePlayerIn(fragment: ArtworkCropFragment, playerRoot: FrameLayout, completion: Continuation<Unit>): Any? =
            (suspend { fragment.animatePlayerIn(playerRoot) }).startCoroutineUninterceptedOrReturn(completion)
    }
}
