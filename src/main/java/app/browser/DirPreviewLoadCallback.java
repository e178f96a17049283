/*
 * An image target for one directory preview slot which, when a load fails, moves on to the next
 * file in the list. On failure it logs the slot and checks that the holder's item view still
 * carries the same tag and that the current position is below the limit. If both hold, it posts a
 * DirPreviewRetryTask for the next position through EventBus. Retries end at the limit or at the
 * end of the list.
 */
package app.browser;

import android.graphics.drawable.Drawable;

import com.synonex.videoinspector.contentbrowser.DirPreviewViewHolder;
import com.synonex.videoinspector.view.RoundCornerPressedImageView;

import java.util.List;

import collections.CollectionUtils;
import app.target.SizedImageViewTarget;
import core.EventBus;
import app.util2.AppUtils;
import app.util2.ObjectUtil;

public final class DirPreviewLoadCallback extends SizedImageViewTarget {
    /**
     * Position in files of the image tried in this attempt.
     */
    public final int count;
    public final DirPreviewViewHolder view;
    /**
     * Highest position a retry may reach.
     */
    public final int action;
    public final List files;
    /**
     * The tag the holder's item view had when this load started.
     */
    public final int index;

    public DirPreviewLoadCallback(int i, int i2, DirPreviewViewHolder dirPreviewViewHolder, int i3, List list, RoundCornerPressedImageView roundCornerPressedImageView) {
        super(roundCornerPressedImageView, 0);
        this.index = i;
        this.count = i2;

        this.view = dirPreviewViewHolder;
        this.action = i3;
        this.files = list;
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        // The locals swap names: count holds this.index (the tag) and action holds this.count (the
        // current position).
        int count = this.index;
        int action = this.count;
        StringBuilder sb = new StringBuilder("onLoadFailed:");
        sb.append(count);
        sb.append(" - ");
        sb.append(action);
        String sb2 = sb.toString();
        AppUtils.logInfo("ContentListAdapter", sb2);
        DirPreviewViewHolder holder = this.view;
        // Example: tag 7, position 1, limit 3. If the view still has tag 7, then since 1 < 3
        // position 2 is tried next.
        if (ObjectUtil.equal(holder.itemView.getTag(), count) && action < this.action) {
            List files = this.files;
            int count1 = action + 1;
            // The retry is posted only when getOrNull yields an element at the next position.
            if (CollectionUtils.getOrNull(count1, files) != null) {
                EventBus.post(new DirPreviewRetryTask(count, count1, this.action, holder, files));
            }
        }
    }
}
