/*
 * Callback that receives the whole current list of selected media items.
 */
package photoselection;

import com.synonex.videoinspector.photopick.internal.entity.MediaItem;

import java.util.ArrayList;

public interface SelectionListener {
    void onSelectionChanged(ArrayList<MediaItem> selected);
}
