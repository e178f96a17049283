/*
 * Animator listener for a tips layout. It makes the layout visible when the animation starts. When
 * the animation ends, it records in preferences which tip was shown and how many times, then
 * launches LongPressTipsHideCoroutine in the fragment's lifecycle scope.
 */
package app.binding;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.config.ExecutorConfig;
import app.prefs.AppSettings;
import app.lambdas.CoroutineLauncher;

import com.synonex.videoinspector.photopick.ui.YImageMainFragment;

public final class LongPressTipsListener extends AnimatorListenerAdapter {

    public final int index;
    public final YImageMainFragment fragment;
    public final float wHot;
    public final LinearLayout layout;

    public LongPressTipsListener(LinearLayout tipsEl, int pos, YImageMainFragment main, float hot) {
        layout = tipsEl;
        index = pos;
        fragment = main;
        wHot = hot;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        layout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // The one-argument callback delegates here, so both end callbacks do the same bookkeeping.
        onAnimationEnd(animator, false);
    }

    @Override
    public final void onAnimationEnd(Animator animator, boolean merge) {
        AppSettings store = AppSettings.store;
        AppSettings edit = ExecutorConfig.prefs();
        // Stores the 1-based tip index behind a fixed prefix, so index 0 is saved as 100303_1.
        edit.putString("long_press_tips_on_med_picker", "100303_" + (index + 1));
        String key = "long_press_tips_on_med_picker".concat("_glcnt");
        // The counter lives under the key with the _glcnt suffix. It starts from 0 when absent and
        // grows by one on every finished animation.
        edit.putInt(key, edit.getInt(key, 0) + 1);
        YImageMainFragment target = fragment;
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(target);
        LongPressTipsHideCoroutine coroutine = new LongPressTipsHideCoroutine(target, wHot);
        // The hide coroutine runs in the fragment's lifecycle scope and receives wHot unchanged
        // from this listener.
        CoroutineLauncher.launch(scope, null, coroutine, 3);}
}
