/*
 * Puts the snippet screen's GIF playback speed back to 1.0, reaching the present view through the
 * holder's activity.
 */
package app.gif.repeat;

import app.artwork.ValueChangeHandler;

import com.synonex.videoinspector.R;
import com.synonex.videoinspector.gif.GifPhotoView;
import com.synonex.videoinspector.gif.GifPresentView;
import com.synonex.videoinspector.snippet.repeat.SnippetViewHolder;

public final class SpeedResetTask extends ValueChangeHandler {
    public final SnippetViewHolder holder;

    public SpeedResetTask(SnippetViewHolder holder) {
        this.holder = holder;
    }

    public final void resetSpeed() {
        SnippetViewHolder holder = this.holder;
        GifPresentView presentView = holder.activity.getBinding().presentView;
        GifPhotoView gifView = presentView.getGifView();
        // Only when the speed differs from 1.0 is it reset, the tip toast shown and the speed
        // label refreshed, so repeated calls stay silent.
        if (gifView.getSpeed() != 1.0f) {
            gifView.setSpeed(1.0f);
            holder.activity.showToast(R.string.snippet_speed_reset_tip);
            presentView.updateSpeedLabel(holder.activity);
        }
    }
}
