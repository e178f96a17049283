/*
 * Dialog action bound to a PersistInfoViewHolder; its kind selects what happens on the tour
 * controller of the holder's adapter. Kind 0 gathers the files of entries with type 3, clears the
 * controller's refresh state by posting null, and passes the controller and that file list to
 * com.bumptech.glide.d_2.x wrapped in a task. Any other kind passes a FileScanTask built with 2 to
 * the same call.
 */
package app.browser;

import app.dialog.DialogAction;

import com.synonex.videoinspector.contentbrowser.ContentListAdapter;
import com.synonex.videoinspector.contentbrowser.FileTourController;
import com.synonex.videoinspector.contentbrowser.PersistInfoViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public final class FileTourTask implements DialogAction {
    public final int kind;
    public final PersistInfoViewHolder holder;

    public FileTourTask(PersistInfoViewHolder persistInfoViewHolder, int i10) {
        this.kind = i10;
        this.holder = persistInfoViewHolder;
    }

    @Override
    public final void onAction() {
        int i10 = 2;
        int i11 = this.kind;
        PersistInfoViewHolder persistInfoViewHolder = this.holder;
        switch (i11) {
            case 0:
                ContentListAdapter contentListAdapter = persistInfoViewHolder.adapter;
                // pendingItems is used whenever it is non-null, even if empty; only a null
                // pendingItems falls back to the current items.
                Iterable<ScanFileInfo> iterable = contentListAdapter.pendingItems;
                if (iterable == null) {
                    iterable = contentListAdapter.items;
                }
                ArrayList arrayList = new ArrayList();
                Iterator<ScanFileInfo> it = iterable.iterator();
                while (it.hasNext()) {
                    ScanFileInfo next = it.next();
                    File file = null;
                    // Only entries of type 3 contribute their file, and null files are skipped, so
                    // the resulting list may be empty.
                    if (next.type == 3) {
                        file = next.file;
                    }
                    if (file != null) {
                        arrayList.add(file);
                    }
                }
                contentListAdapter.getTourController().refreshStateLiveData.postValue(null);
                FileTourController tourController = contentListAdapter.getTourController();
                // getClass() throws NullPointerException if the controller is null, before the
                // task is built.
                tourController.getClass();
                com.bumptech.glide.d_2.x(new androidx.core.content.res.a_2(23, tourController, arrayList));
                return;
            default:
                ContentListAdapter contentListAdapter2 = persistInfoViewHolder.adapter;
                FileTourController tourController2 = contentListAdapter2.getTourController();
                tourController2.getClass();
                com.bumptech.glide.d_2.x(new FileScanTask(tourController2, i10));
                return;
        }
    }
}
