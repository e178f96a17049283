/*
 * Holds the activity for a clip screen, along with the chosen image path and the ClipImageView,
 * which can be set later.
 */
package app.clip;

import com.synonex.videoinspector.quateto.QuateToActivity;
import com.synonex.videoinspector.quateto.tweak.ClipImageView;

public final class ClipImageState {

    public String imagePath;
    public ClipImageView clipView;
    public final QuateToActivity activity;

    public ClipImageState(QuateToActivity activity) {
        this.activity = activity;
    }

}
