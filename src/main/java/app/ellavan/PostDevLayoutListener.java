/*
 * One layout-change listener class with three behaviors chosen by mode, each removing itself on
 * the first callback. Modes 0 and 1 place the tweak panel and a second panel just below a
 * reference view. They also wire the tweak panel's speed seek bar, three option views and speed
 * observer to a PlaySpeedController. Mode 0 hands the work to a mode 1 listener when the tweak
 * panel is not yet laid out. Mode 2 sets a bitmap on a ClipImageView and launches a coroutine on
 * the main dispatcher that removes a progress bar. The generic fields hold different objects per
 * mode, as the constructors show.
 */
package app.ellavan;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewParent;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import activityresult.AppContext;
import app.clip.ClipImageState;
import app.clip.RemoveProgressBarCoroutine;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import app.lambdas.Dispatchers;
import app.lambdas.CoroutineLauncher;
import app.media.Logger;
import app.unveil.ActivityCallbacks;
import app.util2.AppUtils;
import app.util2.ObjectUtil;

import com.synonex.videoinspector.artwork.ellavan.ArtworkPostDevActivity;
import com.synonex.videoinspector.quateto.tweak.ClipImageView;

public final class PostDevLayoutListener implements View.OnLayoutChangeListener {

    public final int mode;
    public final View view;
    public final Object owner;
    public final Object anchor;
    public final Object extra;

    /**
     * Mode 0: view is the tweak panel, anchor the second panel; the callback's v is treated as the
     * reference view.
     */
    public PostDevLayoutListener(ConstraintLayout targetView, ArtworkPostDevActivity activity, ConstraintLayout anchorView, PlaySpeedController playSpeedController) {
        this.mode = 0;
        this.view = targetView;
        this.owner = activity;
        this.anchor = anchorView;
        this.extra = playSpeedController;
    }

    /**
     * Mode 1: anchor holds the reference view and view the second panel; the callback's v is the
     * tweak panel itself.
     */
    public PostDevLayoutListener(View anchorView, ArtworkPostDevActivity activity, ConstraintLayout targetView, PlaySpeedController playSpeedController) {
        this.mode = 1;
        this.anchor = anchorView;
        this.owner = activity;
        this.view = targetView;
        this.extra = playSpeedController;
    }

    /**
     * Mode 2 reuses the fields: anchor holds the bitmap, owner the clip state whose activity
     * supplies the lifecycle scope, extra the progress bar.
     */
    public PostDevLayoutListener(ClipImageView clipperView, Bitmap bitmap, ClipImageState state, ProgressBar progressBar) {
        this.mode = 2;
        this.view = clipperView;
        this.anchor = bitmap;
        this.owner = state;
        this.extra = progressBar;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        View current;
        float l;
        ViewParent parent;
        float t;
        switch(this.mode){
            case 0:{
                // Removing the listener first makes each mode run once, so placement and listener
                // wiring are not repeated on later layouts.
                v.removeOnLayoutChangeListener(this);
                ConstraintLayout tweakPanel = (ConstraintLayout)this.view;
                // The right-alignment below uses the tweak panel's width, so while the panel is
                // unmeasured or has a layout pending, the work moves to a mode 1 listener on the
                // panel itself.
                if( !ViewCompat.isLaidOut(tweakPanel) || tweakPanel.isLayoutRequested() ){
                    tweakPanel.addOnLayoutChangeListener(new PostDevLayoutListener(v, (ArtworkPostDevActivity)this.owner, (ConstraintLayout)this.anchor, (PlaySpeedController)this.extra));
                    return;
                }else{
                    app.solbevel.Logger logger = Logger.logger;
                    AppUtils.logInfo("SampleTweakCtrl", "on scale panel layout");
                    parent = tweakPanel.getParent();
                    t = 0.0F;
                    l = 0.0F;
                    // sum offsets up to four levels until the panel's parent is reached
                    current = v;
                    for (int i1 = 0; i1 < 4; i1++) {
                        // The loop stops at the matching parent before its own top and left are
                        // added: the panel is placed in that parent's coordinates.
                        if (ObjectUtil.isEqual(current, parent))
                            break;
                        t += current.getTop();
                        l += current.getLeft();
                        current = (View) current.getParent();
                    }
                    float h = v.getHeight();
                    // r puts both panels 2 dp below the reference view's bottom: with a top offset
                    // of 100, a height of 40 and density 2, r = 40 + 4 + 100 = 144.
                    float r = h + 2 * AppContext.AppContextHolder.context.getResources().getDisplayMetrics().density + t;
                    AppUtils.logInfo("SampleTweakCtrl", "related left:" + l + " top:" + r);
                    // The tweak panel's right edge lines up with the reference view's: left offset
                    // 20, reference width 200 and panel width 150 give 20 + 200 - 150 = 70.
                    tweakPanel.setTranslationX(l + v.getWidth() - tweakPanel.getWidth());
                    tweakPanel.setTranslationY(r);
                    ArtworkPostDevActivity activity = (ArtworkPostDevActivity) this.owner;
                    PlaySpeedController playSpeedController = (PlaySpeedController) this.extra;
                    // The seek bar, the three option views and the speedState observer are wired
                    // only after placement; the observer is registered with the activity as its
                    // lifecycle owner.
                    activity.getTweakPanel().speedSeekBar.setOnProgressChangedListener(new ActivityCallbacks(playSpeedController, activity, 2));
                    com.bumptech.glide.d_2.o(activity.getTweakPanel().firstOptionView, new TweakClickAction(activity, playSpeedController, 0));
                    com.bumptech.glide.d_2.o(activity.getTweakPanel().secondOptionView, new TweakClickAction(activity, playSpeedController, 1));
                    com.bumptech.glide.d_2.o(activity.getTweakPanel().thirdOptionView, new TweakClickAction(activity, playSpeedController, 2));
                    ConstraintLayout anchorPanel = (ConstraintLayout) this.anchor;
                    // The second panel takes the reference view's left offset and the same
                    // vertical position, so it sits left-aligned under it.
                    anchorPanel.setTranslationX(l);
                    anchorPanel.setTranslationY(r);
                    activity.getTweakPanel().speedState.observe(activity, new SpeedChangeObserver(playSpeedController));
                    return;
                }
            }
            case 1:{
                v.removeOnLayoutChangeListener(this);
                app.solbevel.Logger logger = Logger.logger;
                AppUtils.logInfo("SampleTweakCtrl", "on scale panel layout");
                // Here v is the tweak panel, so offsets are summed from the reference view up to
                // the tweak panel's parent, as in mode 0.
                parent = (ViewParent)v.getParent();
                t = 0.0F;
                l = 0.0F;
                current = (View)this.anchor;
                for (int i1 = 0; i1 < 4; i1++) {
                    if (ObjectUtil.isEqual(current, parent))
                        break;
                    t += current.getTop();
                    l += current.getLeft();
                    current = (View) current.getParent();
                }
                View anchorView = (View)this.anchor;
                float h = anchorView.getHeight();
                float r = h + 2 * AppContext.AppContextHolder.context.getResources().getDisplayMetrics().density + t;
                AppUtils.logInfo("SampleTweakCtrl", "related left:" + l + " top:" + r);
                // Same placement as mode 0, with the reference view taken from anchor and the
                // second panel from view.
                v.setTranslationX(l + anchorView.getWidth() - v.getWidth());
                v.setTranslationY(r);
                ArtworkPostDevActivity activity = (ArtworkPostDevActivity) this.owner;
                PlaySpeedController playSpeedController = (PlaySpeedController) this.extra;
                activity.getTweakPanel().speedSeekBar.setOnProgressChangedListener(new ActivityCallbacks(playSpeedController, activity, 2));
                com.bumptech.glide.d_2.o(activity.getTweakPanel().firstOptionView, new TweakClickAction(activity, playSpeedController, 0));
                com.bumptech.glide.d_2.o(activity.getTweakPanel().secondOptionView, new TweakClickAction(activity, playSpeedController, 1));
                com.bumptech.glide.d_2.o(activity.getTweakPanel().thirdOptionView, new TweakClickAction(activity, playSpeedController, 2));
                ConstraintLayout anchorPanel = (ConstraintLayout) this.view;
                anchorPanel.setTranslationX(l);
                anchorPanel.setTranslationY(r);
                activity.getTweakPanel().speedState.observe(activity, new SpeedChangeObserver(playSpeedController));
                return;
            }
            default:{
                v.removeOnLayoutChangeListener(this);
                ((ClipImageView) this.view).setImageBitmap((Bitmap)this.anchor);
                LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(((ClipImageState) this.owner).activity);
                CoroutineDispatcher defaultDispatcher = Dispatchers.DEFAULT;
                // The progress bar is removed in a coroutine on the main dispatcher, launched in
                // the activity's lifecycle scope.
                CoroutineLauncher.launch(lifecycleScope, MainDispatcherLoader.dispatcher, new RemoveProgressBarCoroutine(null,(ProgressBar) this.extra), 2);
            }
        }

    }

}
