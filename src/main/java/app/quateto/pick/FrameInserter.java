/*
 * Starts a pick of exactly one picture for an insert, keeping the target position and whether the
 * preview was playing on this object for later code to read.
 */
package app.quateto.pick;

import com.synonex.videoinspector.quateto.QuateToActivity;

import photoselection.SelectionManager;
import app.util2.AppUtils;

public final class FrameInserter {

    public final QuateToActivity activity;
    public int insertPosition;
    public boolean previewBefore;

    public FrameInserter(QuateToActivity activity) {
        this.activity = activity;
        // Stays -1 until insertAt stores a real position.
        this.insertPosition = -1;
    }

    public final void insertAt(int position) {
        this.insertPosition = position;
        this.previewBefore = this.activity.getBinding().picturePlayView.previewing;
        String str = "perform insert position:" + position + " previewBefore:" + this.previewBefore;
        AppUtils.logInfo("PicPickCtrl", str);
        // The shared selection is emptied first so the new pick starts with nothing selected.
        SelectionManager.selectedMedia.clear();
        QuateToLauncher.pickPictures(this.activity, 1);
    }
}
