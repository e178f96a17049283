package androidx.core.content.res;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import account.LoginInfo;

import app.account.AccountManager;
import app.artwork.ArtworkState;
import app.artwork.SeekBarContract;
import app.clicks.PolicyItem;
import app.ellavan.GifEstimator;
import app.ellavan.GifExporter;
import app.ellavan.HintAnimatorListener;
import app.ellavan.LongPressTouchListener;
import app.ellavan.PostDevPanel;
import app.ellavan.SampleInfo;
import app.feedback.FeedbackController;
import app.home.MembershipController;
import app.media.Logger;
import app.membership.MemberLoginDialog;
import app.prefs.AppSettings;

import com.synonex.videoinspector.R;
import com.synonex.videoinspector.activity.MainActivity;
import com.synonex.videoinspector.artwork.ArtworkPlayView;
import com.synonex.videoinspector.artwork.discardframe.DiscardFramePolicyAdapter;
import com.synonex.videoinspector.artwork.ellavan.ArtworkPostDevActivity;
import com.synonex.videoinspector.artwork.ellavan.SampleViewHolder;
import com.synonex.videoinspector.contentbrowser.FileTourController;
import com.synonex.videoinspector.databinding.PostDevSummaryPanelBinding;
import com.synonex.videoinspector.feedback.FeedbackActivity;

import gif.encode.FrameEncoder;
import gif.encode.FrameProcessor;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * Posted, delayed or background steps with two captured values, built as a_2(kind, a, b); kind
 * says what a and b are:
 *   12 = the speed control and the artwork player that sampled enough frames: the control is
 *        told whether the device kept up with the speed (posted on the main thread)
 *   13 = the play view's seek bar, the frame list just bound: the bar spans the list
 *   14 = the discard-policy adapter and its list: the chosen policy is scrolled into view
 *   15 = a GifEstimator and its result callback: the sample estimate runs (own thread)
 *   16 = a GifExporter and its result callback: the final GIF is made (own thread)
 *   17 = the pressed view and its LongPressTouchListener: one repeat of a held press
 *   20 = the post-develop sample list and its activity: the shown sample is chosen (200 ms after
 *        its holder bound)
 *   21 = a sample's tips text and its holder: the sample's GIF failed to decode
 *   18 = the post-develop activity and its long-press tips, 24 = the browser fragment and its
 *        tips: the tips slide away 2 s after they showed
 *   23 = the FileTourController and the folders shown: the folders are rescanned (worker)
 *   26 = a FrameProcessor and the encode callback: frames are written in order (worker)
 *   27 = a FrameProcessor and one FrameEncoder: the frame is quantized (worker)
 *   28 = the FeedbackController and its web view: the one-time login reminder of the feedback page
 *   29 = the home activity and its MembershipController: the VIP time left is refreshed
 */
public final class a_2 implements Runnable {
    public final int kind;
    public final Object a;
    public final Object b;

    public a_2(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 12: {
                ArtworkPlayView view = (ArtworkPlayView) b;
                ((SeekBarContract) a).reportSpeed(view.getPlaySpeed(), view.isUnsatisfied());
                return;
            }
            case 13: {
                // Same span as PlayView.bindFrames: progress runs 1..size.
                ((SeekBar) a).setMax(((List) b).size());
                return;
            }
            case 14: {
                DiscardFramePolicyAdapter adapter = (DiscardFramePolicyAdapter) a;
                RecyclerView list = (RecyclerView) b;
                for (int i = 0; i < adapter.items.size(); i++) {
                    if (((PolicyItem) adapter.items.get(i)).frames == ArtworkState.pickMode) {
                        list.smoothScrollToPosition(i);
                        return;
                    }
                }
                return;
            }
            case 15: {
                GifEstimator estimator = (GifEstimator) a;
                com.bumptech.glide.c_2 callback = (com.bumptech.glide.c_2) b;
                try {
                    estimator.estimate(callback);
                } catch (Throwable e) {
                    Logger.logErrorArgs("gtestor", "estimate failed", e);
                    callback.F(e);
                } finally {
                    // release() keeps a finished sample: its outputFile is null by then.
                    estimator.release();
                    estimator.busy = false;
                    callback.E();
                }
                return;
            }
            case 16: {
                GifExporter exporter = (GifExporter) a;
                com.bumptech.glide.c_2 callback = (com.bumptech.glide.c_2) b;
                try {
                    exporter.exportGif(callback);
                } catch (Throwable e) {
                    Logger.logErrorArgs("gprdctor", "produce failed", e);
                    // A file left half written is no result.
                    if (exporter.outputFile != null) {
                        exporter.outputFile.delete();
                    }
                    callback.F(e);
                } finally {
                    exporter.busy = false;
                    callback.E();
                }
                return;
            }
            case 17: {
                // While the press holds, each repeat clicks the view, buzzes once and schedules
                // the next repeat, sooner the longer the press lasts.
                View view = (View) a;
                LongPressTouchListener listener = (LongPressTouchListener) b;
                if (listener.pressed) {
                    view.performClick();
                    listener.vibrate();
                    listener.schedulePressFeedback(view);
                }
                return;
            }
            case 20: {
                // The sample shown (the presenter's current one) becomes the chosen one, which the
                // make and the purchase panel work on; the summary shows its figures.
                PostDevPanel presenter = (PostDevPanel) a;
                ArtworkPostDevActivity activity = (ArtworkPostDevActivity) b;
                ArrayList tabs = presenter.tabs;
                int position = presenter.currentPosition;
                if (activity.isFinishing() || position < 0 || position >= tabs.size()) {
                    return;
                }
                for (int i = 0; i < tabs.size(); i++) {
                    ((SampleInfo) tabs.get(i)).chosen = i == position;
                }
                SampleInfo sample = (SampleInfo) tabs.get(position);
                PostDevSummaryPanelBinding summary = presenter.binding;
                summary.textView2.setText(sample.finalFileSize);
                summary.textView3.setText(String.valueOf(sample.width));
                summary.textView4.setText(String.valueOf(sample.height));
                summary.textView5.setText(String.valueOf(sample.frameCount));
                summary.textView6.setText(String.valueOf(sample.dltE));
                summary.yyTextView1.setText(sample.fileSize);
                com.bumptech.glide.d_2.M(activity.getSizeTipsBinding$app_commMrktArmeabi_v7aWithadRelease().tipsLayout, sample.isLarge);
                com.bumptech.glide.d_2.M(activity.getBinding().primaryButton, position > 0);
                com.bumptech.glide.d_2.M(activity.getBinding().secondaryButton, position < tabs.size() - 1);
                activity.getOverallMakeController().bindPanel(activity, sample);
                return;
            }
            case 21: {
                // The sample's GIF could not be decoded: its tips say so.
                TextView tips = (TextView) a;
                tips.setTextColor(((SampleViewHolder) b).activity.getColor(R.color.color_red));
                tips.setText(R.string.loading_failed);
                tips.setVisibility(View.VISIBLE);
                return;
            }
            case 18: {
                Activity activity = (Activity) a;
                if (!activity.isFinishing()) {
                    hideTips((View) b);
                }
                return;
            }
            case 24: {
                if (((Fragment) a).isAdded()) {
                    hideTips((View) b);
                }
                return;
            }
            case 23: {
                FileTourController controller = (FileTourController) a;
                try {
                    controller.refreshFolders((ArrayList) b);
                } catch (Exception e) {
                    Logger.logErrorArgs("FileTourController", "refresh folders failed", e);
                }
                return;
            }
            case 26:
                writeFrames((FrameProcessor) a, (com.bumptech.glide.c_2) b);
                return;
            case 27:
                quantizeFrame((FrameProcessor) a, (FrameEncoder) b);
                return;
            case 28: {
                FeedbackController controller = (FeedbackController) a;
                WebView webView = (WebView) b;
                FeedbackActivity activity = controller.activity;
                if (activity.isFinishing()) {
                    return;
                }
                // Shown once: the page checks this flag before posting the reminder.
                AppSettings.store().edit().putBoolean("feedback_login_remind", true).apply();
                // The dialog is the controller's pending request, so the QQ sign-in result reaches
                // it; a sign-in reloads the page with the signed-in user's feedback form.
                MemberLoginDialog dialog = new MemberLoginDialog(activity, () -> {
                    LoginInfo loginInfo = AccountManager.getLoginInfo();
                    if (loginInfo != null) {
                        FeedbackController.postFeedbackForm(webView, loginInfo);
                    }
                    return Unit.INSTANCE;
                }, () -> {
                    controller.setPendingRequest(null);
                    return Unit.INSTANCE;
                });
                controller.setPendingRequest(dialog);
                dialog.show();
                return;
            }
            case 29: {
                MainActivity activity = (MainActivity) a;
                MembershipController controller = (MembershipController) b;
                if (!activity.isFinishing()) {
                    controller.refreshMembershipView(activity);
                    // Keeps the countdown going while the login has a VIP expiry time.
                    controller.scheduleRefresh(activity);
                }
                return;
            }
            default:
                throw new IllegalStateException("unknown kind " + kind);
        }
    }

    /**
     * Slides the tips up and out; HintAnimatorListener then hides them and puts translation,
     * alpha and height back, so they can show again.
     */
    private static void hideTips(View tips) {
        tips.animate()
                .alpha(0f)
                .translationY(-tips.getHeight())
                .setDuration(300L)
                .setListener(new HintAnimatorListener(null, tips, tips.getLayoutParams().height))
                .start();
    }

    /**
     * Writes the quantized frames to the GIF in index order as their tasks finish, reporting
     * progress, then marks the processor done. Any failure is left in processor.error, which
     * FrameProcessor.execute rethrows.
     */
    private static void writeFrames(FrameProcessor processor, com.bumptech.glide.c_2 callback) {
        try {
            for (int i = 0; i < processor.frameCount; i++) {
                FrameEncoder frame;
                while (true) {
                    if (processor.error != null) {
                        return;
                    }
                    synchronized (processor.frameSlots) {
                        frame = (FrameEncoder) processor.frameSlots.get(i);
                    }
                    if (frame != null) {
                        break;
                    }
                    Thread.sleep(20);
                }
                // Each written frame's size goes to the callback (the compress sample's estimate).
                callback.G(frame.writeFrame(processor.output));
                synchronized (processor.frameSlots) {
                    processor.frameSlots.set(i, null);
                }
                // The written frame's buffers are not needed any more.
                frame.pixels = null;
                frame.indexedPixels = null;
                processor.lastFrameIndex = i;
                callback.H(i + 1, processor.frameCount);
            }
            processor.running = false;
        } catch (Throwable e) {
            if (processor.error == null) {
                processor.error = e;
            }
        }
    }

    /**
     * Quantizes one frame and files it for the writer. Each success allows one more task at a
     * time, up to the CPU count and below the count that once ran out of memory.
     */
    private static void quantizeFrame(FrameProcessor processor, FrameEncoder frame) {
        try {
            frame.quantizePixels();
            synchronized (processor.frameSlots) {
                processor.frameSlots.set(frame.frameIndex, frame);
            }
            int next = processor.maxConcurrency + 1;
            int oomLimit = FrameProcessor.oomMaxConcurrency;
            if (next <= processor.concurrencyLimit && (oomLimit <= 0 || next < oomLimit)) {
                processor.maxConcurrency = next;
            }
        } catch (OutOfMemoryError e) {
            processor.encoder.markOomConcurrency();
            processor.error = e;
        } catch (Throwable e) {
            processor.error = e;
        } finally {
            synchronized (processor.frameSlots) {
                processor.runningTasks = processor.runningTasks - 1;
            }
        }
    }
}
