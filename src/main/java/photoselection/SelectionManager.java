/*
 * Keeps the current media selection as static state shared by every caller. Additions go into an
 * insertion-ordered LinkedHashSet, so PickedMedia's equality decides what counts as a duplicate
 * and the set keeps the order items were added. Each add method compares the size before and after
 * to tell a new entry from a repeat, and it logs or shows a toast on rejection. setSingleSelection
 * replaces the whole selection, and indexOf reports a 1-based position.
 */
package photoselection;

import android.net.Uri;

import app.media.Logger;
import app.util2.AppUtils;

import com.synonex.videoinspector.base.BaseActivityKt;
import com.synonex.videoinspector.gif.PickFile;
import com.synonex.videoinspector.photopick.internal.collector.PickedMedia;
import com.synonex.videoinspector.photopick.internal.entity.Album;
import com.synonex.videoinspector.photopick.internal.entity.MediaItem;

import kotlin.collections.CollectionsKt;

import selector.SelectorSpec;

import java.util.LinkedHashSet;

public abstract class SelectionManager {
    public static final LinkedHashSet<PickedMedia> selectedMedia = new LinkedHashSet();
    public static Album currentAlbum = null;

    public static boolean addFile(PickFile file, BaseActivityKt baseActivity, boolean showErrorIfSelected) {
        boolean ok;
        LinkedHashSet<PickedMedia> selected = selectedMedia;

        PickedMedia dummy = new PickedMedia(file.uri, file.resolvePath(baseActivity));
        int originalCount = selected.size();
        // The set only grows when the entry is new, so comparing sizes tells a fresh add from a
        // repeat.
        selected.add(dummy);
        if (selected.size() > originalCount) {
            String msg = "added " + file;
            AppUtils.logInfo("SelectedColtor", msg);
            ok = true;
        } else {
            Logger.logError("SelectedColtor", file + " already exists");
            // A repeat is always logged, but the toast only appears when the caller asks for it.
            if (showErrorIfSelected) {
                baseActivity.showToast(2131820627);
            }
            ok = false;
        }
        return ok;
    }

    public static boolean addItem(MediaItem item, BaseActivityKt baseActivity) {
        boolean ok;
        PickedMedia picked = item.toPickedMedia();
        // A null conversion means the item cannot be selected; it is logged and rejected before
        // the set is touched.
        if (picked == null) {
            Logger.logError("SelectedColtor", "ignored " + item.toString());

            baseActivity.showToast(2131820644);
            ok = false;
        } else {
            LinkedHashSet<PickedMedia> selected = selectedMedia;
            int originalCount = selected.size();
            selected.add(picked);
            if (selected.size() > originalCount) {
                String msg = "selected " + item.toString();
                AppUtils.logInfo("SelectedColtor", msg);
                ok = true;
            } else {
                Logger.logError("SelectedColtor", item.toString() + " already exists");

                baseActivity.showToast(2131820627);
                ok = false;
            }
        }
        return ok;
    }

    public static PickedMedia toPickedMedia(MediaItem item) {
        // The flag chooses which resolvePath variant supplies the path: true uses
        // resolvePath(false), and false uses resolvePath(true).
        boolean preferVideo = SelectorSpec.hasVideo;
        String imageDetails;
        if (preferVideo) {
            imageDetails = item.resolvePath(false);
        } else {
            imageDetails = item.resolvePath(true);
        }
        // A null path becomes an empty string, so the lookup key always carries a non-null path.
        if (imageDetails == null) {
            imageDetails = "";
        }
        return new PickedMedia(Uri.EMPTY, imageDetails);
    }

    public static int indexOf(MediaItem item) {
        PickedMedia dummy = toPickedMedia(item);
        LinkedHashSet<PickedMedia> selected = selectedMedia;
        int pos = CollectionsKt.indexOf(selected, dummy);
        // Converts to a 1-based position and uses Integer.MIN_VALUE for absent. With a set [a, b,
        // c] and an item equal to b, indexOf gives 1 and the method returns 2.
        return pos == -1 ? Integer.MIN_VALUE : pos + 1;
    }

    public static boolean setSingleSelection(MediaItem item, BaseActivityKt baseAct) {
        boolean ok;
        PickedMedia picked = item.toPickedMedia();
        if (picked == null) {
            baseAct.showToast(2131820644);
            Logger.logError("SelectedColtor", "no picked media:" + item.toString());
            ok = false;
        } else {
            LinkedHashSet<PickedMedia> selected = selectedMedia;
            // Clearing before adding leaves exactly one entry, so re-selecting the current item
            // still succeeds and returns true.
            selected.clear();
            selected.add(picked);
            String msg = "occupy:" + picked;
            AppUtils.logInfo("SelectedColtor", msg);
            ok = true;
        }
        return ok;
    }
}
