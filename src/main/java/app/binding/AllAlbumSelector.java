/*
 * Callback bound to the activity and a flag. A true result reloads the albums. A false result,
 * when showAll is set, selects a placeholder album instead.
 */
package app.binding;

import com.synonex.videoinspector.photopick.internal.entity.Album;
import com.synonex.videoinspector.photopick.ui.YImageMainActivity;

public final class AllAlbumSelector extends com.bumptech.glide.d_2 {
    public final YImageMainActivity activity;
    public final boolean showAll;

    public AllAlbumSelector(YImageMainActivity act, boolean flag) {
        activity = act;
        showAll = flag;
    }

    @Override
    public final void G(boolean result) {
        YImageMainActivity instance = activity;
        if (result) {
            instance.loadAlbums();
        } else if (showAll) {
            Album.CREATOR.getClass();
            // The placeholder has id -1 and label "dummy all". It is built only on a false result
            // with showAll set, and is passed straight to onAlbumSelected.
            Album album = new Album(-1L, 0L, null, false, "dummy all", 0);
            YImageMainActivity.Companion.onAlbumSelected(album, instance);
        }
    }
}
