package view;

import android.view.View;

import com.synonex.videoinspector.R;
import com.synonex.videoinspector.photopick.ui.widget.GridMediaItem;

import kotlin.jvm.functions.Function0;

/**
 * Finds one child view of a media grid cell when its lazy value is first read. kind: 0 check
 * mark, 1 GIF badge, 2 thumbnail, 3 selection shade, 4 video duration text, 5 bottom shadow.
 */
public final class ViewLookup implements Function0<View> {
    private final GridMediaItem item;
    private final int kind;

    public ViewLookup(GridMediaItem item, int kind) {
        this.item = item;
        this.kind = kind;
    }

    @Override
    public View invoke() {
        switch (kind) {
            case 0:
                return item.findViewById(R.id.check_view);
            case 1:
                return item.findViewById(R.id.gif_indicator);
            case 2:
                return item.findViewById(R.id.media_thumbnail);
            case 3:
                return item.findViewById(R.id.shader_ly);
            case 4:
                return item.findViewById(R.id.video_duration);
            default:
                return item.findViewById(R.id.view_shadow);
        }
    }
}
