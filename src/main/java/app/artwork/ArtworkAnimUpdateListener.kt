package app.artwork

import android.animation.ValueAnimator
import com.synonex.videoinspector.artwork.ArtworkMainFragment
import com.synonex.videoinspector.artwork.ArtworkPlayView

/**
 * Applies one animated value to the play view and, while the video state is 0, copies it to the
 * preview view. flag picks the property: 0 width, 1 height, 2 translationY, any other value
 * rotation.
 */
class ArtworkAnimUpdateListener(
    val playView: ArtworkPlayView,
    val fragment: ArtworkMainFragment,
    val flag: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (flag) {
            0 -> {
                // Width and height animators must yield Int and the others Float; a mismatch
                // throws ClassCastException on the first frame.
                val i = animation.animatedValue as Int
                playView.run {
                    val lp = playView.layoutParams
                    lp.width = i
                    // Reassigning layoutParams is what requests a new layout. Changing the width
                    // field alone does not.
                    playView.layoutParams = lp
                }
                val sync = fragment.playViewSync
                // the preview follows the play view only in this state
                if (ArtworkState.videoInfo.state() == 0) {
                    sync.host.binding().run {
                        previewView.run {
                            val lp = this.layoutParams
                            lp.width = i
                            previewView.layoutParams = lp
                        }
                    }
                }
            }
            1 -> {
                val i = animation.animatedValue as Int
                playView.run {
                    val lp = playView.layoutParams
                    lp.height = i
                    playView.layoutParams = lp
                }
                val sync = fragment.playViewSync
                if (ArtworkState.videoInfo.state() == 0) {
                    sync.host.binding().run {
                        previewView.run {
                            val lp = this.layoutParams
                            lp.height = i
                            previewView.layoutParams = lp
                        }
                    }
                }
            }
            2 -> {
                val value = animation.animatedValue as Float
                playView.translationY = value
                val sync = fragment.playViewSync
                if (ArtworkState.videoInfo.state() == 0) {
                    sync.host.binding().run {
                        previewView.translationY = value
                    }
                }
            }
            else -> {
                val value = animation.animatedValue as Float
                playView.rotation = value
                val sync = fragment.playViewSync
                if (ArtworkState.videoInfo.state() == 0) {
                    sync.host.binding().run {
                        previewView.rotation = value
                    }
                }
            }
        }
    }
}
