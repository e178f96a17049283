/*
 * Click action that deletes one picture page. It logs the position and file, removes the entry
 * from the holder's adapter list and notifies the adapter of that single removal. It then shows a
 * loading dialog and asks the activity to rebuild with an AspectRatioRemover for the removed page.
 */
package app.beltalor;

import app.dialog.TextLoadingDialogConfigurer;
import app.util2.AppUtils;
import app.util2.ObjectUtil;
import com.synonex.videoinspector.concat.BeltaLorActivity;
import com.synonex.videoinspector.concat.PictureViewHolder;

public final class DeletePictureAction extends ObjectUtil {
    public final BeltaLorAlignPage item;
    /**
     * Captured at construction, so it must still be the entry's index in adapter.items when the
     * click runs.
     */
    public final int position;
    public final PictureViewHolder holder;
    public final BeltaLorActivity activity;

    public DeletePictureAction(int index, BeltaLorAlignPage info, PictureViewHolder holder, BeltaLorActivity activity) {
        this.position = index;
        this.item = info;
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public final void onClick() {
        BeltaLorAlignPage item = this.item;
        StringBuilder sb = new StringBuilder("click to delete[");
        final int position = this.position;
        sb.append(position);
        sb.append("]:");
        sb.append(item.getGifDrawable().file);
        final String msg = sb.toString();
        AppUtils.logInfo("PictureAdapter", msg);
        final PictureViewHolder holder = this.holder;
        // Removal and notifyItemRemoved use the same position so the adapter's update matches the
        // list change.
        holder.adapter.items.remove(position);
        holder.adapter.notifyItemRemoved(position);
        final BeltaLorActivity activity = this.activity;
        // The list updates at once. The layout adjustment runs afterwards through
        // activity.rebuild, with a loading dialog shown meanwhile.
        activity.showDialog(new TextLoadingDialogConfigurer("正在应用删除调整…", null));
        activity.rebuild(new AspectRatioRemover(activity, item));
    }
}
