/*
 * Finishes the panel height animation run by PresentController and starts the work that follows
 * it. Mode 0 is the listener that animateHeight attaches: when the animation ends it rotates the
 * arrow from 180 to 360 and, if expanded was set, clears it and resumes the GIF. Any other mode
 * launches an ExpandTipsContinuation with 100 ms on the main dispatcher in the activity's
 * lifecycle scope and rotates the arrow from 0 to 180. Mode 1 also pauses Glide requests when the
 * animation starts.
 */
package app.pelsalor;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.internal.MainDispatcherLoader;
import app.lambdas.CoroutineLauncher;
import com.synonex.videoinspector.pelsalor.GifPelsaLorActivity;
import com.synonex.videoinspector.gif.GifPhotoView;
import com.bumptech.glide.Glide;

// AnimatorListenerAdapter 多路分派: mode 0=动画结束时复位箭头并按需恢复播放,
// mode 1=动画开始时暂停图片加载, 结束时启动后续协程并旋转箭头
public final class RotateAnimatorListener extends AnimatorListenerAdapter {
    public final int mode;
    public final PresentController controller;
    public final GifPelsaLorActivity activity;

    public RotateAnimatorListener(PresentController controller, GifPelsaLorActivity activity, int mode) {
        this.mode = mode;
        this.controller = controller;
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        PresentController presentController = controller;
        switch (mode) {
            case 0: {
                GifPhotoView gifPhotoView = activity.getBinding().jalleRio.getGifView();
                presentController.animateRotation(180.0F, 360.0F);
                // expanded works as a one-shot request: play resumes once and the flag is cleared,
                // so a later animation end does nothing until the flag is set again.
                if(presentController.expanded) {
                    presentController.expanded = false;
                    gifPhotoView.resumePlay();
                }
                return;
            }
            default: {
                GifPelsaLorActivity host = activity;
                LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(host);
                CoroutineLauncher.start(lifecycleScope, MainDispatcherLoader.dispatcher, new ExpandTipsContinuation(100L, presentController, host), 2);
                presentController.animateRotation(0.0F, 180.0F);
            }
        }
    }

    @Override
    public final void onAnimationStart(Animator animator, boolean isReverse) {
        switch (mode) {
            case 1:
                Glide.with(controller.activity).pauseRequests();
                return;
            default:
                // Modes other than 1 keep the default start behaviour.
                super.onAnimationStart(animator, isReverse);
        }
    }
}
