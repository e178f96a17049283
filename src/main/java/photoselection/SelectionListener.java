package photoselection;

import com.synonex.videoinspector.photopick.internal.collector.PickedMedia;

import java.util.ArrayList;

/**
 * Callback that receives the selected media as a list.
 */
public interface SelectionListener {
    void onSelectionChanged(ArrayList<PickedMedia> selected);
}
