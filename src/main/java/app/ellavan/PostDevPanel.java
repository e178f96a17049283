/*
 * Drives the summary panel of the post-development artwork screen, built from an
 * ArtworkPostDevActivity. The constructor takes the panel binding, a PlaySpeedController, a tab
 * list seeded with the export settings sample, four slide animations and two thumbnail views.
 * Sample view holders are looked up by adapter position in the activity's sample RecyclerView, and
 * currentPosition picks which one pause and resume act on. Pausing saves the gif's playing flag
 * and clears it. Resuming restores it only when the view is still running and was playing before,
 * so calls are meant to come in pause-then-resume pairs.
 */
package app.ellavan;

import com.synonex.videoinspector.R;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.artwork.ArtworkState;
import app.logging.LogWriter;
import app.media.Logger;
import app.util2.AppUtils;
import com.synonex.videoinspector.artwork.ellavan.ArtworkPostDevActivity;
import com.synonex.videoinspector.artwork.ellavan.SampleGifView;
import com.synonex.videoinspector.artwork.ellavan.SampleViewHolder;
import com.synonex.videoinspector.databinding.PostDevSummaryPanelBinding;

import java.util.ArrayList;
import app.ellavan.SampleInfo;

public final class PostDevPanel {
    public final ArtworkPostDevActivity activity;
    public final PostDevSummaryPanelBinding binding;
    /**
     * Filled on the first currentHolder() call from currentPosition. Nothing in this class resets
     * it.
     */
    public SampleViewHolder cachedHolder;
    /**
     * Adapter position of the sample that currentHolder, pause and resume operate on. It starts at
     * 0.
     */
    public int currentPosition;
    /**
     * Owns the tweak option and scale panels. hideOverlays reaches the activity through it.
     */
    public final PlaySpeedController animHelper;
    public final ArrayList tabs;
    public boolean resumePending;
    public int lastHeight;
    public int lastOffset;
    public final Animation inAnimation;
    public final Animation outAnimation;
    public final Animation slideInAnimation;
    public final Animation slideOutAnimation;
    /**
     * Index 0 is the first image and index 1 the second.
     */
    public final ImageView[] thumbViews;

    public PostDevPanel(ArtworkPostDevActivity artworkPostDevActivity) {
        this.activity = artworkPostDevActivity;
        this.binding = artworkPostDevActivity.getSummaryPanelBinding();
        this.animHelper = new PlaySpeedController(artworkPostDevActivity, this);
        // Built by c_2.D from a one-element array holding the shared export settings sample.
        this.tabs = com.bumptech.glide.c_2.D(new SampleInfo[]{ArtworkState.exportSettings});
        this.inAnimation = AnimationUtils.loadAnimation(artworkPostDevActivity, R.anim.slide_in_from_right);
        this.outAnimation = AnimationUtils.loadAnimation(artworkPostDevActivity, R.anim.slide_out_to_left);
        this.slideInAnimation = AnimationUtils.loadAnimation(artworkPostDevActivity, R.anim.slide_in_from_left);
        this.slideOutAnimation = AnimationUtils.loadAnimation(artworkPostDevActivity, R.anim.slide_out_to_right);
        // Relies on binding having been assigned earlier in this constructor.
        this.thumbViews = new ImageView[]{this.binding.firstImage, this.binding.secondImage};
    }

    /**
     * If findHolder returns null, for example because the row is not laid out yet, the cache stays
     * null and the next call looks it up again.
     */
    public final SampleViewHolder currentHolder() {
        if (this.cachedHolder == null) {
            this.cachedHolder = findHolder(this.currentPosition);
        }
        return this.cachedHolder;
    }

    /**
     * Returns null when no holder is attached at position i, such as an off-screen row, or when
     * the holder is not a SampleViewHolder. Callers must check for null.
     */
    public final SampleViewHolder findHolder(int i) {
        RecyclerView.ViewHolder findViewHolderForAdapterPosition = this.activity.getBinding().sampleRecycler.findViewHolderForAdapterPosition(i);
        return findViewHolderForAdapterPosition instanceof SampleViewHolder ? (SampleViewHolder) findViewHolderForAdapterPosition : null;
    }

    public final void hideOverlays() {
        View view = ((LargeSizeTipsHelper) this.activity.sampleLargeController.getValue()).binding.tipsLayout;
        // A visibility of 0 is View.VISIBLE. Only overlays currently shown are animated out, so
        // hidden ones are not animated again.
        if (view.getVisibility() == 0) {
            LargeSizeTipsHelper.hideWithAnimation(view);
        }
        // This is the same activity that was passed to this panel's constructor.
        ArtworkPostDevActivity postDevActivity = this.animHelper.activity;
        ConstraintLayout constraintLayout = postDevActivity.getTweakPanelBinding().optionPanel;
        if (constraintLayout.getVisibility() == 0) {
            PlaySpeedController.animateOut(constraintLayout);
        }
        ConstraintLayout constraintLayout2 = postDevActivity.getTweakPanelBinding().scalePanel;
        if (constraintLayout2.getVisibility() == 0) {
            PlaySpeedController.animateOut(constraintLayout2);
        }
    }

    public final void pauseCurrentGif() {
        // Looks the holder up fresh instead of using cachedHolder, so it follows the current
        // currentPosition.
        SampleViewHolder holder = findHolder(this.currentPosition);
        if (holder != null) {
            SampleGifView gifView = holder.binding.imageView;
            String tag = gifView.getLogTag();
            LogWriter logWriter = Logger.logger;
            AppUtils.logInfo(tag, "pause playing after onPaused");
            // Remember whether it was playing so resume can restore it
            gifView.playingBeforePause = gifView.playing;
            // Clearing the flag after saving it means a second pause would record false, which is
            // why pauseSampleUpdates guards against that.
            gifView.playing = false;
        }
    }

    public final void resumeCurrentGif() {
        SampleViewHolder holder = findHolder(this.currentPosition);
        if (holder != null) {
            SampleGifView gifView = holder.binding.imageView;
            String tag = gifView.getLogTag();
            LogWriter logWriter = Logger.logger;
            AppUtils.logInfo(tag, "resume play after onResume");
            AppUtils.logInfo("NsGifView", "resume running:" + gifView.running + " before:" + gifView.playingBeforePause);
            // Both flags must hold. If the gif was playing at pause time, playingBeforePause is
            // true, playing is restored and the flag is cleared, so a repeated resume does
            // nothing. A gif already stopped at pause time stays stopped.
            if (gifView.running && gifView.playingBeforePause) {
                gifView.playingBeforePause = false;
                gifView.playing = true;
            }
        }
    }

    /**
     * Holds the current sample still while a chooser dialog is up; paired with
     * resumeSampleUpdates() when the dialog closes. The opener usually paused the gif already, and
     * a second pauseCurrentGif() would overwrite the saved playing state with false, so the pause
     * is applied only to a gif that is still playing.
     */
    public final void pauseSampleUpdates() {
        SampleViewHolder holder = findHolder(this.currentPosition);
        if (holder != null && holder.binding.imageView.playing) {
            pauseCurrentGif();
        }
    }

    /**
     * Restarts the current sample after a chooser dialog closes, if it was playing when paused.
     */
    public final void resumeSampleUpdates() {
        resumeCurrentGif();
    }
}
