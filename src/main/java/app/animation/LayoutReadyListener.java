/*
 * Defers the picker's setup until a fixed chain of five child views is ready, then calls
 * initPicker once the whole chain has passed. Each listener instance removes itself on its first
 * callback, checks the remaining views in order, and either hands off to a new listener on the
 * first view still pending or starts the picker when none are. Only one listener of a chain is
 * registered at a time, so the views are waited on one after another rather than together. A view
 * counts as ready when ViewCompat reports it laid out and it has no pending layout request.
 */
package app.animation;

import android.view.View;

import androidx.core.view.ViewCompat;

import com.synonex.videoinspector.video.VideoFrameRangePickLayout;

/**
 * Waits until rangeSlider, frameStrip, startLabel, endLabel and durationLabel have all been laid
 * out, in that order, then calls onViewsLaidOut once. The stage is the number of views already
 * known to be laid out, so a listener with stage N checks the views from N+1 onward.
 * In the binding these are previewSeekBar, frameScrollView, leftScrollView, timelineScrollView and
 * labelText: the five views whose heights initPicker reads.
 */
public final class LayoutReadyListener implements View.OnLayoutChangeListener {
    /**
     * Position in the chain where checking resumes; values 0 to 4 select a case below, and any
     * other value, including 5, goes straight to initPicker.
     */
    public final int stage;
    /**
     * Picker whose binding supplies the watched views and which is passed to initPicker at the
     * end.
     */
    public final VideoFrameRangePickLayout layout;

    public LayoutReadyListener(VideoFrameRangePickLayout layout, int stage) {
        this.stage = stage;
        this.layout = layout;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Each case is the tail of the same check sequence: stage 2, for example, skips
        // previewSeekBar and frameScrollView and starts at leftScrollView. Views before the stage
        // are not checked again here.
        switch (this.stage) {
            case 0 -> {
                // Removing this listener first keeps it from firing on later layouts of the same
                // view, so each instance acts only once; for stage 0 that view is whichever one
                // the caller registered it on.
                v.removeOnLayoutChangeListener(this);
                View rangeSlider = this.layout.getBinding$app_commMrktArmeabi_v7aWithadRelease().previewSeekBar;
                // Not laid out yet, or laid out but with a new layout pending: wait for that
                // view's next layout pass through a stage 1 listener, which resumes from
                // frameScrollView.
                if (!ViewCompat.isLaidOut(rangeSlider) || rangeSlider.isLayoutRequested()) {
                    rangeSlider.addOnLayoutChangeListener(new LayoutReadyListener(this.layout, 1));
                } else {
                    View frameStrip = this.layout.getBinding$app_commMrktArmeabi_v7aWithadRelease().frameScrollView;
                    if (!ViewCompat.isLaidOut(frameStrip) || frameStrip.isLayoutRequested()) {
                        frameStrip.addOnLayoutChangeListener(new LayoutReadyListener(this.layout, 2));
                    } else {
                        View startLabel = this.layout.getBinding$app_commMrktArmeabi_v7aWithadRelease().leftScrollView;
                        if (!ViewCompat.isLaidOut(startLabel) || startLabel.isLayoutRequested()) {
                            startLabel.addOnLayoutChangeListener(new LayoutReadyListener(this.layout, 3));
                        } else {
                            View endLabel = this.layout.getBinding$app_commMrktArmeabi_v7aWithadRelease().timelineScrollView;
                            if (!ViewCompat.isLaidOut(endLabel) || endLabel.isLayoutRequested()) {
                                endLabel.addOnLayoutChangeListener(new LayoutReadyListener(this.layout, 4));
                            } else {
                                View durationLabel = this.layout.getBinding$app_commMrktArmeabi_v7aWithadRelease().labelText;
                                if (!ViewCompat.isLaidOut(durationLabel) || durationLabel.isLayoutRequested()) {
                                    durationLabel.addOnLayoutChangeListener(new LayoutReadyListener(this.layout, 5));
                                } else {
                                    // All five views are ready now, so the picker starts
                                    // synchronously inside this callback without waiting for
                                    // another pass.
                                    VideoFrameRangePickLayout.initPicker$app_commMrktArmeabi_v7aWithadRelease(this.layout);
                                }
                            }
                        }
                    }
                }
            }
            // Reached when previewSeekBar lays out; its state is taken as given and the check
            // resumes at frameScrollView.
            case 1 -> {
                v.removeOnLayoutChangeListener(this);
                View frameStrip = this.layout.getBinding$app_commMrktArmeabi_v7aWithadRelease().frameScrollView;
                if (!ViewCompat.isLaidOut(frameStrip) || frameStrip.isLayoutRequested()) {
                    frameStrip.addOnLayoutChangeListener(new LayoutReadyListener(this.layout, 2));
                } else {
                    View startLabel = this.layout.getBinding$app_commMrktArmeabi_v7aWithadRelease().leftScrollView;
                    if (!ViewCompat.isLaidOut(startLabel) || startLabel.isLayoutRequested()) {
                        startLabel.addOnLayoutChangeListener(new LayoutReadyListener(this.layout, 3));
                    } else {
                        View endLabel = this.layout.getBinding$app_commMrktArmeabi_v7aWithadRelease().timelineScrollView;
                        if (!ViewCompat.isLaidOut(endLabel) || endLabel.isLayoutRequested()) {
                            endLabel.addOnLayoutChangeListener(new LayoutReadyListener(this.layout, 4));
                        } else {
                            View durationLabel = this.layout.getBinding$app_commMrktArmeabi_v7aWithadRelease().labelText;
                            if (!ViewCompat.isLaidOut(durationLabel) || durationLabel.isLayoutRequested()) {
                                durationLabel.addOnLayoutChangeListener(new LayoutReadyListener(this.layout, 5));
                            } else {
                                VideoFrameRangePickLayout.initPicker$app_commMrktArmeabi_v7aWithadRelease(this.layout);
                            }
                        }
                    }
                }
            }
            // Worked case: if leftScrollView is ready but timelineScrollView has a layout request,
            // a stage 4 listener goes on timelineScrollView, and its callback then only needs
            // labelText before initPicker.
            case 2 -> {
                v.removeOnLayoutChangeListener(this);
                View startLabel = this.layout.getBinding$app_commMrktArmeabi_v7aWithadRelease().leftScrollView;
                if (!ViewCompat.isLaidOut(startLabel) || startLabel.isLayoutRequested()) {
                    startLabel.addOnLayoutChangeListener(new LayoutReadyListener(this.layout, 3));
                } else {
                    View endLabel = this.layout.getBinding$app_commMrktArmeabi_v7aWithadRelease().timelineScrollView;
                    if (!ViewCompat.isLaidOut(endLabel) || endLabel.isLayoutRequested()) {
                        endLabel.addOnLayoutChangeListener(new LayoutReadyListener(this.layout, 4));
                    } else {
                        View durationLabel = this.layout.getBinding$app_commMrktArmeabi_v7aWithadRelease().labelText;
                        if (!ViewCompat.isLaidOut(durationLabel) || durationLabel.isLayoutRequested()) {
                            durationLabel.addOnLayoutChangeListener(new LayoutReadyListener(this.layout, 5));
                        } else {
                            VideoFrameRangePickLayout.initPicker$app_commMrktArmeabi_v7aWithadRelease(this.layout);
                        }
                    }
                }
            }
            // Reached when leftScrollView lays out; only timelineScrollView and labelText remain
            // to check.
            case 3 -> {
                v.removeOnLayoutChangeListener(this);
                View endLabel = this.layout.getBinding$app_commMrktArmeabi_v7aWithadRelease().timelineScrollView;
                if (!ViewCompat.isLaidOut(endLabel) || endLabel.isLayoutRequested()) {
                    endLabel.addOnLayoutChangeListener(new LayoutReadyListener(this.layout, 4));
                } else {
                    View durationLabel = this.layout.getBinding$app_commMrktArmeabi_v7aWithadRelease().labelText;
                    if (!ViewCompat.isLaidOut(durationLabel) || durationLabel.isLayoutRequested()) {
                        durationLabel.addOnLayoutChangeListener(new LayoutReadyListener(this.layout, 5));
                    } else {
                        VideoFrameRangePickLayout.initPicker$app_commMrktArmeabi_v7aWithadRelease(this.layout);
                    }
                }
            }
            // Reached when timelineScrollView lays out; labelText is the last view to check.
            case 4 -> {
                v.removeOnLayoutChangeListener(this);
                View durationLabel = this.layout.getBinding$app_commMrktArmeabi_v7aWithadRelease().labelText;
                if (!ViewCompat.isLaidOut(durationLabel) || durationLabel.isLayoutRequested()) {
                    durationLabel.addOnLayoutChangeListener(new LayoutReadyListener(this.layout, 5));
                } else {
                    VideoFrameRangePickLayout.initPicker$app_commMrktArmeabi_v7aWithadRelease(this.layout);
                }
            }
            // Stage 5, registered on labelText, and any other stage value outside 0 to 4 land
            // here.
            default -> {
                v.removeOnLayoutChangeListener(this);
                // No view is checked here: the last view's own layout callback is taken as enough
                // to start the picker.
                VideoFrameRangePickLayout.initPicker$app_commMrktArmeabi_v7aWithadRelease(this.layout);
            }
        }
    }
}
