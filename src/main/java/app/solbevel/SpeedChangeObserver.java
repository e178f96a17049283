/*
 * Observer for a SolbeVelActivity where the constructor's int picks what each new Float does. With
 * 0, the value becomes the zoom scale and the GIF view resumes playback. With any other value, it
 * becomes the playback rate; playback resumes only when the activity loops, and otherwise a toast
 * is shown.
 */
package app.solbevel;

import androidx.lifecycle.Observer;

import com.synonex.videoinspector.reverse.GifPresentViewForReverse;
import com.synonex.videoinspector.reverse.SolbeVelActivity;

import app.util2.AppUtils;

public final class SpeedChangeObserver implements Observer {

    public SpeedChangeObserver(SolbeVelActivity gifreverseactivity, GifPresentViewForReverse gifpresentviewforreverse, int value) {
        this.value = value;
        this.activity = gifreverseactivity;
        this.presentView = gifpresentviewforreverse;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.value) {
            case 0:
                // The observed value must be a Float; any other type throws ClassCastException.
                Float f = (Float) value;
                activity.setZoomScale(f);
                presentView.getGifView().resumePlay();
                AppUtils.logInfo("SolbeVelPage", "reverse spped changed:" + f);
                break;
            default:
                Float f1 = (Float) value;
                activity.setPlaybackRate(f1);
                AppUtils.logInfo("SolbeVelPage", "head spped changed:" + f1);
                // Without looping, the new rate is still stored, but playback is not resumed.
                if (activity.getLoop()) {
                    presentView.getGifView().resumePlay();
                } else {
                    SolbeVelActivity gifreverseactivity = activity;
                    gifreverseactivity.showToast("\u672a启用正放，速度调整将不起作用");
                }
                break;
        }
    }

    public final int value;
    public final GifPresentViewForReverse presentView;
    public final SolbeVelActivity activity;
}
