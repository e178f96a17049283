/*
 * The retry step queued by DirPreviewLoadCallback: it logs the tag and the next position, then
 * asks the DirPreviewViewHolder to load the preview again for that position.
 */
package app.browser;

import com.synonex.videoinspector.contentbrowser.DirPreviewViewHolder;

import java.util.List;

import app.util2.AppUtils;

public final class DirPreviewRetryTask implements Runnable {
    /**
     * The field names differ from DirPreviewLoadCallback: action holds the tag, count the position
     * to try, and index the limit.
     */
    public final int action;
    public final int count;
    public final List files;
    public final int index;
    public final DirPreviewViewHolder view;

    public DirPreviewRetryTask(int i, int i2, int i3, DirPreviewViewHolder dirPreviewViewHolder, List list) {
        this.action = i;
        this.count = i2;
        this.index = i3;

        this.view = dirPreviewViewHolder;
        this.files = list;
    }

    @Override
    public final void run() {
        StringBuilder sb = new StringBuilder("onLoadFailed: retry ");
        sb.append(this.action);
        sb.append(" - ");
        sb.append(this.count);
        String sb2 = sb.toString();
        AppUtils.logInfo("ContentListAdapter", sb2);
        // Passes files, the next position, the limit and the tag, in that order.
        this.view.loadPreviewImage(this.files, this.count, this.index, this.action);
    }
}
