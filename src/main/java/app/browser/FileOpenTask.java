/*
 * A Runnable that makes the tour controller scan one directory. Case 0 and the default branch make
 * the same scanDirectory call, so the stored action number does not change what happens.
 */
package app.browser;

import com.synonex.videoinspector.contentbrowser.FileTourController;

import java.io.File;

public final class FileOpenTask implements Runnable {
    public final File file;
    public final FileTourController tourController;
    public final int action;

    public FileOpenTask(FileTourController tourController, File file, int i) {
        this.action = i;
        this.tourController = tourController;
        this.file = file;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                this.tourController.scanDirectory(this.file);
                return;
            default:
                this.tourController.scanDirectory(this.file);
                return;
        }
    }
}
