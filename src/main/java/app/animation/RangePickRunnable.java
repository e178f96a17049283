/*
 * Runs one of four range-picker jobs, chosen by kind. Kind 0 waits until the layout is ready and
 * then initialises the picker. Kind 1 clears the old frames and extracts new ones from the video.
 * Kind 2 switches the UI into its extracting state. Any other value restores the idle UI and shows
 * a toast.
 */
package app.animation;

import android.view.View;

import androidx.core.view.ViewCompat;

import app.frames.FrameExtractor;
import app.log3.LogConfig;
import app.media.Logger;
import app.util2.AppUtils;

import com.synonex.videoinspector.video.VideoFrameRangePickLayout;
import com.synonex.videoinspector.view.ColorfulRingProgressView;
import com.synonex.videoinspector.view.YYTextView;

import java.io.File;
import java.io.IOException;

import kotlin.reflect.KProperty;

public final class RangePickRunnable implements Runnable {
    /**
     * Selects the branch in run: 0 is the layout wait, 1 is extraction, 2 is the progress UI, and
     * anything else is the stop UI.
     */
    public final int kind;
    public final VideoFrameRangePickLayout layout;

    public RangePickRunnable(VideoFrameRangePickLayout videoFrameRangePickLayout, int i) {
        this.kind = i;
        this.layout = videoFrameRangePickLayout;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                VideoFrameRangePickLayout videoFrameRangePickLayout = this.layout;
                // wait until the layout and each of these views is laid out before going on
                // (the five views whose heights initPicker reads, in LayoutReadyListener's order)
                if (ViewCompat.isLaidOut(videoFrameRangePickLayout) && !videoFrameRangePickLayout.isLayoutRequested()) {
                    View view = videoFrameRangePickLayout.getBinding$app_commMrktArmeabi_v7aWithadRelease().previewSeekBar;
                    if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested()) {
                        View view2 = videoFrameRangePickLayout.getBinding$app_commMrktArmeabi_v7aWithadRelease().frameScrollView;
                        if (ViewCompat.isLaidOut(view2) && !view2.isLayoutRequested()) {
                            View view3 = videoFrameRangePickLayout.getBinding$app_commMrktArmeabi_v7aWithadRelease().leftScrollView;
                            if (ViewCompat.isLaidOut(view3) && !view3.isLayoutRequested()) {
                                View view4 = videoFrameRangePickLayout.getBinding$app_commMrktArmeabi_v7aWithadRelease().timelineScrollView;
                                if (ViewCompat.isLaidOut(view4) && !view4.isLayoutRequested()) {
                                    View view5 = videoFrameRangePickLayout.getBinding$app_commMrktArmeabi_v7aWithadRelease().labelText;
                                    if (!ViewCompat.isLaidOut(view5) || view5.isLayoutRequested()) {
                                        view5.addOnLayoutChangeListener(new LayoutReadyListener(videoFrameRangePickLayout, 5));
                                    } else {
                                        // Reached only when all six checks pass, so initPicker
                                        // never runs on an unmeasured view.
                                        VideoFrameRangePickLayout.initPicker$app_commMrktArmeabi_v7aWithadRelease(videoFrameRangePickLayout);
                                    }
                                    return;
                                }
                                view4.addOnLayoutChangeListener(new LayoutReadyListener(videoFrameRangePickLayout, 4));
                                return;
                            }
                            view3.addOnLayoutChangeListener(new LayoutReadyListener(videoFrameRangePickLayout, 3));
                            return;
                        }
                        view2.addOnLayoutChangeListener(new LayoutReadyListener(videoFrameRangePickLayout, 2));
                        return;
                    }
                    view.addOnLayoutChangeListener(new LayoutReadyListener(videoFrameRangePickLayout, 1));
                    return;
                }
                videoFrameRangePickLayout.addOnLayoutChangeListener(new LayoutReadyListener(videoFrameRangePickLayout, 0));
                return;
            case 1:
                // Extraction path: clear the extract cache and the in-memory frame list, empty or
                // create the frame folder, then run a new FrameExtractor.
                VideoFrameRangePickLayout videoFrameRangePickLayout2 = this.layout;
                try {
                    AppUtils.clearExtractCache();
                    // The list is cleared before the folder's files are deleted, so it never
                    // refers to files removed below.
                    videoFrameRangePickLayout2.getFrames$app_commMrktArmeabi_v7aWithadRelease().clear();
                    File file = videoFrameRangePickLayout2.getFrameFolder$app_commMrktArmeabi_v7aWithadRelease();
                    // With no frame folder, nothing is extracted and no error is raised. Only the
                    // finally block runs.
                    if (file != null) {
                        if (file.isDirectory()) {
                            File[] listFiles = file.listFiles();
                            if (listFiles != null) {
                                // Only direct children are deleted, and each delete result is
                                // ignored. A non-empty subdirectory or a locked file therefore
                                // stays.
                                for (File file2 : listFiles) {
                                    file2.delete();
                                }
                            }
                        } else {
                            // The path is missing or is a plain file. mkdirs is attempted and its
                            // result is ignored; for a plain file it fails and extraction still
                            // goes ahead.
                            file.mkdirs();
                        }
                        FrameExtractor frameExtractor = new FrameExtractor(videoFrameRangePickLayout2);
                        // The extractor is stored on the layout before extract is called, so the
                        // layout already holds it while extraction runs.
                        videoFrameRangePickLayout2.setFrameExtractor$app_commMrktArmeabi_v7aWithadRelease(frameExtractor);
                        // Extraction starts at position 0 with the flag true and the layout's task
                        // id. The info log follows only if extract returns normally.
                        frameExtractor.extract(videoFrameRangePickLayout2.getVideoUri$app_commMrktArmeabi_v7aWithadRelease(), 0L, true, videoFrameRangePickLayout2.getTaskId$app_commMrktArmeabi_v7aWithadRelease());
                        LogConfig logConfig = Logger.config;
                        Logger.info("VideoRangePicker", "extract task done#3");
                    }
                } catch (Throwable e) {
                    Logger.e("VideoRangePicker", "extract task failed#3", e);
                    // IOException selects one string resource and every other failure selects
                    // another; the chosen id is passed to the posted action.
                    int i = e instanceof IOException ? 2131820689 : 2131820690;
                    videoFrameRangePickLayout2.post(new androidx.core.content.res.b(i, 8, videoFrameRangePickLayout2));
                    videoFrameRangePickLayout2.reportError$app_commMrktArmeabi_v7aWithadRelease("extract task failed#3:" + e.getMessage(), e);
                } finally {
                    // Runs on success, on failure and on the no-folder path, so the extracting
                    // flag is always cleared.
                    videoFrameRangePickLayout2.setExtracting$app_commMrktArmeabi_v7aWithadRelease(false);
                }
                return;
            case 2:
                VideoFrameRangePickLayout videoFrameRangePickLayout3 = this.layout;
                YYTextView yYTextView = videoFrameRangePickLayout3.getBinding$app_commMrktArmeabi_v7aWithadRelease().extractTipView;
                // Sets the tip's text and colour resources and makes it visible. Visibility 0 is
                // View.VISIBLE.
                yYTextView.setText(2131820688);
                yYTextView.setVisibility(0);
                yYTextView.setTextColor(yYTextView.getContext().getColor(2131099980));
                ColorfulRingProgressView colorfulRingProgressView = videoFrameRangePickLayout3.getBinding$app_commMrktArmeabi_v7aWithadRelease().ringProgressView;
                colorfulRingProgressView.setVisibility(0);
                // The ring is shown and reset to start from zero, and the extract button is then
                // passed to the same helper that the default branch applies to the tip view.
                colorfulRingProgressView.resetProgress();
                com.bumptech.glide.d_2.A(videoFrameRangePickLayout3.getBinding$app_commMrktArmeabi_v7aWithadRelease().extractButton);
                return;
            default:
                VideoFrameRangePickLayout videoFrameRangePickLayout4 = this.layout;
                // Any kind other than 0, 1 or 2 resets the ring, passes the tip view to the helper
                // used in case 2, shows the extract button again and shows a fixed toast.
                videoFrameRangePickLayout4.getBinding$app_commMrktArmeabi_v7aWithadRelease().ringProgressView.resetProgress();
                com.bumptech.glide.d_2.A(videoFrameRangePickLayout4.getBinding$app_commMrktArmeabi_v7aWithadRelease().extractTipView);
                videoFrameRangePickLayout4.getBinding$app_commMrktArmeabi_v7aWithadRelease().extractButton.setVisibility(0);
                videoFrameRangePickLayout4.showToast$app_commMrktArmeabi_v7aWithadRelease("已停止此前的帧提取");
                return;
        }
    }
}
