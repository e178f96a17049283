/*
 * Long-press handler that picks a file from a row of the content list. It does nothing while the
 * tour controller's unusedFlag is set, and it refuses files that SelectorSpec rejects. Otherwise
 * it updates the selected set and the controller's selectedFiles LiveData. When maxSelect is 1 the
 * selection is replaced and the pick goes straight to SelectorSpec.handleSinglePick; when it is
 * larger the file is added up to the limit and the activity delivers the selection.
 */
package app.browser;

import android.net.Uri;
import android.view.View;

import com.synonex.videoinspector.R;
import com.synonex.videoinspector.contentbrowser.ContentBrowserActivity;
import com.synonex.videoinspector.contentbrowser.ContentListAdapter;
import com.synonex.videoinspector.contentbrowser.TypedFileViewHolder;
import com.synonex.videoinspector.gif.PickFile;
import com.synonex.videoinspector.photopick.ui.widget.CheckView;

import java.io.File;
import java.util.LinkedHashSet;

import app.common.StringFormat;
import app.media.GifMediaUtil;
import app.media.Logger;
import app.util2.AppUtils;
import selector.SelectorSpec;

public final class FileLongClickListener implements View.OnLongClickListener {
    public final TypedFileViewHolder holder;
    public final ScanFileInfo info;
    public final CheckView checkView;

    /**
     * An insertion-ordered set; its size right after an add becomes the number shown on the
     * CheckView.
     */
    public final LinkedHashSet selected;

    public FileLongClickListener(TypedFileViewHolder typedFileViewHolder, ScanFileInfo scanFileInfo, LinkedHashSet linkedHashSet, CheckView checkView) {
        this.holder = typedFileViewHolder;
        this.info = scanFileInfo;
        this.selected = linkedHashSet;
        this.checkView = checkView;
    }

    @Override
    public final boolean onLongClick(View view) {
        ContentListAdapter adapter = this.holder.adapter;
        // FileScanTask raises unusedFlag while it restores or scans, so long presses are ignored
        // during that time.
        if (adapter.getTourController().unusedFlag) {
            AppUtils.logInfo("ContentListAdapter", "long click cancel by appending");
        } else {
            ScanFileInfo info = this.info;
            File file = info.file;
            // Rejection applies only while SelectorSpec.rejectEnabled is on; the toast reports
            // that the video is too small.
            if (SelectorSpec.rejectEnabled && AppUtils.isRejected(file)) {
                GifMediaUtil.instance.showToastResource(R.string.error_select_too_small_video);
                Logger.logError("ContentListAdapter", "reject:" + info);
            } else {
                int maxSelect = SelectorSpec.maxSelect;
                ContentBrowserActivity activity = adapter.activity;
                // Single-choice mode: the pressed file always becomes the only selection and is
                // picked at once.
                if (maxSelect == 1) {
                    int size = this.selected.size();
                    AppUtils.logInfo("ContentListAdapter", StringFormat.format("single choose selected size:", size));
                    // On an empty set only this row's CheckView gets order 1. If a file was
                    // already chosen, the set is cleared and the whole list redrawn so the old
                    // row's mark goes away.
                    if (size == 0) {
                        this.selected.add(file);
                        adapter.getTourController().selectedFiles.setValue(this.selected);
                        this.checkView.setOrder(1);
                    } else {
                        this.selected.clear();
                        this.selected.add(file);
                        adapter.getTourController().selectedFiles.setValue(this.selected);
                        adapter.notifyDataSetChanged();
                    }

                    Uri fromFile = Uri.fromFile(file);
                    SelectorSpec.handleSinglePick(activity, new PickFile(fromFile, file.getAbsolutePath(), file));
                } else if (this.selected.contains(file)) {
                    AppUtils.logInfo("ContentListAdapter", "already inside");
                    activity.deliverSelection();
                } else if (this.selected.size() == SelectorSpec.maxSelect) {
                    AppUtils.logInfo("ContentListAdapter", "reach max");
                    SelectorSpec.showMaxSelectMessage(activity);
                } else {
                    AppUtils.logInfo("ContentListAdapter", "pick and dispatch");
                    this.selected.add(file);
                    // The order number is the new size, so the third file added shows 3.
                    this.checkView.setOrder(this.selected.size());
                    adapter.getTourController().selectedFiles.setValue(this.selected);
                    activity.deliverSelection();
                }
            }
        }
        // Returning true consumes the long press in every branch, so Android does not also fire a
        // click.
        return true;
    }
}
