package app.pelsalor;

import android.animation.ValueAnimator;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import app.lambdas.CoroutineLauncher;
import com.synonex.videoinspector.pelsalor.FramePresentController$backPressedToCollapseCallback$1;
import com.synonex.videoinspector.pelsalor.GifPelsaLorActivity;
import adview.AnimationUpdateListener;

/**
 * Drives the expandable panel: its height animation, the arrow rotation and the back callback that
 * collapses it. spanCount starts at 5.
 */
public final class PresentController {
    // 面板高度动画的目标高度
    public int targetHeight;
    public boolean expanded;
    public boolean rotating;
    public final GifPelsaLorActivity activity;
    public int spanCount;
    // 系统返回键回调, 启用时可收起面板
    public final FramePresentController$backPressedToCollapseCallback$1 backPressedCallback;

    // 面板高度动画（300ms）
    public final void animateHeight() {
        FrameLayout cache = activity.getBinding().secondFrame;
        // The animation runs from the panel's current height to targetHeight. A call made
        // mid-animation continues from where the panel stands, so set targetHeight before calling.
        int[] inited = new int[2];
        inited[0] = cache.getHeight();
        inited[1] = targetHeight;
        ValueAnimator animator = ValueAnimator.ofInt(inited);
        // Mode 0 resets the arrow when the animation ends and resumes playback if expanded is
        // still set.
        RotateAnimatorListener listener = new RotateAnimatorListener(this, activity, 0);
        animator.addListener(listener);
        // Kind 2 sets the panel height to each animated value.
        AnimationUpdateListener updateListener = new AnimationUpdateListener(cache, 2);
        animator.addUpdateListener(updateListener);
        animator.setDuration(300L);
        animator.start();
    }

    // 返回键回调启用时收起面板
    public final boolean collapseIfEnabled() {
        boolean enabled = false;
        // expanded is cleared even when nothing collapses, so a running height animation will not
        // resume playback when it ends.
        expanded = enabled;
        // Returns true only when the back callback was enabled and a collapse was started.
        if(backPressedCallback.isEnabled()) {
            animateHeight();
            enabled = true;
        }
        return enabled;
    }

    public final void animateRotation(float start, float end) {
        GifPelsaLorActivity paramGifPelsaLorActivity = activity;
        AppCompatImageView cache = paramGifPelsaLorActivity.getBinding().secondImage;
        float curRotation = cache.getRotation();
        // Nothing happens if the arrow already sits at end, or if both end and the current
        // rotation are 0 or 360. Example: at 360, a request for 0 is skipped.
        if(curRotation != end) {
            // 0 与 360 视为同一角度
            if(end != 0.0f && end != 360.0f || curRotation != 0.0f && curRotation != 360.0f) {
                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(paramGifPelsaLorActivity);
                // The rotation runs as a coroutine on the UI dispatcher in the activity's
                // lifecycle scope, with the arrow view and both angles.
                // The coroutine's continuation is handed straight to the suspend call.
                CoroutineLauncher.start(scope, MainDispatcherLoader.dispatcher, (Function2) (s, cont) -> RotationAnimContinuation.INSTANCE.rotateAfterDelay(90L, cache, start, end, (Continuation) cont), 2);
            }
        }
    }

    public PresentController(GifPelsaLorActivity activity) {
        super();
        this.activity = activity;
        spanCount = 5;
        FramePresentController$backPressedToCollapseCallback$1 backCallback = new FramePresentController$backPressedToCollapseCallback$1(this);
        backPressedCallback = backCallback;
    }
}
