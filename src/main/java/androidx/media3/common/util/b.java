/*
 * Either animates a long-press tips layout into view or decides whether such tips should be shown,
 * picking the branch by the type code in field a. Type 4, built by the three-argument constructor,
 * reads a stored tips state. If the tips are not marked done, it posts a type-3 instance two
 * seconds later, which checks that the activity is not destroyed and then runs the animation. Any
 * other type runs the same animation for a fragment after setting its tips text. All fields are
 * final and set once by a constructor.
 */
package androidx.media3.common.util;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.profileinstaller.DeviceProfileWriter;

import app.ellavan.HintAnimatorListener;
import selector.SelectorSpec;
import app.logging.LogWriter;
import app.media.Closeables;
import app.media.Logger;
import kotlin.Pair;
import app.util2.AppUtils;

import com.synonex.videoinspector.artwork.ellavan.ArtworkPostDevActivity;
import com.synonex.videoinspector.artwork.ellavan.SampleViewHolder;
import com.synonex.videoinspector.contentbrowser.TypedBrowserFragment;

import java.util.concurrent.CopyOnWriteArraySet;

// Runnable whose work is selected by the type stored in {@code a}.
public final class b implements Runnable {
    /**
     * Type code: 3 and 4 pick their own branches, and every other value falls to the default
     * branch.
     */
    public final int a;
    /**
     * Passed through to the animation listener, or, in type 4, the flag tested against zero.
     */
    public final int b;
    /**
     * Cast in run to the activity, view holder or fragment its type expects, so an object that
     * does not match the type throws ClassCastException.
     */
    public final Object c;
    public final Object d;

    /**
     * Fixes the type at 4, so run takes the view-holder branch.
     */
    public b(int value, SampleViewHolder holder, TextView view) {
        a = 4;
        b = value;
        c = holder;
        d = view;
    }

    @Override
    public final void run() {
        int type = this.a;
        int value = b;
        Object second = d;
        Object first = c;
        switch (type) {
            case 3:
                {
                    ArtworkPostDevActivity activity = (ArtworkPostDevActivity) first;
                    LinearLayout layout = (LinearLayout) second;
                    if (!AppUtils.isDestroyed(activity)) {
                        // Height is read when the task runs, not when it was posted. A height of
                        // 40 starts the slide at -80, twice the height above the resting position.
                        float height = layout.getHeight();
                        String message = c_2.p("show long press tips height:", height);
                        LogWriter logger = Logger.logger;
                        AppUtils.log("EllaVanPage", message);
                        AnimatorSet set = new AnimatorSet();
                        ObjectAnimator translate = ObjectAnimator.ofFloat(layout, View.TRANSLATION_Y,
                                new float[]{-height * 2, 0.0F});
                        ObjectAnimator scaleX = ObjectAnimator.ofFloat(layout, View.SCALE_X, new float[]{0.0F, 1.0F});
                        ObjectAnimator scaleY = ObjectAnimator.ofFloat(layout, View.SCALE_Y, new float[]{0.0F, 1.0F});
                        ObjectAnimator fade = ObjectAnimator.ofFloat(layout, View.ALPHA, new float[]{0.0F, 1.0F});
                        // The listener gets the value and a tag of 0 here and 1 in the default
                        // branch, which tells the two callers apart.
                        set.addListener(new HintAnimatorListener(value, layout, activity, 0));
                        set.playTogether(translate, scaleX, scaleY, fade);
                        // Set on the whole set after playTogether, so all four animators share the
                        // 300 ms duration.
                        set.setDuration(300L);
                        set.start();
                    }
                    return;
                }
            case 4:
                {
                    SampleViewHolder holder = (SampleViewHolder) first;
                    TextView view = (TextView) second;
                    // Only a zero value touches the tips. Once the tips are handled, the
                    // activity's isLoaded flag stops this check from running again.
                    if (value == 0) {
                        ArtworkPostDevActivity activity = holder.activity;
                        if (!activity.isLoaded) {
                            View postDevLongPressTipsLayout = activity.getBinding().postDevLongPressTipsLayout;
                            Pair pair = Closeables.readTipsState("long_press_tips_on_gif_postdev");
                            int count = ((Number) pair.getFirst()).intValue();
                            // The second element of the pair decides removal; the first is the
                            // count forwarded to the delayed task.
                            if ((Boolean) pair.getSecond()) {
                                try {
                                    ((ViewGroup) postDevLongPressTipsLayout.getParent())
                                            .removeView(postDevLongPressTipsLayout);
                                } catch (Exception e) {
                                    com.bumptech.glide.d_2.A(postDevLongPressTipsLayout);
                                } finally {
                                    // Set in finally, so isLoaded becomes true whether removeView
                                    // succeeded or the fallback call ran.
                                    activity.isLoaded = true;
                                }
                            } else {
                                // Uses the (first, second, value, type) constructor with the
                                // activity, the layout, the count and type 3.
                                postDevLongPressTipsLayout.postDelayed(
                                        new b(activity, postDevLongPressTipsLayout, count, 3), 2000L);
                            }
                        }
                    } else {
                        int itemType = SampleViewHolder.defaultValue;
                    }
                    // Reached on both value branches, so the view is passed here either way.
                    com.bumptech.glide.d_2.A(view);
                    return;
                }
            default:
                {
                    TypedBrowserFragment fragment = (TypedBrowserFragment) first;
                    LinearLayout layout = (LinearLayout) second;
                    FragmentActivity activity = fragment.getActivity();
                    // Goes on when there is no activity or the activity is not destroyed; only a
                    // destroyed attached activity skips the animation.
                    if (activity == null || !AppUtils.isDestroyed(activity)) {
                        TextView tipsText = fragment.getBinding$app_commMrktArmeabi_v7aWithadRelease().longPressTipsText;
                        SelectorSpec spec = SelectorSpec.INSTANCE;
                        tipsText.setText("\u957f\u6309" + SelectorSpec.getLimitSuffix() + "\u53ef\u76f4\u63a5\u9009\u5b9a\u54e6\uff5e");
                        float height = layout.getHeight();
                        String message = c_2.p("show long press tips height:", height);
                        LogWriter logger = Logger.logger;
                        AppUtils.log("TypedBrowserFragment", message);
                        AnimatorSet set = new AnimatorSet();
                        ObjectAnimator translate = ObjectAnimator.ofFloat(layout, View.TRANSLATION_Y,
                                new float[]{-height * 2, 0.0F});
                        ObjectAnimator scaleX = ObjectAnimator.ofFloat(layout, View.SCALE_X, new float[]{0.0F, 1.0F});
                        ObjectAnimator scaleY = ObjectAnimator.ofFloat(layout, View.SCALE_Y, new float[]{0.0F, 1.0F});
                        ObjectAnimator fade = ObjectAnimator.ofFloat(layout, View.ALPHA, new float[]{0.0F, 1.0F});
                        set.addListener(new HintAnimatorListener(value, layout, fragment, 1));
                        set.playTogether(translate, scaleX, scaleY, fade);
                        set.setDuration(300L);
                        set.start();
                    }
                    return;
                }
        }
    }

    /**
     * Sets the same fields as the next constructor; the two differ only in the order of the value
     * and second-object arguments.
     */
    public b(Object first, int value, Object second, int type) {
        this.a = type;
        c = first;
        b = value;
        d = second;
    }

    public b(Object first, Object second, int value, int type) {
        this.a = type;
        c = first;
        d = second;
        b = value;
    }
}
