package androidx.lifecycle;

import android.net.Uri;
import android.os.SystemClock;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.artwork.dimension.DimensionChooserDialog;
import app.clip.ClipBitmapLoader;
import app.clip.ClipImageState;
import app.lambdas.CoroutineLauncher;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import app.cylera.SamplePresenter;
import app.ellavan.ColrdfChooseDialog;
import app.ellavan.PostDevPanel;
import app.ellavan.SampleInfo;
import app.ellavan.FrameCountChooserDialog;
import app.ellavan.LoopChooserDialog;
import app.feedback.FeedbackController;
import app.gif2.FirstFrameCallback;
import app.membership.MemberLoginDialog;
import app.membership.buyrecord.BuyRecordDialog;
import app.picture.player.AbstractPicturePlayView;
import app.picture.player.FrameShowTask;
import app.picture.player.PlayViewTask;

import com.synonex.videoinspector.artwork.ellavan.ArtworkPostDevActivity;
import com.synonex.videoinspector.photopick.ui.FixedDimensionFrameLayout;
import com.synonex.videoinspector.quateto.player.PicturePlayView;
import com.synonex.videoinspector.quateto.tweak.ClipImageView;
import com.synonex.videoinspector.quateto.tweak.PictureTweakPopupDialog;

import java.io.File;
import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Posted or delayed one-shot steps, built as b(kind, target); kind says what target is and what
 * runs:
 *   7 = FentaDorActivity, 100 ms after its grid was set up: no step of the first commit fills it
 *   12 = the output page's sample list, left by back: the samples' files are deleted
 *   13 = the output page after a sample was added at the front: it is shown and chosen
 *   8, 9, 10, 14, 19, 21 = a bottom dialog whose hide animation ended: the window is removed
 *                          (ColrdfChooseDialog, LoopChooserDialog, FrameCountChooserDialog,
 *                          DimensionChooserDialog, MemberLoginDialog, BuyRecordDialog)
 *   15 = SamplePresenter: the prev/next indicators follow the shown sample
 *   16 = FeedbackController: a file chooser still unanswered after the activity resumed
 *   17 = a FirstFrameCallback to run outside the decoder callback
 *   18 = the home screen's unfinished-work notice, hidden once the editor opened
 *   22 = FixedDimensionFrameLayout whose size settled
 *   24 = a picture player resumed: the preview loop, run on the player's worker thread
 *   26 = PictureTweakPopupDialog whose views were created: the picture goes into the clip view
 */
public final class b implements Runnable {
    public final int kind;
    public final Object target;

    public b(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 7:
                return;
            case 8:
                ((ColrdfChooseDialog) target).dismissSafely();
                return;
            case 9:
                ((LoopChooserDialog) target).closeDialog();
                return;
            case 10:
                ((FrameCountChooserDialog) target).closeDialog();
                return;
            case 12:
                // Back out of the output page: the samples' files go (on a worker).
                for (Object sample : ((PostDevPanel) target).tabs) {
                    ((SampleInfo) sample).file.delete();
                }
                return;
            case 13: {
                // A sample went in at the front: the list shows it and it is chosen.
                ArtworkPostDevActivity activity = (ArtworkPostDevActivity) target;
                PostDevPanel presenter = activity.getSamplePresentController();
                presenter.resumePending = false;
                presenter.currentPosition = 0;
                presenter.cachedHolder = null;
                activity.getBinding().sampleRecycler.scrollToPosition(0);
                new androidx.core.content.res.a_2(20, presenter, activity).run();
                return;
            }
            case 14:
                ((DimensionChooserDialog) target).dismissSafely();
                return;
            case 15: {
                // Runs 100 ms after the last count update: the previous arrow shows only past the
                // first sample, the next arrow only before the last one.
                SamplePresenter presenter = (SamplePresenter) target;
                int count = presenter.items.size();
                ImageView[] indicators = presenter.indicators;
                indicators[0].setVisibility(presenter.currentIndex > 0 ? View.VISIBLE : View.INVISIBLE);
                indicators[1].setVisibility(presenter.currentIndex < count - 1 ? View.VISIBLE : View.INVISIBLE);
                return;
            }
            case 16: {
                // Back from the picker without an answer (onNewIntent clears this task when one
                // came): WebView expects every file-chooser callback to get a value, so it gets
                // null, which counts as no selection.
                FeedbackController controller = (FeedbackController) target;
                ValueCallback<Uri[]> callback = controller.fileCallback;
                if (callback != null) {
                    controller.fileCallback = null;
                    callback.onReceiveValue(null);
                }
                return;
            }
            case 17:
                ((FirstFrameCallback) target).onFirstFrameShown();
                return;
            case 18:
                com.bumptech.glide.d_2.A((ConstraintLayout) target);
                return;
            case 19:
                ((MemberLoginDialog) target).safeDismiss();
                return;
            case 21:
                ((BuyRecordDialog) target).dismissSafely();
                return;
            case 22:
                // From now on onMeasure forces the size stored in onSizeChanged.
                ((FixedDimensionFrameLayout) target).fixedSize = true;
                return;
            case 24:
                playPictures((AbstractPicturePlayView) target);
                return;
            case 26: {
                // The clip view and the picture path are what ClipImageTask crops from. The
                // original file is shown, so a second tweak does not crop an earlier crop.
                PictureTweakPopupDialog dialog = (PictureTweakPopupDialog) target;
                ClipImageView clipView = dialog.getBinding().clipImage;
                File file = dialog.getListener().fundamental;
                ClipImageState state = dialog.getMatrixHelper();
                state.clipView = clipView;
                state.imagePath = file.getAbsolutePath();
                // The loader sets the clip area from the canvas ratio, then shows the decoded picture.
                ClipBitmapLoader loader = new ClipBitmapLoader(clipView, state, state.imagePath, dialog.getBinding().progressBar);
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(state.activity), MainDispatcherLoader.dispatcher,
                        (kotlin.jvm.functions.Function2) (scope, continuation) -> loader.load((kotlin.coroutines.Continuation) continuation), 2);
                return;
            }
            default:
                throw new IllegalStateException("unknown kind " + kind);
        }
    }

    /** Each picture shows for one second, as FramesPickJob spaces the pictures in the GIF. */
    private static final long PICTURE_INTERVAL_MS = 1000L;

    /**
     * Shows the pictures one after another from the one after previewingFrameIndex, wrapping to
     * the first, until the player is paused. A pause takes effect within 20 ms; then the paused
     * listener runs on the main thread. The play icon is hidden while playing and shown once
     * stopped, except around a temporary pause.
     */
    private static void playPictures(AbstractPicturePlayView view) {
        boolean temporary = view.pausedTemporary;
        view.pausedTemporary = false;
        view.previewing = true;
        if (!temporary && view instanceof PicturePlayView) {
            view.post(new PlayViewTask((PicturePlayView) view, 2));
        }
        try {
            while (!view.paused) {
                List frames = view.frameList;
                if (frames == null || frames.isEmpty()) {
                    break;
                }
                int next = view.previewingFrameIndex + 1;
                if (next < 0 || next >= frames.size()) {
                    next = 0;
                }
                long start = SystemClock.uptimeMillis();
                new FrameShowTask(false, view, next).run();
                view.lastUpdateTime = SystemClock.uptimeMillis();
                long due = start + PICTURE_INTERVAL_MS;
                long left;
                while (!view.paused && (left = due - SystemClock.uptimeMillis()) > 0) {
                    Thread.sleep(Math.min(20L, left));
                }
            }
        } catch (InterruptedException e) {
            // The worker is being shut down; playing ends as a pause would.
            Thread.currentThread().interrupt();
        }
        view.previewing = false;
        Function0 listener = view.pausedListener;
        view.pausedListener = null;
        if (listener != null) {
            view.post(listener::invoke);
        }
        if (!view.pausedTemporary && view instanceof PicturePlayView) {
            view.post(new PlayViewTask((PicturePlayView) view, 1));
        }
    }
}
