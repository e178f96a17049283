/*
 * Applies a new play speed to the sample currently shown by the panel. It updates the speed label
 * and the gif view's speed, and restarts playback only if the view was playing before it was
 * paused.
 */
package app.ellavan;

import androidx.lifecycle.Observer;

import app.media.Logger;
import app.util2.AppUtils;

import com.synonex.videoinspector.artwork.ellavan.SampleViewHolder;
import com.synonex.videoinspector.artwork.ellavan.SampleGifView;

public final class SpeedChangeObserver implements Observer {

    public final PlaySpeedController controller;

    public SpeedChangeObserver(PlaySpeedController controller) {
        this.controller = controller;
    }

    @Override
    public final void onChanged(Object changedSpeed) {
        Float changedSpeed2 = (Float) changedSpeed;
        SampleViewHolder holder = this.controller.adapter.currentHolder();
        // Without a current holder the label is also left unchanged.
        if (holder == null) return;
        SampleGifView gifView = holder.binding.imageView;
        this.controller.updateSpeedText(changedSpeed2);
        float realSpeed = changedSpeed2.floatValue();
        app.solbevel.Logger logger = Logger.logger;
        AppUtils.logInfo("NsGifView", androidx.media3.common.util.c_2.p("change speed to ", realSpeed));
        gifView.speed = realSpeed;
        // A paused view stays paused unless playingBeforePause is set; the new speed is stored
        // either way.
        if (!gifView.playing) {
            AppUtils.logInfo("NsGifView", "resume running:" + gifView.playingBeforePause);
            if (gifView.playingBeforePause)
                gifView.playing = true;
        }

    }

}
