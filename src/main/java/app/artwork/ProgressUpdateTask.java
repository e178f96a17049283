/*
 * A Runnable that applies one progress step, current out of total, to a processing dialog and to a
 * ProducingNotifier. kind selects the screen: 0 is the artwork fragment with a sample dialog, 1 is
 * the post-dev activity with its own percentage display, and others are the post-dev activity with
 * a sample dialog. Every branch first checks that the owning activity is not destroyed and skips
 * everything otherwise, so a step that runs after the screen has gone changes nothing.
 */
package app.artwork;

import android.widget.TextView;

import app.notify.ProducingNotifier;
import app.util2.AppUtils;

import com.synonex.videoinspector.artwork.ArtworkMainFragment;
import com.synonex.videoinspector.artwork.SampleProcessingPopupDialog;
import com.synonex.videoinspector.artwork.ellavan.ArtworkPostDevActivity;
import com.synonex.videoinspector.artwork.ellavan.OveralllProcessingPopupDialog;
import com.synonex.videoinspector.dialog.popup.BasePopupComponent;

import java.util.Arrays;
import java.util.Locale;

public final class ProgressUpdateTask implements Runnable {
    public final int kind;
    public final BasePopupComponent dialog;
    public final int total;
    public final ProducingNotifier callback;
    public final int current;
    public final Object target;

    public ProgressUpdateTask(Object target, BasePopupComponent dialog, int total, int current, ProducingNotifier callback, int kind) {
        this.kind = kind;
        this.target = target;
        this.dialog = dialog;
        this.total = total;
        this.current = current;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ArtworkMainFragment fragment = (ArtworkMainFragment) target;
                SampleProcessingPopupDialog sampleDialog = (SampleProcessingPopupDialog) dialog;
                // The host activity of the fragment is checked, not the fragment itself.
                if (!AppUtils.isActivityDestroyed(fragment.getHostActivity())) {
                    sampleDialog.updateProgress(total, current);
                    callback.updateProgress(total, current);
                }
                break;
            }
            case 1: {
                ArtworkPostDevActivity artworkPostDevActivity = (ArtworkPostDevActivity) target;
                OveralllProcessingPopupDialog processingDialog = (OveralllProcessingPopupDialog) dialog;
                if (!AppUtils.isActivityDestroyed(artworkPostDevActivity)) {
                    // Once the dialog reports it is dismissable, its text and bar stop changing,
                    // but the notifier is still updated.
                    if (!processingDialog.getDismissable()) {
                        // Float division gives the fraction done: current 3 of total 8 is 0.375. A
                        // total of 0 gives Infinity or NaN, not an exception.
                        float f = (current * 1.0f) / total;
                        // d is the progress text and g the bar (onViewCreated fills c, e and f).
                        TextView textView = processingDialog.getBinding().d;
                        Locale locale = Locale.getDefault();
                        Object[] objArr = {Float.valueOf(f * 100)};
                        // 0.375 shows as "37.5%", with the decimal separator taken from the
                        // default locale.
                        String format = String.format(locale, "%.1f%%", Arrays.copyOf(objArr, 1));
                        textView.setText(format);
                        // The bar takes the fraction 0.375, not the percentage.
                        processingDialog.getBinding().g.setProgress(f);
                    }
                    callback.updateProgress(total, current);
                }
                break;
            }
            default: {
                ArtworkPostDevActivity artworkPostDevActivity = (ArtworkPostDevActivity) target;
                SampleProcessingPopupDialog sampleDialog = (SampleProcessingPopupDialog) dialog;
                if (!AppUtils.isActivityDestroyed(artworkPostDevActivity)) {
                    sampleDialog.updateProgress(total, current);
                    callback.updateProgress(total, current);
                }
                break;
            }
        }
    }
}
