/*
 * Drives the open and close transitions of the frame preview, working only through the activity's
 * view binding. startEnterAnimation grows the frame from startLeft, startTop and frameWidth to
 * caller-given bounds while the mask fades in and the bottom bar rises. startExitAnimation shrinks
 * it from a given rectangle back to the grid cell at targetPosition, or to just past the grid's
 * visible edge, and reverses the mask and bar. Both read the shared frameWidth and frameHeight and
 * write the bitmap and bounds of the same animatable frame view. cancelEnterAnimation stops a
 * running enter set and calls resetState to return the page to its closed state.
 */
package app.fentador;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.common.StringFormat;
import app.util2.AppUtils;
import app.util2.ProgressLogger;

import com.bumptech.glide.d_2;
import com.synonex.videoinspector.artwork.fentador.AnimatableFrameView;
import com.synonex.videoinspector.artwork.fentador.FentaDorActivity;
import com.synonex.videoinspector.artwork.fentador.FrameViewHolder;
import com.synonex.videoinspector.artwork.fentador.PageSelectedCallback;

import java.util.ArrayList;
import kotlin.Pair;

/**
 * Animates a picked frame on the frame pick page between given bounds and its cell in the frame grid,
 * fading the background and sliding the bottom bar along with it.
 */
public final class FentaDorAnimator {

    /**
     * Only startEnterAnimation reads this field; every other method takes the activity as an
     * argument.
     */
    public final FentaDorActivity activity;

    /**
     * Size of the frame in the grid: the enter animation starts at frameWidth and the exit
     * animation ends at it. frameWidth / frameHeight is the ratio handed to the resize listeners.
     * Both default to 0 and must be set before either animation starts, since 0 / 0 gives a NaN
     * ratio.
     */
    public float frameWidth;
    public float frameHeight;
    /**
     * Where the enter animation places the frame's left and top edges on its first frame.
     */
    public float startLeft;
    public float startTop;

    /**
     * These fields use -1 for no position. currentPosition decides the exit direction: a target at
     * or before it leaves through the top of the grid, and a later one through the bottom.
     * targetPosition is the cell the exit returns to, and resetState sets it back to -1.
     */
    public int initialPosition;
    public int currentPosition;
    public int targetPosition;

    /**
     * Kept after start so cancelEnterAnimation can check for a running enter transition and stop
     * it.
     */
    public AnimatorSet enterAnimator;
    public AnimatorSet exitAnimator;

    /**
     * Starts with capacity 10; resetState empties it when the preview closes.
     */
    public final SparseArray viewHolderCache;

    /**
     * Registered on the preview pager by the first prepare; null until then.
     */
    private PageSelectedCallback pageCallback;

    public FentaDorAnimator(FentaDorActivity activity) {
        this.activity = activity;
        this.initialPosition = -1;
        this.currentPosition = -1;
        this.targetPosition = -1;
        this.viewHolderCache = new SparseArray<>(10);
    }

    /**
     * Readies the preview pager before a tapped frame opens it. The page change callback is
     * registered once, before the pager gets its adapter and current item, so the first selected
     * page already sets targetPosition and binds the preview's buttons and check box.
     */
    public final void prepare(FentaDorActivity activity) {
        if (pageCallback == null) {
            ViewPager2 pager = activity.getBinding().contentView;
            pageCallback = new PageSelectedCallback(activity, pager);
            pager.registerOnPageChangeCallback(pageCallback);
        }
    }

    /**
     * Shrinks the frame from sourceRect's position and width to frameWidth at the grid cell of
     * targetPosition. Meanwhile the mask fades out and the bottom bar slides down and fades, all
     * within 400 ms.
     */
    public final void startExitAnimation(FentaDorActivity fentaDorActivity, RectF sourceRect, Bitmap bitmap) {
        float sourceLeft = sourceRect.left;
        float sourceTop = sourceRect.top;
        float sourceWidth = sourceRect.width();
        float sourceHeight = sourceRect.height();
        float targetWidth = frameWidth;
        float targetHeight = frameHeight;
        RecyclerView recyclerView = fentaDorActivity.getBinding().frameList;
        // findViewHolderForAdapterPosition returns null when that cell is not laid out, which
        // sends control into the edge fallback below.
        RecyclerView.ViewHolder existingHolder = recyclerView.findViewHolderForAdapterPosition(targetPosition);
        FrameViewHolder frameViewHolder;
        if (existingHolder instanceof FrameViewHolder) {
            frameViewHolder = (FrameViewHolder) existingHolder;
        } else {
            frameViewHolder = null;
        }
        float targetLeft;
        float targetTop;

        if (frameViewHolder == null) {
            // The target cell is not laid out: aim at the same column on the visible edge it lies beyond.
            int columnOffset = targetPosition % fentaDorActivity.spanCount;
            // The cast requires the grid's layout manager to be a LinearLayoutManager or a
            // subclass of it; anything else throws ClassCastException.
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            String columnInfo = StringFormat.format("columnNum:", columnOffset);
            AppUtils.logInfo("FentaDorPage", columnInfo);
            // A target at or before currentPosition is treated as lying above the visible rows, so
            // the frame leaves through the top edge; otherwise it leaves through the bottom edge.
            if (targetPosition <= currentPosition) {
                int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                // First visible position plus the column, e.g. first visible 20 and column 2 give
                // 22. That cell is in the target's column when the first visible row starts on a
                // row boundary.
                int referencePosition = firstVisiblePosition + columnOffset;
                ProgressLogger.log("firstPosition:", firstVisiblePosition, " targetPosition:", referencePosition, "FentaDorPage");
                RecyclerView.ViewHolder aboveHolder = recyclerView.findViewHolderForAdapterPosition(referencePosition);
                FrameViewHolder aboveFrameHolder;
                if (aboveHolder instanceof FrameViewHolder) {
                    aboveFrameHolder = (FrameViewHolder) aboveHolder;
                } else {
                    aboveFrameHolder = null;
                }

                // Without that reference cell, the frame heads past the top-left corner. With it,
                // the frame keeps the cell's left and ends at a top of -frameHeight, one frame
                // height above zero.
                if (aboveFrameHolder == null) {
                    targetLeft = -frameWidth;
                    targetTop = -frameHeight;
                } else {
                    Pair position = FrameGeometry.positionOf(aboveFrameHolder.binding.image);
                    targetLeft = ((Number) position.getFirst()).floatValue();
                    targetTop = -frameHeight;
                }
            } else {
                int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                // Counts back from the last visible position to the target's column. For example,
                // spanCount 4 and column 2 give 1, so last visible 31 yields 30, and 30 modulo 4
                // is 2.
                int spanOffset = fentaDorActivity.spanCount - columnOffset - 1;
                int referencePosition = lastVisiblePosition - spanOffset;
                ProgressLogger.log("lastPosition:", lastVisiblePosition, " targetPosition:", referencePosition, "FentaDorPage");
                RecyclerView.ViewHolder belowHolder = recyclerView.findViewHolderForAdapterPosition(referencePosition);
                FrameViewHolder belowFrameHolder;
                if (belowHolder instanceof FrameViewHolder) {
                    belowFrameHolder = (FrameViewHolder) belowHolder;
                } else {
                    belowFrameHolder = null;
                }

                // Without that reference cell, the frame heads to the grid's bottom-right corner.
                // With it, the frame keeps the cell's left and ends at the grid's height, just
                // below its bottom.
                if (belowFrameHolder == null) {
                    targetLeft = (float) recyclerView.getWidth();
                    targetTop = (float) recyclerView.getHeight();
                } else {
                    Pair position = FrameGeometry.positionOf(belowFrameHolder.binding.image);
                    targetLeft = ((Number) position.getFirst()).floatValue();
                    targetTop = (float) recyclerView.getHeight();
                }
            }
        } else {
            // The target cell is laid out, so the frame lands exactly on the left and top of its
            // image.
            Pair position = FrameGeometry.positionOf(frameViewHolder.binding.image);
            targetLeft = ((Number) position.getFirst()).floatValue();
            targetTop = ((Number) position.getSecond()).floatValue();
        }

        String message = "coordinate from l:" + sourceLeft
                + " t:" + sourceTop + " to l:" + targetLeft + " t:" + targetTop;
        message = message + " dimension from " + sourceWidth + "x" + sourceHeight + " to " + targetWidth + "x" + targetHeight;
        AppUtils.logInfo("FentaDorPage", message);

        AnimatableFrameView animatableView = fentaDorActivity.getBinding().frameView;
        // The view draws this bitmap, and emptying its bounds first clears any rectangle left from
        // an earlier transition.
        animatableView.bitmap = bitmap;
        animatableView.bounds.setEmpty();

        AnimatorSet animatorSet = new AnimatorSet();
        ArrayList<Animator> animators = new ArrayList<>(10);

        float startWidth = sourceWidth;
        float endWidth = targetWidth;
        // Only the width is animated. FrameResizeListener gets the frameWidth / frameHeight ratio,
        // e.g. 160 / 90 ≈ 1.78, together with each width value.
        ValueAnimator widthAnimator = ValueAnimator.ofFloat(startWidth, endWidth);
        float ratio = frameWidth / frameHeight;
        widthAnimator.addUpdateListener(new FrameResizeListener(ratio, animatableView, 0));
        animators.add(widthAnimator);

        // Left and top run as separate animators, each with its own listener, and both update the
        // same frame view.
        ValueAnimator leftAnimator = ValueAnimator.ofFloat(sourceLeft, targetLeft);
        leftAnimator.addUpdateListener(new FrameRectListener(animatableView, 0));
        animators.add(leftAnimator);

        float startTopPosition = sourceTop;
        ValueAnimator topAnimator = ValueAnimator.ofFloat(startTopPosition, targetTop);
        topAnimator.addUpdateListener(new FrameRectListener(animatableView, 1));
        animators.add(topAnimator);

        // The mask goes from opaque to clear. The bottom bar slides down by its own height, which
        // is read here, so a bar not yet laid out reports 0 and does not move.
        ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(fentaDorActivity.getBinding().maskView, View.ALPHA, 1.0f, 0.0f);
        animators.add(fadeAnimator);

        View bottomBar = fentaDorActivity.getBinding().bottomBar;
        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(bottomBar, View.TRANSLATION_Y, 0.0f, (float) bottomBar.getHeight());
        animators.add(translationAnimator);

        ObjectAnimator fadeBottomAnimator = ObjectAnimator.ofFloat(bottomBar, View.ALPHA, 1.0f, 0.0f);
        animators.add(fadeBottomAnimator);

        animatorSet.addListener(new FrameAnimatorListener(animatableView, fentaDorActivity, this));

        // playTogether starts all six animators at once, and setDuration(400L) applies to each
        // child, so size, position, mask and bar stay in step.
        animatorSet.playTogether(animators);
        animatorSet.setDuration(400L);
        animatorSet.start();

        exitAnimator = animatorSet;
    }

    /**
     * Returns true only when an enter transition was started and has now been cancelled and the
     * page reset. Returns false when there is no enter set or it is no longer started.
     */
    public final boolean cancelEnterAnimation(FentaDorActivity fentaDorActivity) {
        AnimatorSet set = enterAnimator;
        if (set == null || !set.isStarted()) {
            return false;
        }
        // AnimatorSet.cancel notifies the set's listeners, including EnterAnimatorListener, before
        // resetState clears the page.
        set.cancel();
        AppUtils.logInfo("FentaDorPage", "cancel enter animation");
        resetState(fentaDorActivity);
        // Cleared so that a second call returns false.
        enterAnimator = null;
        return true;
    }

    /**
     * Returns the page to its closed state; every cancelled enter transition runs through here.
     */
    public final void resetState(FentaDorActivity activity) {
        d_2.A(activity.getBinding().contentView);
        d_2.A(activity.getBinding().bottomBar);
        AnimatableFrameView animatableFrameView = activity.getBinding().frameView;
        animatableFrameView.bitmap = null;
        // 8 is View.GONE, which hides the animated frame once its bitmap reference is dropped.
        animatableFrameView.setVisibility(8);
        d_2.A(activity.getBinding().maskView);
        // Detaching the adapter empties the preview pager. Clearing the holder cache and
        // targetPosition leaves no state pointing at the closed preview.
        activity.getBinding().contentView.setAdapter((RecyclerView.Adapter) null);
        viewHolderCache.clear();
        targetPosition = -1;
    }

    /**
     * Grows the frame from startLeft, startTop and frameWidth to the given left, top and width in
     * 400 ms. The mask fades in and the bottom bar rises from its own height while fading in,
     * mirroring startExitAnimation.
     */
    public final void startEnterAnimation(Bitmap bitmap, float targetLeft, float targetTop, float targetWidth) {
        FentaDorActivity activity = this.activity;
        AnimatableFrameView animatableFrameView = activity.getBinding().frameView;

        animatableFrameView.bitmap = bitmap;
        animatableFrameView.bounds.setEmpty();

        AnimatorSet animatorSet = new AnimatorSet();
        ArrayList<Animator> animators = new ArrayList<>(5);

        // Starts from the grid width frameWidth and receives the same frameWidth / frameHeight
        // ratio as the exit animation.
        ValueAnimator widthAnimator = ValueAnimator.ofFloat(frameWidth, targetWidth);
        float ratio = frameWidth / frameHeight;
        widthAnimator.addUpdateListener(new FrameResizeListener(ratio, animatableFrameView, 1));
        animators.add(widthAnimator);

        ValueAnimator leftAnimator = ValueAnimator.ofFloat(startLeft, targetLeft);
        leftAnimator.addUpdateListener(new FrameRectListener(animatableFrameView, 2));
        animators.add(leftAnimator);

        ValueAnimator topAnimator = ValueAnimator.ofFloat(startTop, targetTop);
        topAnimator.addUpdateListener(new FrameRectListener(animatableFrameView, 3));
        animators.add(topAnimator);

        ObjectAnimator animator = ObjectAnimator.ofFloat(activity.getBinding().maskView, View.ALPHA, 0.0f, 1.0f);
        animators.add(animator);

        View view = activity.getBinding().bottomBar;
        // Starts one bar height down, read at this point; a bar not yet laid out has height 0 and
        // stays put.
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, (float) view.getHeight(), 0.0f);
        animators.add(animator2);

        ObjectAnimator animator3 = ObjectAnimator.ofFloat(view, View.ALPHA, 0.0f, 1.0f);
        animators.add(animator3);

        animatorSet.addListener(new EnterAnimatorListener(animatableFrameView, activity, this));

        animatorSet.playTogether(animators);
        animatorSet.setDuration(400L);
        animatorSet.start();

        // Stored so that cancelEnterAnimation can stop it while it runs.
        enterAnimator = animatorSet;
    }
}
