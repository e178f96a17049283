/*
 * Runs one of three scanning jobs for a FileTourController, chosen by action. Action 0 tries to
 * restore a cached scan and, if nothing comes back, hands an action-2 task to
 * com.bumptech.glide.d_2.x. Action 1 builds the breadcrumb list of folders from the storage root
 * down to the current directory, scans that directory and posts the list. Any other action clears
 * the refresh state and scans storage by type. Actions 0 and 2 hold unusedFlag true while they
 * work and reset it in finally, even when an exception is thrown.
 */
package app.browser;

import com.synonex.videoinspector.contentbrowser.FileTourController;

import java.io.File;
import java.util.ArrayList;

import app.media.Logger;
import app.util2.AppUtils;
import app.util2.ObjectUtil;

public final class FileScanTask implements Runnable {
    public final FileTourController controller;
    public final int action;

    public FileScanTask(FileTourController controller, int action) {
        this.action = action;
        this.controller = controller;
    }

    @Override
    public final void run() {
        FileTourController controller = this.controller;
        switch (this.action) {
            case 0:
                try {
                    // The flag is raised before restoring and lowered in finally, and that
                    // includes the early return below.
                    controller.unusedFlag = true;
                    // A positive count means cached entries were restored, so no rescan is queued.
                    // A count of 0, or an exception, falls through to the action-2 hand-off.
                    if (controller.restoreScanCache() > 0) {
                        return;
                    }
                } catch (Exception e) {
                    Logger.logErrorArgs("FileTourController", "apply error", e);
                } finally {
                    controller.unusedFlag = false;
                }
                // Nothing was restored: scan again in the background.
                com.bumptech.glide.d_2.x(new FileScanTask(controller, 2));
                return;
            case 1: {
                AppUtils.logInfo("FileTourController", "scan root dir run");
                ArrayList folders = new ArrayList();
                String absolutePath = controller.currentDir.getAbsolutePath();
                File storageRoot = controller.storageRoot;
                boolean isRoot = ObjectUtil.equal(absolutePath, storageRoot.getAbsolutePath());
                // Below the root, the list starts with the root entry, followed by each ancestor
                // between the root and the current directory, the one nearest the root first.
                if (!isRoot) {
                    folders.add(new FolderInfo(storageRoot, true, 1));
                    ArrayList parents = new ArrayList();
                    File parent = controller.currentDir;
                    // Collects ancestors up to, but not including, the root, and stops early if
                    // the chain of parents runs out. Example: root /sdcard and current
                    // /sdcard/A/B/C give parents [B, A], so the final list is root, A, B, C.
                    while (!ObjectUtil.equal(parent.getParent(), storageRoot.getAbsolutePath())) {
                        parent = parent.getParentFile();
                        if (parent == null) {
                            break;
                        }
                        parents.add(parent);
                    }
                    AppUtils.logInfo("FileTourController", "backward dir size:" + parents.size());
                    // The loop runs in reverse so the ancestors come out in root-to-leaf order.
                    for (int i = parents.size() - 1; i >= 0; i--) {
                        folders.add(new FolderInfo((File) parents.get(i), false, 5));
                    }
                }
                controller.scanDirectory(controller.currentDir);
                // The current directory goes last. It gets isRoot true only when it is the root
                // itself, and in that case it is the only entry in the list.
                folders.add(new FolderInfo(controller.currentDir, isRoot, 1));
                // postValue is used so the list can be published from a background thread.
                controller.folderListLiveData.postValue(folders);
                return;
            }
            default:
                // Null is posted to refreshStateLiveData before the scan starts, and
                // cancelledByUser is cleared before each scan.
                controller.refreshStateLiveData.postValue(null);
                controller.unusedFlag = true;
                controller.cancelledByUser = false;
                try {
                    controller.scanStorageForTypes();
                } catch (Exception e) {
                    Logger.logErrorArgs("FileTourController", "async scan error", e);
                } finally {
                    controller.unusedFlag = false;
                }
                return;
        }
    }
}
