/*
 * Lists a folder's entries by mapping each BrowserState's type string to a view type: "empty" to
 * 1, "loading" to 2, "gap" to 3 and anything else to 0. onCreateViewHolder turns these into an
 * empty-folder row, a loading row, a fixed-height spacer or a file row bound by
 * FileAdapter$onCreateViewHolder$2. The tour controller, reached through a PrefsStore bound to
 * this adapter, supplies the selection shown on file rows.
 */
package com.synonex.videoinspector.contentbrowser;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.synonex.videoinspector.R;
import com.synonex.videoinspector.databinding.ItemFileBinding;
import com.synonex.videoinspector.photopick.ui.widget.CheckView;
import com.synonex.videoinspector.view.BindableViewHolder;
import com.synonex.videoinspector.view.CommonClickableAdapter;

import java.util.ArrayList;

import activityresult.AppContext;
import app.browser.BrowserState;
import app.browser.FileListHost;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.upgrade.TaggedAction;
import store.PrefsStore;

public final class FileAdapter extends CommonClickableAdapter {

    public final ContentBrowserActivity activity;

    /**
     * File rows cast its value to FileTourController to read the selected files.
     */
    public final PrefsStore tourController;

    /** Set by FileBrowserFragment; row clicks read the page and its layout manager from it. */
    public FileListHost listener;

    /** Set by FileBrowserFragment: stores the first visible row on the current folder entry. */
    public Function0<Unit> backStartIndex;

    public FileAdapter(
            ContentBrowserActivity activity) {
        super(new ArrayList<>());
        this.activity = activity;
        tourController = new PrefsStore(new TaggedAction(8, this));
    }

    @Override
    public final int getItemViewType(int position) {
        // The hash cases only narrow the match, and each is confirmed by equals, so another string
        // with the same hash still falls through to 0. The type string must be non-null, or
        // hashCode throws.
        switch (((BrowserState) items.get(position)).type.hashCode()) {
            case 102102:
                if (((BrowserState) items.get(position)).type.equals("gap")) {
                    return 3;
                }
                break;
            case 96634189:
                if (((BrowserState) items.get(position)).type.equals("empty")) {
                    return 1;
                }
                break;
            case 336650556:
                if (((BrowserState) items.get(position)).type.equals("loading")) {
                    return 2;
                }
                break;
        }
        return 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent, int viewType) {
        ContentBrowserActivity context = this.activity;
        BindableViewHolder holder;
        // Empty, loading and spacer rows use a bare BindableViewHolder with nothing to bind.
        if (viewType == 1) {
            holder = new BindableViewHolder(LayoutInflater.from(context).inflate(R.layout.item_empty_dir, parent, false));
        } else if (viewType == 2) {
            holder = new BindableViewHolder(LayoutInflater.from(context).inflate(R.layout.loading_layout, parent, false));
        } else if (viewType != 3) {
            int missingId;
            View root = LayoutInflater.from(context).inflate(R.layout.item_file, parent, false);
            int ivThumbnail = R.id.iv_thumbnail;
            ImageView ivThumbnailView = ViewBindings.findChildViewById(root, ivThumbnail);
            // All five children must exist; missingId ends as the first one not found, and the
            // exception names it. The wrapper is required even though it is not passed to the
            // binding.
            if (ivThumbnailView != null) {
                int fileChecker = R.id.file_checker;
                CheckView fileCheckerView = ViewBindings.findChildViewById(root, fileChecker);
                if (fileCheckerView != null) {
                    int iconFile = R.id.icon_file;
                    ImageView iconFileView = ViewBindings.findChildViewById(root, iconFile);
                    if (iconFileView != null) {
                        int tvFileInfo = R.id.tv_fileInfo;
                        TextView tvFileInfoView = ViewBindings.findChildViewById(root, tvFileInfo);
                        if (tvFileInfoView != null) {
                            int wrapper = R.id.wrapper;
                            LinearLayout wrapperView = ViewBindings.findChildViewById(root, wrapper);
                            if (wrapperView != null) {
                                ItemFileBinding binding = new ItemFileBinding((ConstraintLayout) root, ivThumbnailView, fileCheckerView, iconFileView, tvFileInfoView);
                                // Returns here because the path below this point only throws.
                                return new FileAdapter$onCreateViewHolder$2(binding, this);
                            }
                            missingId = wrapper;
                        } else {
                            missingId = tvFileInfo;
                        }
                    } else {
                        missingId = iconFile;
                    }
                } else {
                    missingId = fileChecker;
                }
            } else {
                missingId = ivThumbnail;
            }
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        } else {
            // A plain view as wide as the list, with a fixed height.
            View spacerView = new View(context);
            ViewGroup.MarginLayoutParams spacerParams = new ViewGroup.MarginLayoutParams(-1, -2);
            // Converts 70 dp using the density of AppContext's context, not the activity's; e.g. a
            // density of 2.75 gives 192.5, truncated to 192 px.
            spacerParams.height = (int) (70 * AppContext.instance.context.getResources().getDisplayMetrics().density);
            spacerView.setLayoutParams(spacerParams);
            holder = new BindableViewHolder(spacerView);
        }
        return holder;
    }
}
