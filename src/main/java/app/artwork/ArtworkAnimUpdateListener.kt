/*
 * Mirrors one running animation onto the play view and, while the video's background colour is 0,
 * onto the binding's p as well. Each update reads the animator's current value and writes it to
 * the matching property, recreating no objects between frames.
 */
package app.artwork

import android.animation.ValueAnimator
import com.synonex.videoinspector.artwork.ArtworkMainFragment
import com.synonex.videoinspector.artwork.ArtworkPlayView

/**
 * Applies one animated value to the play view and, while the background colour is 0 (transparent,
 * so the backdrop p shows behind the player), copies it to p,
 * as applyPlayerSize does. flag picks the property: 0 width, 1 height, 2 translationY, any other
 * value rotation.
 */
class ArtworkAnimUpdateListener(
    val playView: ArtworkPlayView,
    val fragment: ArtworkMainFragment,
    val flag: Int
) : ValueAnimator.AnimatorUpdateListener {
    /**
     * The cast has to match the animator: an Int animator paired with flag 2 or above, or a Float
     * animator paired with flag 0 or 1, throws ClassCastException on the first frame.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (flag) {
            0 -> {
                val i = animation.animatedValue as Int
                playView.run {
                    val lp = playView.layoutParams
                    lp.width = i
                    // Reassigning layoutParams, not just changing the fetched object, is what
                    // makes the view request a new layout with the changed width.
                    playView.layoutParams = lp
                }
                val sync = fragment.binding
                // the preview follows the play view only in this state
                if (ArtworkState.videoInfo.backgroundColor == 0) {
                    sync.run {
                        p.run {
                            val lp = this.layoutParams
                            lp.width = i
                            p.layoutParams = lp
                        }
                    }
                }
            }
            1 -> {
                val i = animation.animatedValue as Int
                playView.run {
                    val lp = playView.layoutParams
                    // Same steps as the width case, but for height; for example, an animator from
                    // 300 to 600 resizes both views together frame by frame.
                    lp.height = i
                    playView.layoutParams = lp
                }
                val sync = fragment.binding
                if (ArtworkState.videoInfo.backgroundColor == 0) {
                    sync.run {
                        p.run {
                            val lp = this.layoutParams
                            lp.height = i
                            p.layoutParams = lp
                        }
                    }
                }
            }
            2 -> {
                val value = animation.animatedValue as Float
                // Translation and rotation are plain view properties, so they are set directly and
                // need no layout pass.
                playView.translationY = value
                val sync = fragment.binding
                if (ArtworkState.videoInfo.backgroundColor == 0) {
                    sync.run {
                        p.translationY = value
                    }
                }
            }
            else -> {
                val value = animation.animatedValue as Float
                playView.rotation = value
                val sync = fragment.binding
                if (ArtworkState.videoInfo.backgroundColor == 0) {
                    sync.run {
                        p.rotation = value
                    }
                }
            }
        }
    }
}
