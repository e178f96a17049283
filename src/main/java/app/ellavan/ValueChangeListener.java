/*
 * Routes a float from a value control to one of five targets chosen by kind. The target is stored
 * as View.OnCreateContextMenuListener and cast to the concrete dialog or activity for that kind,
 * so a kind paired with the wrong target throws ClassCastException on the first change. Kind 0
 * updates colour labels, kind 1 a frame count, kind 2 a duration, kind 3 a repeat count and kind 4
 * a corner ratio with a redraw. Any other kind sets a speed.
 */
package app.ellavan;

import android.view.View;

import app.gif.GifFrameRenderer;
import app.logging.LogWriter;
import app.media.Logger;
import app.util2.AppUtils;
import com.synonex.videoinspector.pelsalor.FrameTweakPopupDialog;
import com.synonex.videoinspector.gif.GifPhotoView;
import com.synonex.videoinspector.norlavo.GifToVideoActivity;
import com.synonex.videoinspector.roundcorner.GifRoundCornerActivity;
import com.synonex.videoinspector.norsadex.GifNorsaDexActivity;

public final class ValueChangeListener implements ValueListener {
    public final int kind;
    public final View.OnCreateContextMenuListener target;

    public ValueChangeListener(View.OnCreateContextMenuListener onCreateContextMenuListener, int i) {
        this.kind = i;
        this.target = onCreateContextMenuListener;
    }

    @Override
    public final void onValueChanged(float f) {
        switch (this.kind) {
            case 0:
                ColrdfChooseDialog colrdfChooseDialog = (ColrdfChooseDialog) this.target;
                colrdfChooseDialog.updateValueLabels(f);
                return;
            case 1:
                FrameCountChooserDialog frameCountChooserDialog = (FrameCountChooserDialog) this.target;
                // The frame count is passed on as AppUtils.roundToInt of the raw value.
                int roundToInt = AppUtils.roundToInt(f);
                int i = FrameCountChooserDialog.DEFAULT_VALUE;
                frameCountChooserDialog.updateCountText(roundToInt);
                return;
            case 2:
                FrameTweakPopupDialog frameTweakPopupDialog = (FrameTweakPopupDialog) this.target;
                // The cast to long truncates toward zero, so 249.9 becomes 249 ms. The label then
                // shows the stored value instead of the raw float.
                frameTweakPopupDialog.setDurationMs((long) f);
                frameTweakPopupDialog.getBinding().sixthText.setText(String.valueOf(frameTweakPopupDialog.getDurationMs()));
                return;
            case 3:
                GifToVideoActivity gifToVideoActivity = (GifToVideoActivity) this.target;
                // Stored before both text updates so that they read the new count.
                gifToVideoActivity.repeatCount = AppUtils.roundToInt(f);
                gifToVideoActivity.updateRepeatText();
                GifToVideoActivity.updateDurationText(gifToVideoActivity);
                return;
            case 4:
                GifRoundCornerActivity gifRoundCornerActivity = (GifRoundCornerActivity) this.target;
                gifRoundCornerActivity.setRatio(f);
                String str = androidx.media3.common.util.c_2.p("on corner change:", f);
                LogWriter logWriter = Logger.logger;
                AppUtils.logInfo("GifRoundCornerPage", str);
                GifPhotoView gifPhotoView = gifRoundCornerActivity.getBinding().gifPresenter.binding.gifView;
                // Redraw the current frame when playback is not running
                if (!gifPhotoView.isPlayJobActive()) {
                    GifFrameRenderer gifFrameRenderer = gifPhotoView.gifDrawable;
                    if (gifFrameRenderer != null) {
                        gifFrameRenderer.onFrameShown();
                    }
                }
                // Shows getRatio() rather than f, so the label matches whatever setRatio stored.
                gifRoundCornerActivity.getBinding().textView2.setText("圆角半径：" + gifRoundCornerActivity.getRatio());
                return;
            default:
                // Any kind other than 0 to 4 lands here and expects a GifNorsaDexActivity target.
                GifNorsaDexActivity gifNorsaDexActivity = (GifNorsaDexActivity) this.target;
                // Truncated to a whole long before the activity is told the speed changed.
                gifNorsaDexActivity.setBalanceSpeed((long) f);
                gifNorsaDexActivity.notifySpeedChanged$app_commMrktArmeabi_v7aWithadRelease();
                return;
        }
    }
}
