/*
 * Re-sorts scanned directory entries for a FileTourController and publishes the result. Action 0
 * sorts the given folder rows by the choice saved for the target, posts them to spareLiveData and
 * then persists them. Action 1 keeps the type-3 entries, sorts them and finds the one whose path
 * equals the target's. It then posts a row list of that entry's files, plus a trailing type-7 row,
 * to otherLiveData; if no entry matches it posts null to doneLiveData. Both actions log any
 * failure and always clear unusedFlag in finally.
 */
package app.browser;

import androidx.lifecycle.MutableLiveData;

import com.synonex.videoinspector.contentbrowser.FileTourController;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.beltalor.ComparatorFactory;
import app.media.Logger;
import app.util2.AppUtils;
import app.util2.CommonUtil;
import app.util2.ObjectUtil;

public final class ResortTask implements Runnable {
    /**
     * Action 0 sorts this list in place, so the caller's list is reordered.
     */
    public final List items;
    public final FileTourController controller;
    public final ScanFileInfo target;
    public final int action;

    /**
     * The argument order picks the action: passing the target first gives action 0, passing the
     * list first gives action 1.
     */
    public ResortTask(ScanFileInfo scanFileInfo, List list, FileTourController fileTourController) {
        this.action = 0;
        this.target = scanFileInfo;
        this.items = list;
        this.controller = fileTourController;
    }

    public ResortTask(List list, ScanFileInfo scanFileInfo, FileTourController fileTourController) {
        this.action = 1;
        this.items = list;
        this.target = scanFileInfo;
        this.controller = fileTourController;
    }

    /**
     * Action 0's sort of the folder rows, by the sort choice the sort dialog stored for the target
     * entry (ScanSortPrefs): type 3 (total size) by the summed length of each folder's files, type
     * 2 (size) by its file count; order 5 ascending, 6 descending (ComparatorFactory kinds 5-8).
     * Any other choice keeps the by-name order the caller gave the list (CommonUtil.sortInPlace).
     */
    @SuppressWarnings("unchecked")
    private static void sortWith(ScanFileInfo target, List list) {
        int sortType = ScanSortPrefs.getSortType(target.file);
        int sortOrder = ScanSortPrefs.getSortOrder(target.file);
        AppUtils.logInfo("FileTourController", "sort dirs, type:" + sortType + " order:" + sortOrder);
        int kind;
        if (sortType == 3) {
            // Example: type 3 with order 6 gives kind 7. Any order other than 5 or 6 gives 0, and
            // the list is left as it is.
            kind = sortOrder == 5 ? 5 : sortOrder == 6 ? 7 : 0;
        } else if (sortType == 2) {
            kind = sortOrder == 5 ? 6 : sortOrder == 6 ? 8 : 0;
        } else {
            kind = 0;
        }
        if (kind != 0 && list.size() > 1) {
            Collections.sort(list, new ComparatorFactory(kind));
        }
    }

    @Override
    public final void run() {
        int i = this.action;
        FileTourController fileTourController = this.controller;
        ScanFileInfo scanFileInfo2 = this.target;
        List list = this.items;
        switch (i) {
            case 0:
                try {
                    sortWith(scanFileInfo2, list);
                    // The list is posted before it is persisted, so the UI gets the new order even
                    // if persistDirs throws; that error is only logged.
                    fileTourController.spareLiveData.postValue(list);
                    fileTourController.persistDirs(list);
                    return;
                } catch (Exception e) {
                    Logger.logErrorArgs("FileTourController", "resort error", e);
                    return;
                } finally {
                    // Runs on every exit, including the return inside try.
                    fileTourController.unusedFlag = false;
                }
            default:
                try {
                    ArrayList arrayList2 = new ArrayList();
                    Iterator it2 = list.iterator();
                    while (it2.hasNext()) {
                        Object next = it2.next();
                        // Only type-3 entries are kept; other types are left out of both the
                        // lookup and the persisted list.
                        if (((ScanFileInfo) next).type == 3) {
                            arrayList2.add(next);
                        }
                    }
                    CommonUtil.sortInPlace(arrayList2);
                    AppUtils.logInfo("FileTourController", "scanedDirs count:" + arrayList2.size());
                    Iterator it3 = arrayList2.iterator();
                    ScanFileInfo scanFileInfo4;
                    do {
                        if (!it3.hasNext()) {
                            fileTourController.doneLiveData.postValue(null);
                            return;
                        }
                        scanFileInfo4 = (ScanFileInfo) it3.next();
                    } while (!ObjectUtil.equal(scanFileInfo4.file.getAbsolutePath(), scanFileInfo2.file.getAbsolutePath()));
                    // sortFiles is called on the matched entry before the rows are built from its
                    // files.
                    FileTourController.sortFiles(scanFileInfo4);
                    MutableLiveData mutableLiveData = fileTourController.otherLiveData;
                    ArrayList arrayList3 = new ArrayList();
                    // The cast assumes the entry's files list holds File objects.
                    for (File file : (ArrayList<File>) scanFileInfo4.files) {
                        // Flags 10 set bits 2 and 8, so each row gets an empty subject and a new
                        // empty list, while the file is kept. The type comes from
                        // persistStore.getFileType().
                        arrayList3.add(new ScanFileInfo(fileTourController.persistStore.getFileType(), null, file, null, 10));
                    }
                    // The folder itself is appended last, as a type-7 row.
                    arrayList3.add(new ScanFileInfo(7, null, scanFileInfo4.file, null, 10));
                    mutableLiveData.postValue(arrayList3);
                    fileTourController.persistDirs(arrayList2);
                } catch (Exception e2) {
                    Logger.logErrorArgs("FileTourController", "resort error", e2);
                } finally {
                    fileTourController.unusedFlag = false;
                }
                return;
        }
    }

}
