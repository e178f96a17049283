/*
 * Runs one deferred action on the first layout pass of the view it is registered on, and the type
 * value chooses the action. The actions are ad placement, starting coroutines, fitting text,
 * positioning a tip and animating tips. Every branch unregisters the listener before doing its
 * work, so each instance fires once even though layout callbacks can repeat. The casts of target
 * and payload must match the chosen type; otherwise they throw ClassCastException. Types 5 and 6
 * chain: type 5 measures, and if the tip container is not laid out yet, it registers a type-6 task
 * that finishes the same placement later.
 */
package app.adview

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.util.Size
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import activityresult.AppContext
import adview.ViewAnimatorListener
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import app.animation.RangeTipController
import app.animation.RecoveryAnimUpdate
import app.animation.VideoLayoutHelper
import app.artwork.ArtworkAnimatorAdapter
import app.artwork.ArtworkCropCoroutine
import app.aspect2.AspectRatio
import app.pelsalor.GifFrameHeightAdjust
import app.media.ThumbnailLoader2
import app.media.logger
import com.synonex.videoinspector.artwork.ArtworkCropFragment
import com.synonex.videoinspector.databinding.ActivityMainAlarmsBinding
import com.synonex.videoinspector.pelsalor.GifPelsaLorActivity
import com.synonex.videoinspector.photopick.ui.FixedDimensionFrameLayout2
import com.synonex.videoinspector.quateto.attr.aspectratio.AspectRatioView
import com.synonex.videoinspector.snippet.GifSnippetActivity
import com.synonex.videoinspector.snippet.PreviewableRangeSeekBar
import com.synonex.videoinspector.video.VideoFrameRangePickLayout
import com.synonex.videoinspector.view.YYLinearLayout
import com.qq.e.ads.nativ.NativeExpressADView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope

/**
 * One-shot layout listener: [type] selects the action, [target] and [payload] are its arguments.
 */
class OnLayoutChangeTask(val type: Int, val target: Any, val payload: Any)
    : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // Types 0 to 8 have their own branches, and any other value falls through to else.
        when(type) {
            0 -> {
                // This is the deferred half of GdtAdHolder.showAd. The container has now been laid
                // out, so the ad view is added and rendered.
                v.removeOnLayoutChangeListener(this)
                val holder = target as GdtAdHolder
                val adContainer = holder.adContainer
                val adView = payload as NativeExpressADView
                adContainer.addAdView(adView)
                adView.render()
            }
            1 -> {
                v.removeOnLayoutChangeListener(this)
                val frag = target as ArtworkCropFragment
                // The coroutine runs in the fragment's view lifecycle scope on the main
                // dispatcher, so it is cancelled when the fragment's view is destroyed.
                frag.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main,
                    block = (ArtworkCropCoroutine(10L, null, frag, payload as FrameLayout) as suspend CoroutineScope.() -> Unit))
            }
            2 -> {
                v.removeOnLayoutChangeListener(this)
                val fixedFrameLayout2 = target as FixedDimensionFrameLayout2
                // The height is read before applyFixedSize so the adjustment coroutine gets the
                // size from this layout pass.
                val playerHeight = fixedFrameLayout2.height
                logger("GifFrmMgrPage", "after player height:$playerHeight")
                fixedFrameLayout2.applyFixedSize()

                val activity = payload as GifPelsaLorActivity
                activity.lifecycleScope.launch(Dispatchers.Main) {
                    GifFrameHeightAdjust(10L, activity, playerHeight).adjust(this)
                }
            }
            3 -> {
                v.removeOnLayoutChangeListener(this)
                val textView = target as TextView
                val paint = textView.paint
                var textSize = paint.textSize
                val viewWidth = textView.width.toFloat()
                logger("HomeAlarms", "view dimension:${viewWidth}x${textView.height.toFloat()}")
                val text = textView.text.toString()
                // Step the text size until the text fills about 58% of the view width
                for(i in 0 until 100) {
                    val textWidth = paint.measureText(text)
                    val widthOfText = textWidth / viewWidth
                    logger("HomeAlarms", "text width:${textWidth}(${widthOfText})")
                    // The tolerance band is 0.56 to 0.60 of the view width. For example, a ratio
                    // of 0.70 shrinks the size by 0.8 px per pass. Because setTextSize updates the
                    // same paint, the next measureText sees the new size. The loop stops after 100
                    // passes even if the band is never reached.
                    if(abs(widthOfText - 0.58f) < 0.02f) {
                        break
                    }
                    if(widthOfText > 0.58f) {
                        textSize -= 0.8f
                    }
                    else {
                        textSize += 0.8f
                    }
                    textView.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX, textSize)
                }
                logger("HomeAlarms", "adjust textSize:${textSize}")

                val bindingAlarms = payload as ActivityMainAlarmsBinding
                // The container is shown only after fitting, so the text never appears at its
                // unadjusted size.
                bindingAlarms.alarmContainer.visibility = View.VISIBLE
            }
            4 -> {
                v.removeOnLayoutChangeListener(this)
                val picAspectView = target as AspectRatioView
                val target = payload as AspectRatio
                picAspectView.updateRatio(target)
            }
            5 -> {
                v.removeOnLayoutChangeListener(this)
                // An IntRef lets the running sum be handed to the type-6 task as a plain object.
                val heightSum = Ref.IntRef()
                val seekBar = target as PreviewableRangeSeekBar
                heightSum.element = seekBar.top
                val holder = payload as GifSnippetActivity
                val topLevelContainer = holder.findViewById<View>(android.R.id.content)
                // Sum the tops of all parents up to the content view
                var next: ViewParent? = seekBar.parent
                // The seek bar must sit under the content view, because the loop casts each parent
                // to ViewGroup on the way up. Example: a seek bar top of 30 inside parents at 50
                // and 200 gives a sum of 280.
                while(next != topLevelContainer) {
                    val parentGroup = next as ViewGroup
                    heightSum.element += parentGroup.top
                    next = parentGroup.parent
                }

                val binding = holder.binding
                val tipContainer = binding.linearLayout
                if(ViewCompat.isLaidOut(tipContainer) && !tipContainer.isLayoutRequested) {
                    // The tip is shifted down by the seek bar's offset minus its own height. With
                    // a sum of 280 and a tip height of 80, translationY is 200. The tip is made
                    // visible only after it is placed.
                    val offset = heightSum.element - tipContainer.height
                    logger("GifSnippetPage", "seekbar top:${heightSum.element} adjust:$offset")
                    tipContainer.translationY = offset.toFloat()
                    tipContainer.visibility = View.VISIBLE
                }
                else {
                    // The tip's height is not final yet, so the same calculation is deferred to
                    // type 6 together with the sum already gathered.
                    tipContainer.addOnLayoutChangeListener(OnLayoutChangeTask(6, heightSum, tipContainer))
                }
            }
            6 -> {
                v.removeOnLayoutChangeListener(this)
                // Second half of type 5. It uses the sum measured earlier and the tip container's
                // height once that container has been laid out.
                val heightSum = target as Ref.IntRef
                val tipContainer = payload as LinearLayout
                val offset = heightSum.element - tipContainer.height
                logger("GifSnippetPage", "seekbar top:${heightSum.element} adjust:$offset")
                tipContainer.translationY = offset.toFloat()
                tipContainer.visibility = View.VISIBLE
            }
            7 -> {
                v.removeOnLayoutChangeListener(this)
                val thumbnailLoader = target as ThumbnailLoader2
                // The size comes from v, the view this listener was registered on.
                val dimension = Size(v.width, v.height)
                thumbnailLoader.viewSize = dimension
                logger("ThumbnailLoader", "view dimension:$dimension")
                val cont = payload as Continuation<Nothing?>
                // Resumes the caller that was suspended waiting for this layout. The listener was
                // removed first, so the continuation is resumed only once; a second resume would
                // throw.
                cont.resume(null)
            }
            8 -> {
                v.removeOnLayoutChangeListener(this)
                val playable = AnimatorSet()
                // This is 40 dp in pixels. At density 3.0 it is 120 px, so the tip slides from
                // -120 to 0 while fading in over 250 ms.
                val tipHeight = 40 * AppContext.instance.context.resources.displayMetrics.density
                val tipLayout = target as YYLinearLayout
                val recoverAnim = ObjectAnimator.ofFloat(tipLayout, View.TRANSLATION_Y,
                    -tipHeight, 0f)
                recoverAnim.addUpdateListener(RecoveryAnimUpdate(tipLayout, tipHeight))
                logger("VideoRangePickPage", "recovery tip height:${tipLayout.height} to ${tipHeight}")
                val recoverAlpha = ObjectAnimator.ofFloat(tipLayout, "alpha", 0.0f, 1.0f)
                val listener = ArtworkAnimatorAdapter(6, payload as RangeTipController, tipLayout)
                playable.addListener(listener)
                playable.playTogether(recoverAnim, recoverAlpha)
                playable.duration = 250
                playable.start()
            }
            else -> {
                // Any type outside 0 to 8 lands here.
                v.removeOnLayoutChangeListener(this)
                val anchorLayout = target as VideoFrameRangePickLayout

                // The video layout is restored before the tip animation starts.
                VideoLayoutHelper.recoverVideoLayout(anchorLayout)
                val playable = AnimatorSet()
                val tipContentLayout = payload as RelativeLayout
                // The tip starts shifted right by its own width and slides back to 0, for example
                // from 300 px to 0, while fading in over 300 ms.
                val leftTranslation = ObjectAnimator.ofFloat(tipContentLayout, View.TRANSLATION_X,
                    tipContentLayout.width.toFloat(), 0f)
                val fadeIn = ObjectAnimator.ofFloat(tipContentLayout, View.ALPHA, 0.0f, 1.0f)
                val listener = ViewAnimatorListener(anchorLayout, 3)
                playable.addListener(listener)
                playable.playTogether(leftTranslation, fadeIn)
                playable.duration = 300
                playable.start()
            }
        }
    }
}
