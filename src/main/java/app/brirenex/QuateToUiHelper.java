package app.brirenex;

import android.view.View;

import androidx.core.view.ViewGroupKt;
import androidx.recyclerview.widget.RecyclerView;

import com.synonex.videoinspector.quateto.QuateToActivity;
import com.synonex.videoinspector.quateto.attr.aspectratio.AspectratioViewHolder;

import java.util.Iterator;

public final class QuateToUiHelper {
    public final QuateToActivity activity;

    public QuateToUiHelper(QuateToActivity quateToActivity) {
        this.activity = quateToActivity;
    }

    /**
     * This walks only the views currently attached to the ratio list. Items without a child view
     * are not refreshed here.
     * A refresh re-binds the row at its laid-out position, so its ratio box is redrawn with the
     * current picture count.
     */
    public final void updateHolders() {
        QuateToActivity quateToActivity = this.activity;
        RecyclerView recyclerView = quateToActivity.getBinding().aspectRatioList;

        Iterator iterator = ViewGroupKt.getChildren(recyclerView).iterator();
        while (iterator.hasNext()) {
            RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder((View) iterator.next());

            // only aspect ratio items are refreshed, other holders are skipped
            if (viewHolder instanceof AspectratioViewHolder) {
                AspectratioViewHolder aspectratioViewHolder = (AspectratioViewHolder) viewHolder;
                aspectratioViewHolder.bind(aspectratioViewHolder.getLayoutPosition());
            }
        }
    }

    public final void updateTitle() {
        QuateToActivity quateToActivity = this.activity;
        // The count comes from pictures2, so call this after that list changes size. For example,
        // 5 pictures give 画布尺寸(5).
        quateToActivity.getBinding().canvasSizeTitle.setText("画布尺寸(" + quateToActivity.pictures2.size() + ")");
    }
}
